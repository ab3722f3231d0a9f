/*
 * Feeds a ViewPager2 the team page's tabs: the titles array fixes the page count and each tab's
 * label, and createFragment must keep the same position order.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.footballlovers2.ui.teamdetails.TeamFixtureFragment
import com.example.footballlovers2.ui.teamdetails.TeamSquadFragment
import com.example.footballlovers2.ui.teamdetails.TeamTableFragment
import com.soccer.football.livescores.news.R

/** The team screen's pager: the team's fixtures, table and squad. */
class TeamPagerAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val titles = intArrayOf(R.string.fixtures, R.string.table, R.string.squad)

    override fun getItemCount(): Int = titles.size

    /**
     * Every position past 1 gives the squad tab.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> TeamFixtureFragment()
        1 -> TeamTableFragment()
        else -> TeamSquadFragment()
    }

    /**
     * A position outside 0..2 throws, and the string is read through the hosting fragment.
     */
    fun getPageTitle(position: Int): String = fragment.getString(titles[position])
}
