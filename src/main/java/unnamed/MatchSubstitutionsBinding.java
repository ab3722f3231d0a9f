package unnamed;

import android.view.View;

/**
 * A hand-made binding of a layout's root and two child views; kind tells which layout it binds
 * (5: the stats category card, its title and its entries container).
 */
public final class MatchSubstitutionsBinding {
    public final View root;
    public final View firstChild;
    public final View secondChild;
    public final int kind;

    public MatchSubstitutionsBinding(View root, View firstChild, View secondChild, int kind) {
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.kind = kind;
    }
}
