// Stand-in for navigation's NavBackStackEntry state holder (navigation 2.9, newer than the served
// 2.8.5), which the decompiled code names EntryState: only the entry's arguments and its saved-state
// controller, which unnamed.DeferredClickHandler reads when it saves an entry. The app navigates
// with the served navigation library, so nothing creates one.
package unnamed;

import android.os.Bundle;
import androidx.savedstate.SavedStateRegistryController;

public class EntryState {

    public SavedStateRegistryController savedStateController;
    private Bundle arguments;

    public Bundle getArguments() {
        return arguments;
    }
}
