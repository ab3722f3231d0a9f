package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/** The views of a shorts native ad page (layout item_shorts_native). */
public final class ShortsAdViews {
    public final FrameLayout root;
    public final View container;
    public final View progressBar;

    public ShortsAdViews(FrameLayout root, View container, View progressBar) {
        this.root = root;
        this.container = container;
        this.progressBar = progressBar;
    }
}
