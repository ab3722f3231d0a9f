// Stand-in for material's SideSheetBehavior.StateSettlingTracker (private to the library, with the
// behaviour's drag helper package-private), whose settling step unnamed.DispatchRunnable (case 1)
// runs under the decompiled name SettlingTracker. Nothing in the app creates one: a
// SideSheetBehavior settles with its own tracker.
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public final class SettlingTracker {

    public Object behavior;
    public ViewDragHelper dragHelper;
    public View view;
    public boolean posted;
    public int targetState;

    /** Posts the next settling step toward targetState on the sheet's view, once at a time. */
    public void settleTo(int targetState) {
        if (view == null) {
            return;
        }
        this.targetState = targetState;
        if (!posted) {
            ViewCompat.postOnAnimation(view, new DispatchRunnable(this, 1));
            posted = true;
        }
    }
}
