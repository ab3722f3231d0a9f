package unnamed;

import android.view.View;

/** The views of a shorts video page (layout item_shorts). */
public final class ShortsVideoViews {
    public View root;
    public View cardShare;
    public View playerView;
    public View progressBar;
    public View content;
    public View title;
    public View likes;
}
