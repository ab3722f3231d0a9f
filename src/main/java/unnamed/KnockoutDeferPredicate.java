package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Whether a horizontal drag on the round board belongs to the page's parent (the pager): past the
 * first round to the right, past the last round to the left.
 */
public final class KnockoutDeferPredicate implements Function2 {
    public final KnockoutBracketLayout layout;
    public final int kind;

    public KnockoutDeferPredicate(KnockoutBracketLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dx, Object dy) {
        float x = (Float) dx;
        int last = layout.rounds.size() - 1;
        return (layout.selectedIndex <= 0 && x > 0) || (layout.selectedIndex >= last && x < 0);
    }
}
