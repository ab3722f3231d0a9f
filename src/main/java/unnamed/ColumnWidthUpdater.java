/*
 * Sets the widths of three columns in a row to given percentages of the row's width when run. It
 * reads the row's width only at run time, so it is a Runnable that can be deferred. If it runs
 * before the row has been laid out, getWidth returns 0 and every column gets width 0.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class ColumnWidthUpdater implements Runnable {
    public final FragmentInfoBinding container;
    public final float firstPercent;
    public final float secondPercent;
    public final float thirdPercent;

    public ColumnWidthUpdater(FragmentInfoBinding container, float first, float second, float third) {
        this.container = container;
        this.firstPercent = first;
        this.secondPercent = second;
        this.thirdPercent = third;
    }

    @Override
    public void run() {
        float totalWidth = container.rowLayout.getWidth();

        // Example: a 1000 px row with 30, 40 and 30 percent gives 300, 400 and 300 px. The cast to
        // int truncates, so 33.3 percent of 1000 gives 333.
        int firstWidth = (int) (totalWidth * (firstPercent / 100f));
        int secondWidth = (int) (totalWidth * (secondPercent / 100f));
        int thirdWidth = (int) (totalWidth * (thirdPercent / 100f));

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(firstWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.MarginLayoutParams params2 = new LinearLayout.LayoutParams(secondWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(thirdWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the middle column gets start and end margins of 8 px, and these are added on top of
        // its percentage width.
        params2.setMarginStart(8);
        params2.setMarginEnd(8);

        container.firstColumn.setLayoutParams(params1);
        container.secondColumn.setLayoutParams(params2);
        container.thirdColumn.setLayoutParams(params3);
    }
}
