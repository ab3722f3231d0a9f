/*
 * A horizontally scrolling strip whose tabs sit in one LinearLayout. refreshTabs treats each entry
 * of tabViews as a TextView, in tab order. selectTab records the index, restyles every tab from
 * the knockout palette, and then scrolls so the chosen tab is centred where it can be.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** The knockout page's row of round tabs; the selected tab is drawn as a pill. */
public final class RoundSelectorView extends HorizontalScrollView {
    public static final int DEFAULT_STATE = 0;

    public List rounds = new ArrayList();
    public Function1 onRoundSelected;
    public final LinearLayout tabContainer;
    public final ArrayList tabViews = new ArrayList();
    public int selected;

    public RoundSelectorView(Context context) {
        super(context, null);
        setHorizontalScrollBarEnabled(false);
        setBackgroundColor(ThemeColors.from(context).background);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // A WRAP_CONTENT width lets the row grow wider than the screen, so the scroll view has
        // something to scroll.
        addView(tabContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Styles every tab for the current selection and palette. */
    public void refreshTabs() {
        KnockoutPalette palette = ResourceUtils.palette(getContext());
        // 16 dp in pixels for the pill corners; for example, 42 px at density 2.625.
        float radius = 16 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabViews.size(); i++) {
            TextView tab = (TextView) tabViews.get(i);
            boolean isSelected = i == selected;
            CursorUtil.setRoundedBackground(tab, isSelected ? palette.accent : palette.cardBg, radius);
            tab.setTextColor(isSelected ? palette.pillSelectedText : palette.pillUnselectedText);
            tab.setTypeface(Typeface.create(Typeface.DEFAULT, isSelected ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    public void selectTab(int index, boolean animate) {
        // The index is not checked: refreshTabs then styles every tab as unselected, and
        // scrollToSelected returns early.
        selected = index;
        refreshTabs();
        scrollToSelected(animate);
    }

    public void selectRound(int index, boolean animate) {
        selectTab(index, animate);
    }

    public void scrollToSelected(boolean animate) {
        if (selected < 0 || selected >= tabViews.size()) return;
        TextView tab = (TextView) tabViews.get(selected);
        // Puts the tab's centre at the view's centre. With left 500, tab width 200 and view width
        // 1000, x = 500 - 400 = 100. Tabs near the start clamp to 0.
        int x = Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2);
        if (animate) smoothScrollTo(x, 0); else scrollTo(x, 0);
    }
}
