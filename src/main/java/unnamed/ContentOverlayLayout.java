/*
 * Content frame that gives its WindowDelegate the first look at key events. It also closes the
 * delegate's panel 0 when a press lands outside its own bounds.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class ContentOverlayLayout extends ContentFrameLayout {
    public final WindowDelegate delegate;

    public ContentOverlayLayout(WindowDelegate windowDelegate, ThemedContext themedContext) {
        super(themedContext, null);
        this.delegate = windowDelegate;
    }

    @Override // android.view.ViewGroup
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // If the delegate consumes the key, the normal view dispatch never sees it.
        return this.delegate.handleKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN. For a 100px-wide view, a press at x = 106 closes the panel,
        // while a press at x = 105 does not.
        if (motionEvent.getAction() == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A press outside the bounds (with 5px slop) closes the panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                WindowDelegate windowDelegate = this.delegate;
                windowDelegate.closePanel(windowDelegate.panelState(0), true);
                // Returning true intercepts the gesture, so no child receives the rest of it.
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.view.View
    public final void setBackgroundResource(int i) {
        // The drawable is resolved through ReceiverRegistry.getDrawable rather than the
        // framework's resource lookup.
        setBackgroundDrawable(ReceiverRegistry.getDrawable(getContext(), i));
    }
}
