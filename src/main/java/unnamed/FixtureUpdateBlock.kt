package unnamed

import android.widget.BaseExpandableListAdapter
import com.example.footballlovers2.ui.home.HomeFragment
import kotlin.coroutines.Continuation

/**
 * Applies a fixture update to a screen, chosen by [kind]. 14: home's rows are drawn again from
 * their fixtures.
 */
class FixtureUpdateBlock(
    private val fragment: HomeFragment,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(update: Any?): Any? {
        (fragment.binding.matchesList.expandableListAdapter as? BaseExpandableListAdapter)?.notifyDataSetChanged()
        return Unit
    }
}
