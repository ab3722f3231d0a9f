package unnamed;

/** Cached team data with its load state; DispatchingFunction0 kind 25 asks whether it needs a reload. */
public final class TeamCache {
    public final TeamState state = new TeamState();
}
