// Stand-in for navigation's NavControllerViewModel factory (private in the served navigation 2.8.5),
// which unnamed.CaseDispatchFunction's case 3 reads as NavViewModelFactories.FACTORY: it creates a
// NavControllerViewModel; MODEL_CLASS is that view model's class for the Kotlin code, which cannot
// name it.
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavControllerViewModel;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class NavViewModelFactories {

    /** NavControllerViewModel's class, which Kotlin code cannot name (the class is internal to navigation). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final KClass<ViewModel> MODEL_CLASS = (KClass) JvmClassMappingKt.getKotlinClass(NavControllerViewModel.class);

    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new NavControllerViewModel();
        }
    };
}
