/*
 * Dropdown list popup for a CompatSpinner. It is anchored to the spinner, is modal, and forwards
 * item clicks through a PopupItemClickListener. Each showDropDown first recomputes the popup's
 * width and horizontal offset from the spinner's size, padding and layout direction, then shows
 * the list in single-choice mode with the spinner's current selection.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import com.soccer.football.livescores.news.R;

public final class SpinnerDropdownPopup extends DropdownListPopup implements SpinnerPopupHost {
    public ListAdapter adapter;
    public int dropDownOffset;
    public CharSequence promptText;
    public final CompatSpinner spinner;
    public final Rect tempRect = new Rect();

    public SpinnerDropdownPopup(CompatSpinner compatSpinner, Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.spinnerStyle, 0);
        this.spinner = compatSpinner;
        setAnchorView(compatSpinner);
        setModal(true);
        // Position 0 places the prompt above the list.
        setPromptPosition(0);
        setOnItemClickListener(new PopupItemClickListener(this, 0));
    }

    @Override // unnamed.SpinnerPopupHost
    public final CharSequence getPromptText() {
        return this.promptText;
    }

    @Override // unnamed.SpinnerPopupHost
    public final void setPromptText(CharSequence charSequence) {
        this.promptText = charSequence;
    }

    @Override // unnamed.SpinnerPopupHost
    public final void setHorizontalOriginalOffset(int offset) {
        this.dropDownOffset = offset;
    }

    @Override // unnamed.SpinnerPopupHost
    public final void showDropDown(int textDirection, int textAlignment) {
        ViewTreeObserver viewTreeObserver;
        // This is captured before show() so the layout listener below is added only when the popup
        // was not already visible.
        boolean isShowing = isShowing();
        updateDropDownGeometry();
        // Mode 2 marks the popup as not needing an input method.
        setInputMethodMode(2);
        show();
        ListView listView = getListView();
        // Choice mode 1 is single choice, so the selected row is shown as checked.
        listView.setChoiceMode(1);
        listView.setTextDirection(textDirection);
        listView.setTextAlignment(textAlignment);
        CompatSpinner compatSpinner = this.spinner;
        setSelection(compatSpinner.getSelectedItemPosition());
        if (!isShowing && (viewTreeObserver = compatSpinner.getViewTreeObserver()) != null) {
            PopupLayoutListener layoutListener = new PopupLayoutListener(this, 1);
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
            setOnDismissListener(new PopupDismissListener(this, layoutListener));
        }
    }

    /**
     * The width is set before the offset is computed because the right-to-left offset uses the
     * popup's resulting width.
     */
    public final void updateDropDownGeometry() {
        int paddingOffset;
        Drawable background = getBackground();
        CompatSpinner compatSpinner = this.spinner;
        Rect rect = compatSpinner.backgroundPadding;
        if (background != null) {
            // This fills the spinner's own backgroundPadding rect, which is read again below for
            // the screen-width clamp.
            background.getPadding(rect);
            boolean supportsAutosize = ViewLayoutUtils.supportsAutosize;
            // Direction 1 is right-to-left. The popup is shifted by the background padding on its
            // leading side so its content lines up with the spinner's content.
            if (compatSpinner.getLayoutDirection() == 1) {
                paddingOffset = rect.right;
            } else {
                paddingOffset = -rect.left;
            }
        } else {
            rect.right = 0;
            rect.left = 0;
            paddingOffset = 0;
        }
        int paddingLeft = compatSpinner.getPaddingLeft();
        int paddingRight = compatSpinner.getPaddingRight();
        int width = compatSpinner.getWidth();
        int dropDownWidth = compatSpinner.dropDownWidth;
        // -2 means wrap content. The measured width is capped at the screen width minus both
        // paddings, but never goes below the spinner's inner width. For example, with a 1080
        // screen and paddings of 8 and 8, a measured 1200 is capped at 1064.
        if (dropDownWidth == -2) {
            int contentWidth = compatSpinner.measureContentWidth((SpinnerAdapter) this.adapter, getBackground());
            int screenWidth = compatSpinner.getContext().getResources().getDisplayMetrics().widthPixels - rect.left;
            int rightPadding = rect.right;
            int maxWidth = screenWidth - rightPadding;
            if (contentWidth > maxWidth) {
                contentWidth = maxWidth;
            }
            setContentWidth(Math.max(contentWidth, (width - paddingLeft) - paddingRight));
        } else if (dropDownWidth == -1) {
            setContentWidth((width - paddingLeft) - paddingRight);
        } else {
            setContentWidth(dropDownWidth);
        }
        boolean supportsAutosize = ViewLayoutUtils.supportsAutosize;
        int offset;
        if (compatSpinner.getLayoutDirection() == 1) {
            // In RTL, the popup's right edge is aligned with the spinner's right padding edge and
            // then moved by the stored offset.
            offset = ((width - paddingRight) - getWidth()) - this.dropDownOffset;
        } else {
            offset = paddingLeft + this.dropDownOffset;
        }
        setHorizontalOffset(offset + paddingOffset);
    }

    @Override // unnamed.DropdownListPopup
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        // Kept so measureContentWidth can use it in wrap-content mode.
        this.adapter = listAdapter;
    }
}
