package com.example.footballlovers2.following

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.footballlovers2.StandInServerRule
import com.example.footballlovers2.UserSteps
import com.example.footballlovers2.UserSteps.currentScreen
import com.example.footballlovers2.UserSteps.nextScreen
import com.example.footballlovers2.UserSteps.open
import com.example.footballlovers2.UserSteps.rowWithText
import com.example.footballlovers2.UserSteps.startAsReturningUser
import com.example.footballlovers2.UserSteps.texts
import com.example.footballlovers2.UserSteps.viewWithText
import com.example.footballlovers2.UserSteps.waitFor
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.activities.SplashActivity
import com.example.footballlovers2.ui.home.HomeFragment
import com.example.footballlovers2.ui.following.SeeAllLeaguesActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.soccer.football.livescores.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ApiClients
import unnamed.FixturesRepository
import unnamed.FollowingViewModel
import unnamed.OnBoardingTeamsAdapter

/**
 * From the app's start. The teams chosen in onboarding are the followed teams on the
 * Following destination; its follow icon follows and unfollows a team there, in the app's
 * database (read again as after a restart) and on the stand-in server's push subscription with the
 * messaging stand-in's device token. See all leagues lists the top leagues and follows one.
 * Following is reached from Home's follow button, as a top-level screen (bottom bar shown, back
 * returns to Home).
 */
@RunWith(RobolectricTestRunner::class)
class FollowingJobTest {
    @get:Rule
    val server = StandInServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshInstall() {
        // The app's database and the onboarding picks are static: a fresh install has neither.
        UserSteps.emptyAppDatabase()
        OnBoardingTeamsAdapter.selectedTeams.clear()
    }

    private fun user(): String? = app.getSharedPreferences("FOOTBALL_V3", Context.MODE_PRIVATE).getString("userUUID_", null)

    /** The names listed under a group of an expandable list, as shown (the groups are expanded). */
    private fun group(list: ExpandableListView, title: String): List<String> {
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val start = rows.indexOfFirst { it.findViewById<View>(R.id.group_title) != null && texts(it).first() == title }
        if (start < 0) return emptyList()
        return rows.drop(start + 1).takeWhile { it.findViewById<View>(R.id.group_title) == null }.map { texts(it).single() }
    }

    /** Taps Home's follow button. */
    private fun MainActivity.openFollowingFromHome() {
        waitFor("Home's follow button") { findViewById<View>(R.id.follow_button)?.isShown == true }
        findViewById<View>(R.id.follow_button).performClick()
        waitFor("Following") { findViewById<View>(R.id.view_pager) != null }
    }

    @Test
    fun onboardingChoicesAreFollowedAndATeamIsFollowedAndUnfollowed() {
        // First run: onboarding, pick the first team, continue.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val picks = splash.run {
            waitFor("onboarding's teams", 40_000) { (findViewById<RecyclerView>(R.id.teamsList)?.adapter?.itemCount ?: 0) > 0 }
            findViewById<RecyclerView>(R.id.teamsList)
        }
        picks.measure(0, 0); picks.layout(0, 0, 1080, 4000)
        val picked = picks.findViewHolderForAdapterPosition(0)!!.itemView
        val pickedName = texts(picked).first()
        picked.performClick()
        splash.findViewById<View>(R.id.doneButton).performClick()
        val main = open(nextScreen(splash)) as MainActivity

        main.openFollowingFromHome()
        val teams = main.findViewById<ExpandableListView>(R.id.following_teams_expandable_list)
        waitFor("the followed teams") { group(teams, "Following") == listOf(pickedName) }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bottomNavigation).visibility)

        // Follow Arsenal from All Teams.
        val arsenal = "Arsenal".takeIf { it != pickedName } ?: "Liverpool"
        fun tapFollow() {
            val all = (0 until teams.childCount).map { teams.getChildAt(it) }
            val row = all.drop(all.indexOfFirst { texts(it) == listOf("All Teams") }).first { texts(it) == listOf(arsenal) }
            row.findViewById<View>(R.id.follow_icon).performClick()
        }
        tapFollow()
        waitFor("the team followed") { group(teams, "Following") == listOf(pickedName, arsenal) }
        // The subscription holds the team (the picked one may be there too, sent by the app's sync).
        val arsenalId = if (arsenal == "Arsenal") 141 else 84
        waitFor("the follow request") { user() != null && subscription(server.baseUrl(), user()!!)?.ids("team_id")?.contains(arsenalId) == true }
        val sub = subscription(server.baseUrl(), user()!!)!!
        assertEquals(FirebaseMessaging.getInstance().token.result, sub.get("fcm_key").asString)
        assertEquals(listOf(pickedName, arsenal), restarted().followedTeams.map { it.name })

        // Unfollow it again.
        tapFollow()
        waitFor("the team unfollowed") { group(teams, "Following") == listOf(pickedName) }
        waitFor("the unfollow request") { arsenalId !in subscription(server.baseUrl(), user()!!)!!.ids("team_id") }
        waitFor("the database row removed") { restarted().followedTeams.map { it.name } == listOf(pickedName) }

        // Back returns to Home.
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("Home again") { main.currentScreen() is HomeFragment && !main.isFinishing }
    }

    /** The followed teams and leagues as a new start of the app reads them from its database. */
    private fun restarted(): FollowingViewModel {
        val vm = FollowingViewModel(FixturesRepository(ApiClients.backendApi()), app)
        vm.loadFollowing()
        waitFor("the lists read") { vm.emptyState.value == true }
        return vm
    }

    @Test
    fun seeAllLeaguesListsTheTopLeaguesAndFollowsOne() {
        val main = startAsReturningUser()
        main.openFollowingFromHome()
        main.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        val leagues = main.findViewById<ExpandableListView>(R.id.expandable_list_view)
        waitFor("the top leagues") { group(leagues, "Top Leagues").isNotEmpty() }
        assertEquals(emptyList<String>(), group(leagues, "Following"))
        (viewWithText(leagues, "Top Leagues")!!.parent as ViewGroup).findViewById<View>(R.id.group_see_all).performClick()

        val intent = nextScreen(main)
        assertEquals(SeeAllLeaguesActivity::class.java.name, intent.component!!.className)
        val seeAll = open(intent)
        val list = seeAll.findViewById<RecyclerView>(R.id.suggestionsRecyclerView)
        assertEquals("Top leagues", texts(seeAll.findViewById(R.id.tv_toolbar_title)).single())
        assertEquals(
            listOf("Premier League", "La Liga", "Serie A", "Bundesliga", "UEFA Champions League"),
            (0 until list.childCount).map { texts(list.getChildAt(it)).single() },
        )

        rowWithText(list, "La Liga").findViewById<View>(R.id.follow_icon).performClick()
        waitFor("the follow request") { user() != null && subscription(server.baseUrl(), user()!!)?.ids("league_id") == listOf(302) }
        waitFor("the league stored") { restarted().followedLeagues.map { it.name } == listOf("La Liga") }
        val stored = restarted().followedLeagues.single()
        assertEquals(302, stored.leagueId)
        assertTrue(stored.classifier == 2)

        // Back, then Home and Following again: the leagues page lists it among the followed ones.
        seeAll.findViewById<View>(R.id.back).performClick()
        waitFor("See all closed") { seeAll.isFinishing }
        main.onBackPressedDispatcher.onBackPressed()
        main.openFollowingFromHome()
        main.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        val again = main.findViewById<ExpandableListView>(R.id.expandable_list_view)
        waitFor("La Liga followed on Following") { group(again, "Following") == listOf("La Liga") }
        assertTrue("La Liga" in group(again, "Top Leagues"))
    }
}
