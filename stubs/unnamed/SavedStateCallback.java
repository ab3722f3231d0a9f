// Stand-in for the navigation saved-state providers that the decompiled code merged into one class
// named SavedStateCallback (unnamed.CaseDispatchFunction, case 3): kind 2 saves a NavController's
// state, kind 3 a NavHostFragment's graph id.
package unnamed;

import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateCallback implements SavedStateRegistry.SavedStateProvider {

    public final Object target;
    public final int kind;

    public SavedStateCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Bundle saveState() {
        if (kind == 3) {
            Bundle bundle = new Bundle();
            int graphId = ((LegacyNavHostFragment) target).d;
            if (graphId != 0) {
                bundle.putInt("android-support-nav:fragment:graphId", graphId);
            }
            return bundle;
        }
        Bundle state = ((NavController) target).saveState();
        return state != null ? state : Bundle.EMPTY;
    }
}
