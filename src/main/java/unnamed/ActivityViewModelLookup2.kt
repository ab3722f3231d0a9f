/*
 * Supplies one piece of the host activity's view-model setup on demand: mode 0 returns its store,
 * 1 its creation extras, and any other mode its factory.
 */
package unnamed

import com.example.footballlovers2.ui.teamdetails.TeamFixtureFragment

class ActivityViewModelLookup2(
    private val fragment: TeamFixtureFragment,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
