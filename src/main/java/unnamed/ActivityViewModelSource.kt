/*
 * Lets a BaseTeamFragment lazily get a view model from its host activity's store, so fragments of
 * that activity share one instance once attached.
 */
package unnamed

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel

import com.example.footballlovers2.ui.teamdetails.BaseTeamFragment

object ActivityViewModelSource {
    inline fun <reified VM : ViewModel> BaseTeamFragment.activityViewModels(): Lazy<VM> = createViewModelLazy(
        VM::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory },
    )
}
