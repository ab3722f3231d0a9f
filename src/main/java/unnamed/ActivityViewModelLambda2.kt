/*
 * Returns a view-model store, creation extras or provider factory taken from the stats fragment's
 * host activity, chosen by kind, so view models are scoped to that activity.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.example.footballlovers2.ui.fifa_world_cup_detail.FifaWorldCupStatsFragment

class ActivityViewModelLambda2(
    private val fragment: FifaWorldCupStatsFragment,
    private val kind: Int // 0=viewModelStore, 1=defaultViewModelCreationExtras, 2=defaultViewModelProviderFactory
) : () -> Any {
    /**
     * Any kind other than 0 or 1 yields the provider factory, and requireActivity throws when the
     * fragment is not attached.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
