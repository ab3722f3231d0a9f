package unnamed

import com.example.footballlovers2.activities.FifaWorldCupDetailActivity

/** Opens the World Cup detail on its first tab: the overview when the remote fifa_open_overview_tab says so, else the knockout bracket. */
class AutoScrollTask(private val activity: FifaWorldCupDetailActivity) : Runnable {
    override fun run() {
        activity.binding.pager.setCurrentItem(if (AppConfig.fifaOpenOverviewTab) 0 else WorldCupPagerAdapter.KNOCKOUT_PAGE, false)
    }
}
