/*
 * Drives the app under Robolectric from a returning user's main screen into the World Cup tab and
 * into the World Cup detail screen, checking the texts a user would see against fixed expected
 * data. openDetail is the shared entry point: it taps home's league card, checks the intent that
 * was started, builds the detail activity from that intent and waits until the overview shows its
 * content. The page and overview helpers then pick fragments out of the activity's fragment
 * manager. Two tests change fifa_knockouts by writing into the remote-config client's activated
 * values through reflection, and each restores that value and AppConfig.fifaKnockouts in a finally
 * block. event, pinch and drag build raw MotionEvents and dispatch them straight to a view to
 * exercise the bracket's zoom and pan.
 */
package com.example.footballlovers2.worldcup

import com.example.footballlovers2.UserSteps.currentScreen
import com.example.footballlovers2.UserSteps.nextScreen
import com.example.footballlovers2.UserSteps.startAsReturningUser
import com.example.footballlovers2.UserSteps.tapTab
import com.example.footballlovers2.UserSteps.texts
import com.example.footballlovers2.UserSteps.waitFor
import com.google.android.gms.tasks.OnCompleteListener
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.footballlovers2.StandInServerRule
import com.example.footballlovers2.activities.FifaWorldCupDetailActivity
import com.example.footballlovers2.ui.fifa_world_cup.FifaWorldCupFragment
import com.example.footballlovers2.ui.fifa_world_cup_detail.FifaWorldCupStatsFragment
import com.soccer.football.livescores.news.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfig
import unnamed.FifaWorldCupOverviewFragment
import unnamed.FooterView
import unnamed.HeaderView
import unnamed.KnockoutBracketLayout
import unnamed.KnockoutFragment
import unnamed.MatchCardView
import unnamed.MultiCallback
import unnamed.RemoteConfigClient

/**
 * From the main screen: the World Cup tab's fixtures, and the World Cup detail screen that
 * home's World Cup card opens (overview, stats, knockout bracket, groups, a team's journey).
 */
@RunWith(RobolectricTestRunner::class)
class WorldCupJobTest {
    @get:Rule
    val server = StandInServerRule()

    /** Home's World Cup card, tapped as a returning user sees it; the screen it starts. */
    private fun openDetail(): FifaWorldCupDetailActivity {
        val main = startAsReturningUser()
        main.findViewById<View>(R.id.league_card_action).performClick()
        // The interstitial stand-in has no ad, so the card goes straight on.
        val started = nextScreen(main)
        // The intent is only inspected here, not run, so the test checks that it targets the
        // detail activity before building that activity by hand.
        assertEquals(FifaWorldCupDetailActivity::class.java.name, started.component!!.className)
        // The default of 0 means a missing leagueId extra fails this check instead of passing
        // silently.
        assertEquals(28, started.getIntExtra("leagueId", 0))
        // Building the activity from the captured intent passes its extras through, and setup()
        // runs create, start and resume.
        val detail = Robolectric.buildActivity(FifaWorldCupDetailActivity::class.java, started).setup().get()
        // The view is checked first so the binding is only read once the fragment has a view. The
        // content becomes visible only after the data loads, so callers get a filled overview.
        waitFor("the overview") { detail.overview().view != null && detail.overview().binding.content.visibility == View.VISIBLE }
        return detail
    }

    /**
     * reified lets filterIsInstance test the real fragment class at runtime. first() throws when
     * no such fragment is attached yet, so callers wait for the pager to create that page.
     */
    private inline fun <reified T> FifaWorldCupDetailActivity.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().first()

    private fun FifaWorldCupDetailActivity.overview(): FifaWorldCupOverviewFragment = page()

    @Test
    fun theWorldCupTabListsTheDaysFixturesByLeague() {
        val main = startAsReturningUser()
        main.tapTab(R.id.worldCupFragment2)
        assertTrue(main.currentScreen() is FifaWorldCupFragment)
        // The list is looked up on the current screen after the tab tap, so it belongs to the
        // World Cup fragment that was just checked.
        val list = main.currentScreen().requireView().findViewById<ExpandableListView>(R.id.fixtures_list)
        // The adapter is filled asynchronously. Until it exists, `?: 0` treats it as having no
        // groups, so the wait keeps polling instead of failing on null.
        waitFor("the day's six league sections") { (list.expandableListAdapter?.groupCount ?: 0) == 6 }
        val adapter = list.expandableListAdapter
        // Each group header is built fresh (convertView null), and its first text is taken as the
        // league name.
        val sections = (0 until adapter.groupCount).map { texts(adapter.getGroupView(it, true, null, list)).first() }
        assertEquals(listOf("Premier League", "La Liga", "Bundesliga", "Serie A", "Ligue 1", "World Cup"), sections)
        // Today's World Cup match, live: United States v Japan.
        val worldCup = sections.indexOf("World Cup")
        // Only one child sits under the World Cup section, so index 0 is the live match.
        assertEquals(1, adapter.getChildrenCount(worldCup))
        assertTrue(texts(adapter.getChildView(worldCup, 0, true, null, list)).containsAll(listOf("United States", "Japan")))

        // Pulled down to refresh: the day loads again and the spinner stops.
        val swipe = main.currentScreen().requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // Calling onRefresh directly does not start the spinner. Setting it first means the wait
        // below only passes once the refresh itself clears it.
        swipe.isRefreshing = true
        (main.currentScreen() as FifaWorldCupFragment).onRefresh()
        waitFor("the refresh to end") { !swipe.isRefreshing }
    }

    @Test
    fun theDetailScreenShowsItsOverviewAndStats() {
        val detail = openDetail()
        val tabs = detail.binding.tabs
        // The tab labels are compared in order, so adding or reordering a tab fails here.
        assertEquals(listOf("Overview", "Player stats", "Team stats", "Knockout"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The remote fifa_open_overview_tab (shipped true) opens the overview first.
        assertEquals(0, detail.binding.pager.currentItem)
        val overview = detail.overview().binding
        // Takes the first text of each stat box, in the order teams, matches, groups, cities.
        assertEquals(listOf("48", "104", "12", "16"), listOf(overview.teamsStat, overview.matchesStat, overview.groupsStat, overview.citiesStat).map { texts(it.container).first() })
        // Every knockout tie of the shipped bracket, round by round, the final last.
        assertEquals(8 + 4 + 2 + 1 + 1, overview.bracketView.childCount)
        // Child 0 is the first round-of-16 tie.
        assertEquals(listOf("Netherlands", "3 - 1", "USA"), texts(overview.bracketView.getChildAt(0)))
        // Index 15 is the last of the 16 children (8+4+2+1+1), the final according to the comment
        // above.
        assertEquals(listOf("Argentina", "3 - 3", "France"), texts(overview.bracketView.getChildAt(15)))
        assertEquals(listOf("Top scorer", "Kylian Mbappé", "8", "Assists", "Lionel Messi", "3"), texts(overview.topStatsContainer))

        // The player and team stats pages, from the remote fifa_playerstats.
        val stats = detail.supportFragmentManager.fragments.filterIsInstance<FifaWorldCupStatsFragment>()
        // Moving to page 1 makes the pager create and bind the stats pages.
        detail.binding.pager.currentItem = 1
        // A null view, recycler or adapter counts as zero items, so the wait only ends once both
        // pages have rows.
        waitFor("both stats pages") { stats.all { it.view?.findViewById<RecyclerView>(R.id.stats_recycler)?.adapter?.itemCount ?: 0 > 0 } }
        // Only the first seven texts are compared: the heading, then three name and value pairs.
        assertEquals(listOf("Top scorer", "Kylian Mbappé", "8", "Lionel Messi", "7", "Julián Álvarez", "4"), texts(stats[0].requireView()).take(7))
        assertEquals(listOf("Goals scored", "France", "16", "Argentina", "15", "England", "13"), texts(stats[1].requireView()).take(7))
    }

    @Test
    fun theKnockoutPageShowsItsRoundsAndTheTreePansAndZooms() {
        val detail = openDetail()
        // Page index 3 is Knockout, the fourth tab listed above.
        detail.binding.pager.currentItem = 3
        // Swiping the pager is off on this page, so the bracket gets the horizontal drags.
        waitFor("the knockout page") { !detail.binding.pager.isUserInputEnabled }
        // Only read after the wait, once the knockout page has disabled pager input, which shows
        // it is the current page.
        val knockout = detail.page<KnockoutFragment>().binding
        assertEquals(View.VISIBLE, knockout.knockoutContainer.visibility)
        val layout = knockout.knockoutContainer.getChildAt(0) as KnockoutBracketLayout
        assertEquals(listOf("Round of 16", "Quarter-finals", "Semi-finals", "Final"), texts(layout.roundHeader))
        val board = layout.bracketBoard
        // The board also holds header and footer views, so only MatchCardView children are
        // counted.
        val cards = (0 until board.childCount).map { board.getChildAt(it) }.filterIsInstance<MatchCardView>()
        assertEquals(8 + 4 + 2, cards.size)
        // The first visible card is used because cards of other rounds may be on the board but
        // hidden.
        assertEquals(listOf("NED", "vs", "USA", "3 - 1", "Khalifa International Stadium"), texts(cards.first { it.visibility == View.VISIBLE }))

        // The final's tab: the final on top, the third-place match under it.
        layout.roundHeader.tabViews.let { (it[3] as View).performClick() }
        // Once the final's tab is chosen, every match card is hidden and the final and third-place
        // match move into the single header and footer.
        waitFor("the final's column") { cards.none { it.visibility == View.VISIBLE } }
        // single() fails if the board has no HeaderView or more than one.
        val header = (0 until board.childCount).map { board.getChildAt(it) }.filterIsInstance<HeaderView>().single()
        val footer = (0 until board.childCount).map { board.getChildAt(it) }.filterIsInstance<FooterView>().single()
        assertTrue(texts(header).containsAll(listOf("ARG", "FRA", "3 - 3", "Lusail Stadium")))
        assertTrue(texts(footer).containsAll(listOf("CRO", "MAR", "2 - 1")))

        // The toggle shows the whole tree, fitted; a pinch zooms it in, a drag then pans it.
        layout.toggleButton.performClick()
        // The pinch below is placed using pan.width and pan.height, so the wait also requires the
        // tree to be laid out.
        waitFor("the whole tree") { layout.freePanLayout.visibility == View.VISIBLE && layout.bracketView.width > 0 }
        val pan = layout.freePanLayout
        // The fitted tree starts at 100 percent.
        assertEquals(100, pan.getZoomPercent())
        // Fingers spread around the centre from 40 px apart to 20 px short of the full width. With
        // a width of 400 they start at 180 and 220 and end at 10 and 390.
        pinch(pan, pan.width / 2f, pan.height / 2f, 40f, pan.width - 20f)
        assertTrue(pan.getZoomPercent() > 100)
        // Zoomed in, the tree is taller than the page: an upward drag moves it up.
        val before = layout.bracketView.translationY
        // Drags from 20 px above the bottom to 20 px from the top. This only moves the tree
        // because the zoom made it taller than the page.
        drag(pan, pan.height - 20f, 20f)
        assertTrue(layout.bracketView.translationY < before)
    }

    @Test
    fun aNewerKnockoutJsonWithFewerTiesLeavesNoOldCardsOnTheBoard() {
        val detail = openDetail()
        detail.binding.pager.currentItem = 3
        waitFor("the knockout page") { !detail.binding.pager.isUserInputEnabled }
        val fragment = detail.page<KnockoutFragment>()
        val layout = fragment.binding.knockoutContainer.getChildAt(0) as KnockoutBracketLayout
        val board = layout.bracketBoard
        // The board's children are read again on each call, so the count reflects cards added or
        // removed after a reload.
        fun cards() = (0 until board.childCount).map { board.getChildAt(it) }.filterIsInstance<MatchCardView>()
        assertEquals(8 + 4 + 2, cards().size)

        // The remote settings bring the bracket once the round of 16 is off it.
        val json = JSONObject(detail.assets.open("knockoutdata.json").bufferedReader().use { it.readText() })
        val rounds = json.getJSONArray("rounds")
        // Removes the round whose stage is "1/8". first throws if the JSON has no such round.
        rounds.remove((0 until rounds.length()).first { rounds.getJSONObject(it).getString("stage") == "1/8" })
        val values = activatedRemoteValues()
        // Writes into the live object the client holds, so the next fetch reports this JSON as
        // fifa_knockouts.
        values.put("fifa_knockouts", json.toString())
        try {
            // The MultiCallback built on the fragment with 0 is cast without a check to the
            // listener type the task expects. The test depends on its completion making the page
            // use the new fifa_knockouts.
            @Suppress("UNCHECKED_CAST")
            RemoteConfigClient.getInstance().fetch().addOnCompleteListener(MultiCallback(fragment, 0) as OnCompleteListener<Void>)
            // Three round labels remain once the round of 16 is gone.
            waitFor("the new rounds") { texts(layout.roundHeader).size == 3 }
            // cards() counts hidden cards too, so 6 shows that the eight old round-of-16 cards
            // were removed from the board, not just hidden.
            assertEquals(4 + 2, cards().size)
        } finally {
            // The remote value and the AppConfig field are both reset, even when an assertion
            // fails, because both sit outside this test's objects.
            values.remove("fifa_knockouts")
            AppConfig.fifaKnockouts = ""
        }
    }

    @Test
    fun aTeamsJourneyListsItsMatchesThroughTheTournament() {
        val detail = openDetail()
        val bracket = detail.overview().binding.bracketView
        // The first tie's home team: the Netherlands.
        (bracket.getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
        // `== true` treats a missing fragment or dialog as not shown yet, so the wait keeps
        // polling instead of throwing.
        waitFor("the team's journey") { detail.overview().childFragmentManager.findFragmentByTag("team_journey")?.let { (it as DialogFragment).dialog?.isShowing } == true }
        val dialog = detail.overview().childFragmentManager.findFragmentByTag("team_journey") as DialogFragment
        // The texts are read from the dialog's own window, not the activity's window.
        val shown = texts(dialog.dialog!!.window!!.decorView)
        assertEquals("Netherlands", shown.first())
        // Out in the quarter-final on penalties, after winning its round of 16.
        assertTrue(shown.containsAll(listOf("Round of 16", "3 - 1", "USA", "Quarter-final", "2 - 2 (P)", "Argentina")))
    }

    @Test
    fun aMalformedKnockoutJsonEndsInTheEmptyAndErrorStates() {
        // A fetched fifa_knockouts that the parser rejects (the remote value wins over the asset).
        val values = activatedRemoteValues()
        // JSON cut off inside the first round, which the parser cannot read.
        values.put("fifa_knockouts", "{\"rounds\":[{")
        try {
            // openDetail is not used here because it waits for visible content, which never comes
            // with this JSON.
            val main = startAsReturningUser()
                main.findViewById<View>(R.id.league_card_action).performClick()
            val started = nextScreen(main)
            val detail = Robolectric.buildActivity(FifaWorldCupDetailActivity::class.java, started).setup().get()
            // The wait ends on the empty state instead of on the content.
            waitFor("the overview's empty state") { detail.overview().view != null && detail.overview().binding.emptyState.visibility == View.VISIBLE }
            assertEquals(View.GONE, detail.overview().binding.content.visibility)
            detail.binding.pager.currentItem = 3
            // page() is called inside the wait, so it only succeeds once the knockout fragment is
            // attached and has a view.
            waitFor("the knockout page's error") { detail.page<KnockoutFragment>().view != null && detail.page<KnockoutFragment>().binding.knockoutError.visibility == View.VISIBLE }
            assertEquals(View.GONE, detail.page<KnockoutFragment>().binding.knockoutContainer.visibility)
        } finally {
            values.remove("fifa_knockouts")
            AppConfig.fifaKnockouts = ""
        }
    }

    /** The remote-config stand-in's activated values, where a fetch puts what it brought. */
    private fun activatedRemoteValues(): JSONObject {
        val client = RemoteConfigClient.getInstance()
        // Follows client.activatedCache.container.values. Each field's object is returned by
        // reference, so puts and removes on the result change what the client itself holds.
        val cache = RemoteConfigClient::class.java.getField("activatedCache").get(client)
        val container = cache.javaClass.getField("container").apply { isAccessible = true }.get(cache)
        return container.javaClass.getField("values").apply { isAccessible = true }.get(container) as JSONObject
    }

    private fun event(downTime: Long, action: Int, vararg points: Pair<Float, Float>): MotionEvent {
        // One pointer per point, with ids 0, 1 and so on matching their index, all marked as
        // fingers.
        val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second; pressure = 1f; size = 1f } }
        // Every event of a gesture shares the same downTime while its event time is now, so the
        // view treats the events as one gesture.
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    /** Two fingers that start [from] apart around (x, y)... spread to [to] apart: a pinch out. */
    private fun pinch(view: View, x: Float, y: Float, from: Float, to: Float) {
        val down = SystemClock.uptimeMillis()
        // start is half the starting gap, so the fingers sit symmetrically at x minus start and x
        // plus start.
        val start = from / 2
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, x - start to y))
        // The pointer index shifted into the action bits tells the view that pointer 1, the second
        // finger, went down.
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - start to y, x + start to y))
        for (step in 1..10) {
            // Linear steps from the starting gap to the final gap. From 40 to 400, step 5 gives
            // (40 + 360 * 5 / 10) / 2 = 110 on each side.
            val half = (from + (to - from) * step / 10) / 2
            view.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, x - half to y, x + half to y))
        }
        val end = to / 2
        // Pointer 1 lifts first, then ACTION_UP ends the gesture with the remaining finger.
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - end to y, x + end to y))
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, x - end to y))
    }

    /** One finger dragged up or down the page's middle, from y [fromY] to [toY]. */
    private fun drag(view: View, fromY: Float, toY: Float) {
        val down = SystemClock.uptimeMillis()
        // The drag runs down the view's horizontal middle.
        val x = view.width / 2f
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, x to fromY))
        // Ten linear steps. From 380 to 20, step 1 lands at 380 - 36 = 344.
        for (step in 1..10) view.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, x to fromY + (toY - fromY) * step / 10))
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, x to toY))
    }
}
