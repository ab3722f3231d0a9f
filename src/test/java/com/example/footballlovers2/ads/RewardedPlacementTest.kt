package com.example.footballlovers2.ads

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import com.example.footballlovers2.StandInServerRule
import com.example.footballlovers2.activities.FixtureDetailsActivity
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.premium.Billing
import com.example.footballlovers2.ui.fixturedetails.InfoFragment
import com.example.footballlovers2.ui.fixturedetails.MainFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.soccer.football.livescores.news.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig
import unnamed.FixtureExpandableAdapter
import unnamed.RemoteConfigClient

/**
 * On the match screen's info tab, reached from Home: the predictions' rewarded placement
 * (watch an ad to see them) runs its load on the Google Mobile Ads stand-in, which fills nothing;
 * RewardedAdLoader2 reports the failed load and the fallback ends with the predictions shown. A
 * premium user gets no premium card and no ad: the predictions are open at once.
 * 1000007 is the server's not-started Manchester United - Chelsea, which has a prediction.
 */
@RunWith(RobolectricTestRunner::class)
class RewardedPlacementTest {
    @get:Rule
    val server = StandInServerRule()

    @Before
    fun returningUser() {
        prefs().edit().putBoolean("first_time_user", false).commit()
        AppConfig.apiToken = RemoteConfigClient.getInstance().getString("api_token")
        Billing.reset()
        FirebaseAnalytics.loggedEvents.clear()
    }

    @Test
    fun withoutAFillThePredictionsOpenAfterTheRewardedLoad() {
        val info = openInfoTab()
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.pro_banner).visibility)
        waitFor { info.findViewById<View>(R.id.group_premium).visibility == View.VISIBLE }

        info.findViewById<View>(R.id.link_button_two).performClick()
        waitFor { info.findViewById<View>(R.id.group_premium).visibility == View.GONE }
        waitFor { FirebaseAnalytics.loggedEvents.any { it.first == "ad_failed_to_load" } }
        assertTrue(FirebaseAnalytics.loggedEvents.any { it.first == "ad_impression_oppt" && it.second?.getString("placement") == "rewarded" })
        // the tab's content stays: the prediction's chances
        assertTrue(info.findViewById<TextView>(R.id.tv_home_precent).text.isNotEmpty())
    }

    @Test
    fun aPremiumUserGetsNoPlacement() {
        // a purchase that Play reports (set on the billing stand-in) and the app's stored flag
        Billing.testPurchase("subs_plans", "subs")
        prefs().edit().putBoolean("premium_user_ha", true).commit()
        val info = openInfoTab()
        assertEquals(View.GONE, info.findViewById<View>(R.id.pro_banner).visibility)
        waitFor { info.findViewById<View>(R.id.group_premium).visibility == View.GONE }

        info.findViewById<View>(R.id.link_button_two).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, info.findViewById<View>(R.id.group_premium).visibility)
        assertFalse(FirebaseAnalytics.loggedEvents.any { it.first == "ad_failed_to_load" || it.first == "ad_impression_oppt" })
    }

    private fun prefs() =
        RuntimeEnvironment.getApplication().getSharedPreferences("FOOTBALL_V3", Context.MODE_PRIVATE)

    /** Taps the fixture in Home's list, opens the match screen it starts and returns its info tab. */
    private fun openInfoTab(): View {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.findViewById<ExpandableListView>(R.id.matches_list)
        waitFor { (list.expandableListAdapter?.groupCount ?: 0) > 0 }
        val adapter = list.expandableListAdapter as FixtureExpandableAdapter
        val (group, child) = (0 until adapter.groupCount).flatMap { g -> (0 until adapter.getChildrenCount(g)).map { g to it } }
            .first { (g, c) -> adapter.getChild(g, c).id == "1000007" }
        adapter.getChildView(group, child, false, null, list).findViewById<View>(R.id.list_item_team).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(FixtureDetailsActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(FixtureDetailsActivity::class.java, intent).setup().get()
        val match = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first { it is MainFragment } as MainFragment
        val info = match.childFragmentManager.fragments.first { it is InfoFragment }.requireView()
        waitFor { info.findViewById<TextView>(R.id.tv_home_precent).text.isNotEmpty() }
        return info
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }
}
