/*
 * Keeps a TabLayout in step with a paged view. Scroll-state changes are kept as current and
 * previous states and copied into the layout's U field; scrolling moves the tab position, and
 * selection selects the matching tab. The layout is held weakly, so each callback does nothing
 * once it is collected.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageListener extends PageChangeListener {
    public final WeakReference layoutRef;
    public int scrollState;
    public int previousScrollState;

    public TabLayoutPageListener(TabLayout tabLayout) {
        this.layoutRef = new WeakReference(tabLayout);
        this.scrollState = 0;
        this.previousScrollState = 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        this.previousScrollState = this.scrollState;
        this.scrollState = state;
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null) {
            tabLayout.U = this.scrollState;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null) {
            boolean updateSelectedText = true;
            // State 2 reached straight from 0 updates neither indicator nor text. State 2 reached
            // from 1 updates both, and every other state updates both as well.
            boolean updateIndicatorPosition = this.scrollState != 2 || this.previousScrollState == 1;
            if (this.scrollState == 2 && this.previousScrollState == 0) {
                updateSelectedText = false;
            }
            tabLayout.setScrollPosition(position, positionOffset, updateIndicatorPosition, updateSelectedText, false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        // Already-selected tabs and positions past the last tab are skipped. The flag passed is
        // true in state 0, or in state 2 reached straight from 0.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            int i = this.scrollState;
            tabLayout.selectTab(tabLayout.getTabAt(position), i == 0 || (i == 2 && this.previousScrollState == 0));
        }
    }
}
