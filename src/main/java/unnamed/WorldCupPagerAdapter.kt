package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.footballlovers2.models.fifa.FifaStatsTab
import com.example.footballlovers2.ui.fifa_world_cup_detail.FifaWorldCupStatsFragment
import com.soccer.football.livescores.news.R

/**
 * The World Cup detail's pages: overview, player stats, team stats and the knockout bracket
 * (page 3, where the pager's own swipe is off so the bracket gets the horizontal drags).
 */
class WorldCupPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = TITLES.size

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> FifaWorldCupOverviewFragment()
        1 -> stats(FifaStatsTab.PLAYER)
        2 -> stats(FifaStatsTab.TEAM)
        else -> KnockoutFragment()
    }

    private fun stats(tab: FifaStatsTab) = FifaWorldCupStatsFragment().apply {
        arguments = Bundle().apply { putString("stats_tab", tab.name) }
    }

    companion object {
        const val KNOCKOUT_PAGE = 3
        val TITLES = intArrayOf(R.string.wc_tab_overview, R.string.wc_tab_player_stats, R.string.wc_tab_team_stats, R.string.wc_tab_knockout)
    }
}
