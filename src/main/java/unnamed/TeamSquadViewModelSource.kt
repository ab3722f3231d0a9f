/*
 * Returns, as T, the host activity's view model store for type 0, its default creation extras for
 * type 1, or its default view model factory for any other type.
 */
package unnamed

import com.example.footballlovers2.ui.teamdetails.TeamSquadFragment
import kotlin.jvm.internal.Lambda

class TeamSquadViewModelSource<T>(private val fragment: TeamSquadFragment, private val type: Int) : Lambda<T>(0), Function0<T> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (type) {

            // requireActivity throws when the fragment is not attached to an activity.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        } as T
    }
}
