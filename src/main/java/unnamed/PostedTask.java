package unnamed;

import java.util.List;

/** A task posted to a view's queue; kind picks what it does with its arguments. */
public final class PostedTask implements Runnable {
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    public PostedTask(Object target, Object arg1, Object arg2, int kind) {
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 13:
                // Fills the overview's bracket with the ties built from the bracket in arg1.
                ((FifaWorldCupOverviewFragment) this.target).getBinding().bracketView.setMatches((List<BracketTie>) this.arg2);
                return;
        }
    }
}
