package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ViewTransitionUtils {

    /** The ties of all rounds, round by round, as the overview's bracket lists them. */
    public static List<BracketTie> buildMatches(Bracket bracket) {
        List<BracketTie> matches = new ArrayList<>();
        for (BracketRound round : bracket.getRounds()) {
            matches.addAll(round.getTies());
        }
        return matches;
    }
}
