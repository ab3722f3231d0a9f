/*
 * Click listener that dismisses the dialog it was built with.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // Mode 0 and every other mode dismiss the dialog alike, so the mode value never changes
        // the outcome.
        switch (this.mode) {
            default:
                this.dialog.dismiss();
                return;
            case 0:
                this.dialog.dismiss();
                return;
        }
    }
}
