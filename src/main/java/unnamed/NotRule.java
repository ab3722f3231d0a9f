/*
 * Matches an element only when none of its rules matches it; an empty rule list therefore matches
 * every element.
 */
package unnamed;

import java.util.List;

public final class NotRule implements ElementMatcher {
    public List rules;

    @Override
    public final boolean matches(StyledElement state) {
        for (SelectorChain rule : (List<SelectorChain>) rules) {
            if (SelectorMatching.matches(rule, state)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "not(" + rules + ")";
    }
}
