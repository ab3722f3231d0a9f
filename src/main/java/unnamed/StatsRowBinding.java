package unnamed;

import android.view.View;

/** The views of a news row of HorizontalNewsAdapter (layout news_horizontal_rv_item). */
public final class StatsRowBinding {
    public final View root;
    public final View image;
    public final View share;
    public final View container;
    public final View timeText;
    public final View titleText;

    public StatsRowBinding(View root, View image, View share, View container, View timeText, View titleText, int layoutKind) {
        this.root = root;
        this.image = image;
        this.share = share;
        this.container = container;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
