package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.footballlovers2.ui.leaguedetails.LeagueDetailsFragment
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The league screen's pager: the league's fixtures (DetailFragment) and its table
 * (LeagueTableFragment). Its pages, and the fragment's tab titles, are built once a league is
 * loaded.
 */
class LeagueDetailsRvAdapter(private val fragment: LeagueDetailsFragment) : FragmentStateAdapter(fragment) {
    private val pages = ArrayList<Int>()

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment =
        if (pages[position] == R.string.fixtures) DetailFragment() else LeagueTableFragment()

    /** The load that names no league (initialLoadAll) has no tabs to build. */
    suspend fun loadLiveMatch(leagueId: Int?, fixturesDao: AppDataStore, leaguesDao: OnboardingDao, initialLoadAll: Boolean) {
        if (leagueId != null) buildTabs(fragment.requireContext())
    }

    /** A league's load: its tabs, fixtures then table. */
    suspend fun loadLiveMatch(leagueId: Int, dao: AppDataStore, context: Context, countryId: Int) {
        buildTabs(context)
    }

    private suspend fun buildTabs(context: Context) = withContext(Dispatchers.Main) {
        if (pages.isEmpty()) {
            pages.add(R.string.fixtures)
            pages.add(R.string.table)
            fragment.tabTitles.clear()
            pages.forEach { fragment.tabTitles.add(context.getString(it)) }
            notifyDataSetChanged()
        }
    }
}
