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
    /**
     * The same views by slot, as a match stats row (kind 11, layout item_stats) is read in
     * MultiViewTypeAdapter: third and fourth the two values, fifth the title, sixth and seventh the
     * two bars.
     */
    public final View third;
    public final View fourth;
    public final View fifth;
    public final View sixth;
    public final View seventh;

    public StatsRowBinding(View root, View image, View share, View container, View timeText, View titleText, int layoutKind) {
        this.root = root;
        this.image = image;
        this.share = share;
        this.container = container;
        this.timeText = timeText;
        this.titleText = titleText;
        this.third = image;
        this.fourth = share;
        this.fifth = container;
        this.sixth = timeText;
        this.seventh = titleText;
    }
}
