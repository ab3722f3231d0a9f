/*
 * Drives MainActivity under Robolectric through a returning user's Home screen, served by
 * StandInServer, which StandInServerRule starts and points the base URL at before
 * UserSteps.returningUser marks onboarding done and empties the database. Each test builds the
 * activity and then calls runUntil, which advances the main looper while real time passes, until
 * the fixtures loaded on background threads appear. Rows are read back through the list's
 * ExpandableListAdapter, not from the laid-out children. Taps then lead to the live destination,
 * other days, the calendar, a fixture, a league header and the toolbar buttons, and each step
 * checks the navigation destination or the class of the next started activity. The last test
 * points the base URL at a closed port and switches the shadow connectivity to reach the error
 * states before a retry succeeds.
 */
package com.example.footballlovers2

import android.app.DatePickerDialog
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.example.footballlovers2.activities.FixtureDetailsActivity
import com.example.footballlovers2.activities.LeagueDetailActivity
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.activities.PremiumActivity
import com.example.footballlovers2.activities.SearchActivity
import com.example.footballlovers2.UserSteps.currentScreen
import com.example.footballlovers2.ui.home.HomeFragment
import com.soccer.football.livescores.news.R
import java.net.ServerSocket
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import unnamed.ApiClients

/** Home on the main screen of a returning user, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenJourneyTest {
    @get:Rule
    val server = StandInServerRule()

    @Before
    fun returningUser() = UserSteps.returningUser()

    /**
     * Unlike UserSteps.waitFor this returns false on timeout instead of throwing, so callers wrap
     * it in assertTrue. Each round advances the looper's clock by 100 ms and then sleeps 50 ms of
     * real time, so background work can post its results. The condition is first checked after one
     * idle.
     */
    private fun runUntil(limitMillis: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + limitMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /**
     * Looked up on the activity at each call, so it returns whichever matches_list the hierarchy
     * holds at that moment.
     */
    private fun MainActivity.list() = findViewById<ExpandableListView>(R.id.matches_list)

    /** The fixture rows shown, as "home - away", read through the list's own adapter. */
    private fun MainActivity.rows(): List<String> {
        // A null adapter, before the first load, gives no rows, which runUntil treats as not done
        // yet. Each child view is built with a null convertView, so the names come from the
        // adapter's current data.
        val adapter = list().expandableListAdapter ?: return emptyList()
        return (0 until adapter.groupCount).flatMap { g ->
            (0 until adapter.getChildrenCount(g)).map { c ->
                val row = adapter.getChildView(g, c, false, null, list())
                "${row.findViewById<TextView>(R.id.fx_team_one_name).text} - ${row.findViewById<TextView>(R.id.fx_team_two_name).text}"
            }
        }
    }

    @Test
    fun theDaysFixturesOtherDaysAndAFixturesDetails() {
        // setup() takes the activity through create, start and resume, so Home's first request is
        // already under way.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(runUntil { main.rows().isNotEmpty() })
        // Kept so later days can be shown to replace the list, not just its date label.
        val today = main.rows()
        assertTrue(UserSteps.texts(main.list()).contains("Premier League"))

        // Live only: the live destination lists fewer matches than the day, as many as it counts.
        main.findViewById<View>(R.id.pulse_icon).performClick()
        val nav = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView2) as NavHostFragment).navController
        assertTrue(runUntil { nav.currentDestination?.id == R.id.liveMatchesFragment })
        val live = main.currentScreen().requireView()
        val liveList = live.findViewById<ExpandableListView>(R.id.matches_list)
        assertTrue(runUntil { (liveList.expandableListAdapter?.groupCount ?: 0) > 0 })
        // Children are summed over all groups, so this counts matches, not leagues: groups of 3
        // and 1 give 4, and the header must read "Live (4)".
        val liveRows = liveList.expandableListAdapter.let { a -> (0 until a.groupCount).sumOf { a.getChildrenCount(it) } }
        assertEquals("Live ($liveRows)", live.findViewById<TextView>(R.id.header_view).text.toString())
        // At least one live match, and strictly fewer than the day's, so a live list that shows
        // the whole day fails.
        assertTrue(liveRows in 1 until today.size)
        live.findViewById<View>(R.id.back_button).performClick()
        // Both the destination and the rows are awaited, because Home fills its list again after
        // the return.
        assertTrue(runUntil { nav.currentDestination?.id == R.id.homeFragment2 && main.rows().isNotEmpty() })

        // The next day: its date and its own fixtures. A day asked for while the list is still being
        // built is not built again (HomeIssueViewModel.populateData), so the tap waits for it.
        val home = main.currentScreen() as HomeFragment
        assertTrue(runUntil { !home.followUpViewModel.isProcessing })
        main.findViewById<View>(R.id.next_day_button).performClick()
        // Built with the same pattern and default locale the screen is expected to use: 5 March
        // 2026 in English gives "05 Mar 2026".
        val tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault()))
        assertTrue(runUntil { main.findViewById<TextView>(R.id.date_text).text.toString() == tomorrow && main.rows().isNotEmpty() && main.rows() != today })

        // The calendar: a day picked there, with its own fixtures.
        assertTrue(runUntil { !home.followUpViewModel.isProcessing })
        // One second of looper time puts this tap outside the buttons' 700 ms debounce after the
        // next-day tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<View>(R.id.calendar_button).performClick()
        val picked = LocalDate.now().minusDays(2)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero while monthValue counts from 1, so a day in March is
        // passed as month 2.
        picker.updateDate(picked.year, picked.monthValue - 1, picked.dayOfMonth)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        val pickedText = picked.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault()))
        assertTrue(runUntil { main.findViewById<TextView>(R.id.date_text).text.toString() == pickedText && main.rows().isNotEmpty() && main.rows() != today })

        // A fixture row opens the match screen.
        val adapter = main.list().expandableListAdapter
        // The tap goes to list_item_team inside the first fixture of the first league, not to the
        // row itself.
        adapter.getChildView(0, 0, false, null, main.list()).findViewById<View>(R.id.list_item_team).performClick()
        // peek waits without taking the intent, and nextStartedActivity then takes it.
        assertTrue(runUntil { shadowOf(main).peekNextStartedActivity() != null })
        assertEquals(FixtureDetailsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLeagueHeaderSearchPremiumAndSettingsOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(runUntil { main.rows().isNotEmpty() })
        // Taking the intent leaves the queue empty for the next button. The result of runUntil is
        // ignored, so a screen that never opens shows up as null in the assertEquals.
        fun opened(): String? {
            runUntil(5_000) { shadowOf(main).peekNextStartedActivity() != null }
            return shadowOf(main).nextStartedActivity?.component?.className
        }
        // Relies on the click listener that getGroupView sets on the header it returns. The header
        // is built expanded.
        main.list().expandableListAdapter.getGroupView(0, true, null, main.list()).performClick()
        assertEquals(LeagueDetailActivity::class.java.name, opened())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<View>(R.id.search_button).performClick()
        assertEquals(SearchActivity::class.java.name, opened())
        main.findViewById<View>(R.id.premium_button).performClick()
        assertEquals(PremiumActivity::class.java.name, opened())
        // Settings is a navigation destination, not an activity, so the check is on the nav
        // controller.
        main.findViewById<View>(R.id.settings_button).performClick()
        val nav = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView2) as NavHostFragment).navController
        assertTrue(runUntil { nav.currentDestination?.id == R.id.settingsFragment })
    }

    @Test
    fun aServerThatDoesNotAnswerAndNoNetworkEndInTheirStatesUntilARetryReachesTheServer() {
        // The app's server address, where nothing answers yet.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty(ApiClients.BASE_URL_PROPERTY, "http://127.0.0.1:$port/")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val noInternet = main.findViewById<View>(R.id.ll_no_internet)
        val noFixtures = main.findViewById<View>(R.id.tv_no_fixtures)
        // Online, the failed request shows as a day without fixtures.
        assertTrue(runUntil { noFixtures.visibility == View.VISIBLE })
        assertEquals(View.GONE, noInternet.visibility)

        // Offline, the next try shows the no-internet view.
        val connectivity = main.getSystemService(ConnectivityManager::class.java)
        // Kept so the same network can be restored for the retry.
        val online = connectivity.activeNetworkInfo
        // With no active network the app sees itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Lets the debounce window pass before the refresh tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<View>(R.id.refresh_button).performClick()
        assertTrue(runUntil { noInternet.visibility == View.VISIBLE })

        // Back online with the server answering there, the retry shows the day's fixtures.
        shadowOf(connectivity).setActiveNetworkInfo(online)
        // Same port as the URL already set, so the app needs no change. finally stops this server
        // even if an assertion fails, apart from the rule's own server.
        val answering = StandInServer.start(port)
        try {
            // A tap within 700 ms of the last one is dropped (the buttons' debounce).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            main.findViewById<View>(R.id.refresh_button).performClick()
            assertTrue(runUntil { main.rows().isNotEmpty() })
            assertEquals(View.GONE, noInternet.visibility)
        } finally {
            answering.stop()
        }
    }
}
