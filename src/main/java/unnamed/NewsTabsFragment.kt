package unnamed

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * A page of another version's news screen, a child of NewsFragment with a tab per news feed:
 * NewsFlowCollector hands it the feeds and attaches its tabs. Nothing in this version opens it.
 */
class NewsTabsFragment : Fragment() {
    var feeds: Any? = null
    var tabLayoutMediator: TabLayoutMediator? = null
}
