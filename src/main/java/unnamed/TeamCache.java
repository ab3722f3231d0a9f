package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/** Cached team data with its load state; DispatchingFunction0 kind 25 asks whether it needs a reload. */
public final class TeamCache {
    public final TeamState state = new TeamState();
    /** Guards teams (TeamClickHandler kind 1 copies them under it). */
    public final ReentrantLock lock = new ReentrantLock();
    public final Map<Object, TeamItem2> teams = new HashMap<>();
}
