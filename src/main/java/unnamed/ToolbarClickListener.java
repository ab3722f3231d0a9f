/*
 * One click listener class serving three actions chosen by kind. Kinds 0 and 1 hold a month pager
 * and a payload object: a click scrolls the pager one month back or forward from the visible
 * position, building the target month from a calendar derived from the payload plus that position.
 * Any other kind holds a toolbar host and a prebuilt menu item, and a click sends that item to the
 * window callback once the menu is prepared. The second constructor builds that menu item from the
 * toolbar's context and title.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class ToolbarClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    // 0: previous month, 1: next month, 2: toolbar menu item
    public final int kind;

    public ToolbarClickListener(MonthPagerView monthPagerView, com.google.android.material.datepicker.c picker, int kind) {
        this.kind = kind;
        this.target = monthPagerView;
        this.payload = picker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                MonthPagerView monthPagerView = (MonthPagerView) target;
                // Previous month is one before the last visible item; e.g. last visible 5 gives 4,
                // while last visible 0 gives -1 and the click does nothing.
                int previousPosition = ((LinearLayoutManager) monthPagerView.recyclerView.getLayoutManager()).findLastVisibleItemPosition() - 1;
                if (previousPosition >= 0) {
                    Calendar calendar = CalendarUtils.toCalendar(((com.google.android.material.datepicker.c) payload).i.b.b);
                    // Field 2 is Calendar.MONTH, so the base calendar moves forward by the
                    // position in months; position 4 means four months after the base month.
                    calendar.add(2, previousPosition);
                    monthPagerView.scrollToMonth(new CalendarMonth(calendar));
                    return;
                }
                return;
            case 1:
                MonthPagerView monthPagerView2 = (MonthPagerView) target;
                int nextPosition = ((LinearLayoutManager) monthPagerView2.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 1;
                // Next month is one past the first visible item and must stay below the adapter's
                // item count; e.g. first visible 10 with 11 items does nothing.
                if (nextPosition < monthPagerView2.recyclerView.getAdapter().getItemCount()) {
                    Calendar nextCalendar = CalendarUtils.toCalendar(((com.google.android.material.datepicker.c) payload).i.b.b);
                    nextCalendar.add(2, nextPosition);
                    monthPagerView2.scrollToMonth(new CalendarMonth(nextCalendar));
                    return;
                }
                return;
            default:
                ToolbarHost toolbarHost = (ToolbarHost) target;
                Window.Callback callback = toolbarHost.windowCallback;
                // The menu item is sent only if a window callback exists and the menu was
                // prepared; otherwise the click is dropped.
                if (callback != null && toolbarHost.menuPrepared) {
                    // Feature id 0 is Window.FEATURE_OPTIONS_PANEL, so the item is reported as an
                    // options menu selection.
                    callback.onMenuItemSelected(0, (MenuItemState) payload);
                    return;
                }
                return;
        }
    }

    /**
     * Builds the menu item that clicks will send; kind is fixed at 2, so onClick always takes the
     * default branch for this object.
     */
    public ToolbarClickListener(ToolbarHost toolbarHost) {
        this.kind = 2;
        this.target = toolbarHost;
        Context context = toolbarHost.toolbar.getContext();
        CharSequence charSequence = toolbarHost.title;
        MenuItemState menuItemState = new MenuItemState();
        menuItemState.shortcutNumericModifiers = 4096;
        menuItemState.shortcutAlphabeticModifiers = 4096;
        menuItemState.iconTintList = null;
        menuItemState.iconTintMode = null;
        menuItemState.hasIconTint = false;
        menuItemState.hasIconTintMode = false;
        menuItemState.flags = 16;
        menuItemState.context = context;
        menuItemState.title = charSequence;
        this.payload = menuItemState;
    }
}
