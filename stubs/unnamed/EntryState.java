// Stand-in for navigation's NavBackStackEntry implementation (navigation 2.9, newer than the served
// 2.8.5), which the decompiled code names EntryState: the entry's arguments and saved-state
// controller (read by unnamed.DeferredClickHandler when it saves an entry), and whether it is added,
// its lifecycle, view-model owner and default factory (read by unnamed.CaseDispatchFunction's case 2).
// The app navigates with the served navigation library, so nothing creates one.
package unnamed;

import android.os.Bundle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryController;
import kotlin.Lazy;

public class EntryState {

    public SavedStateRegistryController savedStateController;
    public boolean isAdded;
    public LifecycleRegistry lifecycleRegistry;
    public ViewModelStoreOwner viewModelOwner;
    public Lazy<Object> defaultFactoryLazy;
    private Bundle arguments;

    public Bundle getArguments() {
        return arguments;
    }
}
