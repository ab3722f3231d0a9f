/*
 * Popup forwarding listener for a spinner view: it gives the forwarding logic the spinner popup as
 * its callback, and when asked to show the popup it opens the view's popup with the view's text
 * direction and alignment unless the internal popup is already showing.
 */
package unnamed;

public final class DropdownBehavior extends PopupForwardingListener {
    public final SpinnerView view;
    public final SpinnerPopup presenter;

    public DropdownBehavior(SpinnerView view, SpinnerView anchor, SpinnerPopup presenter) {
        super(anchor);
        this.view = view;
        this.presenter = presenter;
    }

    @Override // unnamed.PopupForwardingListener
    public PopupHandle getPopupCallback() {
        return presenter;
    }

    @Override // unnamed.PopupForwardingListener
    public boolean showPopupIfHidden() {
        if (!view.getInternalPopup().isShowing()) {
            view.popup.show(view.getTextDirection(), view.getTextAlignment());
        }
        return true;
    }
}
