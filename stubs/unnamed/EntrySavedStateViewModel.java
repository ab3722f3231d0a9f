// Stand-in for navigation's private NavBackStackEntry.SavedStateViewModel (navigation 2.9), which
// unnamed.MappingFunction's case 18 (its view-model initializer) builds: a view model holding an
// entry's SavedStateHandle. The served navigation 2.8.5 keeps its own, so nothing in the app asks
// for one.
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class EntrySavedStateViewModel extends ViewModel {

    public final SavedStateHandle handle;

    public EntrySavedStateViewModel(SavedStateHandle handle) {
        this.handle = handle;
    }
}
