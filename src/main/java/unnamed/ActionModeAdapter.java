package unnamed;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/** appcompat's wrapper showing a support action mode as a framework ActionMode, the wrapped mode readable. */
public class ActionModeAdapter extends SupportActionModeWrapper {
   public final ActionMode supportMode;

   public ActionModeAdapter(Context context, ActionMode supportMode) {
      super(context, supportMode);
      this.supportMode = supportMode;
   }
}
