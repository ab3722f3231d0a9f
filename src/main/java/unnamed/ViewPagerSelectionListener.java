/*
 * Moves a pager to the page position carried by each selection event. When kind is 0, pager is
 * treated as a ViewPager and setCurrentItem is called. Any other kind treats it as a ViewPager2
 * and calls e with the position and true. A pager whose type does not match kind throws
 * ClassCastException.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerSelectionListener implements PageListener {
    public final ViewGroup pager;
    public final int kind;

    public ViewPagerSelectionListener(ViewGroup layout, int type) {
        this.kind = type;
        this.pager = layout;
    }

    @Override
    public final void onPageSelected(PageEvent result) {
        switch (this.kind) {
            case 0:
                ((ViewPager)pager).setCurrentItem(result.position);
                return;
            default:
                ((ViewPager2)pager).e(result.position, true);
                return;
        }
    }
}
