/*
 * Runs one of many small UI and data tasks chosen by an integer id, each acting on a single
 * untyped target object. Ids 0 to 16 cast the target to the one type that id expects, then update
 * views, show a short toast, read or parse FIFA stats data, or group fixtures by date into a view
 * model. Any other id refreshes the live widget. Most branches return Unit, but id 1 returns a
 * FifaStatsPair and id 2 returns the asset text or null, so callers must know which id they passed
 * to use the result. A target of the wrong type for its id fails at the cast.
 */
package unnamed

import android.app.Application
import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.models.HomeChildFx
import com.example.footballlovers2.models.fifa.FifaStatCategory
import com.example.footballlovers2.models.fifa.FifaStatsResponse
import com.example.footballlovers2.models.fifa.FifaStatsTab
import com.example.footballlovers2.models.fixturesInRange.DataFxInRangeTeam
import com.example.footballlovers2.ui.feedback.FeedbackFragment
import com.example.footballlovers2.ui.fixturedetails.StatsFragment
import com.example.footballlovers2.ui.onboarding.OnBoardingFragment
import com.example.footballlovers2.ui.search.SearchFragment
import com.example.footballlovers2.ui.settings.SettingsFragment
import com.example.footballlovers2.utils.FifaStatsJsonParser
import com.soccer.football.livescores.news.R
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda whose body is selected by [taskId]; [target] is the object the body works on.
 */
class ActionSuspendLambda(val target: Any?, completion: Continuation<*>?, val taskId: Int) :
    suspend (CoroutineScope) -> Any? {

    // Each invocation runs on its own continuation, so the completion passed here is not kept.
    // Every body casts target to the type its taskId expects.
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Each branch returns directly, so control reaches the widget refresh below only for ids
        // outside 0 to 16.
        when (taskId) {
            0 -> {
                // Marks the details field with an error and moves focus to it, so the missing
                // input is shown where it belongs.
                val fragment: FeedbackFragment = target as FeedbackFragment
                fragment.binding.detailsInput.setError("Please provide some detail")
                fragment.binding.detailsInput.requestFocus()
                return Unit
            }
            1 -> {
                val parser = FifaStatsJsonParser
                // parse gives a nullable response, and that possibly null value is passed
                // unchanged to both category lookups, so the lookups decide what an unparsable
                // string yields.
                val response: FifaStatsResponse? = parser.parse(target as String)
                val playerCategories: List<FifaStatCategory> = parser.categoriesForTab(response, FifaStatsTab.PLAYER)
                val teamCategories: List<FifaStatCategory> = parser.categoriesForTab(response, FifaStatsTab.TEAM)
                // Player categories come first and team categories second in the returned pair.
                return FifaStatsPair(
                    playerCategories,
                    teamCategories
                )
            }
            2 -> {
                try {
                    val stream =
                        (target as AppViewModel).getApplication<Application>().assets
                            .open("fifa_table_default.xml")
                    // The asset is decoded as UTF-8 through an 8192-char buffer; use closes the
                    // reader, and with it the asset stream, even when readText throws.
                    val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192)
                    return reader.use { it.readText() }
                } catch (e: Exception) {
                    // Any failure, such as a missing asset, a read error or a target of the wrong
                    // type, yields null instead of propagating.
                    return null
                }
            }
            3 -> {
                (target as Dialog).dismiss()
                return Unit
            }
            4 -> {
                // Duration 0 is Toast.LENGTH_SHORT; ids 4, 5, 7 and 16 show this same message and
                // differ only in the adapter type that supplies the context.
                Toast.makeText(
                    (target as FixturesListAdapter).activity,
                    "Can't set alarm, please reduce time for alarm", 0
                ).show()
                return Unit
            }
            5 -> {
                Toast.makeText(
                    (target as FixturesExpandableAdapter).context,
                    "Can't set alarm, please reduce time for alarm", 0
                ).show()
                return Unit
            }
            6 -> {
                // Rebuilds fixturesByDate from viewModel.fixtures: first the distinct date keys,
                // then for each key the fixtures starting on it, each mapped to a HomeChildFx. The
                // view model's own collections are changed in place.
                val viewModel: FixturesViewModel = target as FixturesViewModel
                val fixturesByDate = viewModel.fixturesByDate
                val dates = viewModel.dates
                val fixtures = viewModel.fixtures
                // Collect the distinct dates (the part before the space in starting_at)
                for (team: DataFxInRangeTeam in fixtures) {
                    Log.i(
                        "gt_all_fixture_date",
                        "DATE/TIME: " + team.starting_at
                    )
                    // Splitting on a space keeps the text before the first space; a value with no
                    // space is kept whole and a null starting_at is skipped. dates is not cleared
                    // here, so keys from earlier runs stay and the contains check keeps each key
                    // once.
                    val date: String? = team.starting_at?.split(" ")?.getOrNull(0)
                    if (date != null && !dates.contains(date.toString())) {
                        dates.add(date.toString())
                    }
                }
                // Keys are sorted as plain strings, and fixturesByDate is filled in that order.
                dates.sort()
                Log.i("TAG__", "ALL Fixtures: " + fixtures.size + " tileList: " + dates.size)
                for (dateTitle: String in dates) {
                    val matchesInDate: MutableList<DataFxInRangeTeam> = ArrayList()
                    // Every fixture is scanned again for each date with the same split rule, so
                    // the work grows with dates times fixtures.
                    for (fixture: DataFxInRangeTeam in fixtures) {
                        val startDate: String? = fixture.starting_at?.split(" ")?.getOrNull(0)
                        if (startDate == dateTitle) {
                            matchesInDate.add(fixture)
                        }
                    }
                    for (fixture: DataFxInRangeTeam in fixtures) {
                        Log.i(
                            "TAG__",
                            "start date: " + fixture.starting_at + " TitleDate: " + dateTitle
                        )
                    }
                    Log.i(
                        "TAG__",
                        "matchesInDate: " + matchesInDate
                    )
                    val childList: MutableList<HomeChildFx> = ArrayList()
                    for (match: DataFxInRangeTeam in matchesInDate) {
                        val participants = match.participants
                        var fx: HomeChildFx? = null
                        if (participants != null) {
                            if (!participants.isEmpty()) {
                                // A fixture becomes a row only with at least two participants
                                // whose first and second entries are non-null; any further
                                // participants are ignored.
                                if (participants.size >= 2) {
                                    val home = participants.getOrNull(0)
                                    val away = participants.getOrNull(1)
                                    if (home != null && away != null) {
                                        // Last known period minutes, "L" when none is set
                                        var mins = "L"
                                        val periods = match.periods
                                        if (periods != null) {
                                            // The last period with non-null minutes wins: minutes
                                            // 45 then null gives "45", and 45 then 90 gives "90".
                                            for (period in periods) {
                                                if (period.minutes != null) {
                                                    mins = period.minutes!!.toString()
                                                }
                                            }
                                        }
                                        Log.i("TAG__", "mins: $mins")
                                        // The first participant is the local side only when its
                                        // meta location is "home"; otherwise, including a null
                                        // meta, the second participant becomes local and the first
                                        // becomes the visitor.
                                        val homeIsLocal = home.meta?.location == "home"
                                        // Ids and dates are turned into text with toString, so a
                                        // null league id or starting_at becomes the text "null";
                                        // the false argument is a fixed value for every row.
                                        val child = HomeChildFx(
                                            match.id.toString(),
                                            (match.state?.state).toString(),
                                            if (homeIsLocal) home else away,
                                            if (homeIsLocal) home.id else away.id,
                                            if (!homeIsLocal) home else away,
                                            if (!homeIsLocal) home.id else away.id,
                                            match.scores,
                                            false,
                                            (match.league?.id).toString(),
                                            match.starting_at.toString(),
                                            mins,
                                            match.starting_at_timestamp.toString(),
                                            match.league?.name,
                                            match.state,
                                            match.season_id?.toInt()
                                        )
                                        fx = child
                                    } else {
                                        Log.w(
                                            "TAG__",
                                            "Skipping fixture " + match.id + ": participants list has null elements"
                                        )
                                    }
                                } else {
                                    // Reached only when the list holds exactly one participant, so
                                    // the logged size is 1.
                                    Log.w(
                                        "TAG__",
                                        "Skipping fixture " + match.id + ": participants list is null, empty, or has less than 2 elements (size: " + participants.size + ")"
                                    )
                                }
                            } else {
                                // Reached only for an empty list, so the logged size is 0.
                                Log.w(
                                    "TAG__",
                                    "Skipping fixture " + match.id + ": participants list is null, empty, or has less than 2 elements (size: " + participants.size + ")"
                                )
                            }
                        } else {
                            // A null list has no size, so 0 is logged in its place.
                            Log.w(
                                "TAG__",
                                "Skipping fixture " + match.id + ": participants list is null, empty, or has less than 2 elements (size: " + 0 + ")"
                            )
                        }
                        // Skipped fixtures leave fx null and add nothing to the date's list.
                        if (fx != null) {
                            childList.add(fx)
                        }
                    }
                    val dateList: MutableList<HomeChildFx> = childList.toMutableList()
                    for (child: HomeChildFx in dateList) {
                        Log.i(
                            "TAG__",
                            "DATA:\nVis team name: " + child.visitorteam?.name +
                                " Local team name: " + child.localteam?.name + ' '
                        )
                    }
                    // put replaces any list stored under the same date by an earlier run; a date
                    // whose fixtures were all skipped still gets an empty list.
                    fixturesByDate.put(dateTitle, dateList)
                }
                Log.i(
                    "TAG__",
                    "populateLeagueFixtures: Has Populated " + fixturesByDate.size
                )
                // populated is set only after every date has been stored, so anything reacting to
                // it sees the complete map.
                viewModel.populated.postValue(true)
                return Unit
            }
            7 -> {
                Toast.makeText(
                    (target as FixtureExpandableAdapter).context,
                    "Can't set alarm, please reduce time for alarm", 0
                ).show()
                return Unit
            }
            8 -> {
                val fragment: OnBoardingFragment = target as OnBoardingFragment
                // Both branches hand the same teams list to the adapter; only the empty view's
                // visibility depends on whether that list is empty.
                if (fragment.viewModel.teams.isEmpty()) {
                    fragment.adapter
                        .setItems(fragment.viewModel.teams)
                    fragment.binding.emptyView.setVisibility(View.VISIBLE)
                } else {
                    fragment.adapter
                        .setItems(fragment.viewModel.teams)
                    fragment.binding.emptyView.setVisibility(View.GONE)
                }
                fragment.inputChanged = false
                return Unit
            }
            9 -> {
                // The cast allows a null activity, which is passed on as it is.
                LoadingDialogHolder.hideLoading(target as FragmentActivity?)
                return Unit
            }
            10 -> {
                val fragment = target as SearchFragment
                fragment.showProgress.update(true)
                fragment.isLoading = false
                return Unit
            }
            11 -> {
                val fragment = target as SecondTabFragment
                // The loading view is hidden before the list is refreshed; id 12 does the same for
                // the first tab fragment.
                fragment.binding.loadingView.setVisibility(View.GONE)
                fragment.refreshList()
                return Unit
            }
            12 -> {
                val fragment = target as FirstTabFragment
                fragment.binding.loadingView.setVisibility(View.GONE)
                fragment.refreshList()
                return Unit
            }
            13 -> {
                (target as OnboardingViewModel).loading.postValue(true)
                return Unit
            }
            14 -> {
                val fragment: Fragment = target as SettingsFragment
                // Requires the fragment to be attached to a MainActivity, since a null or other
                // activity makes the cast throw; the message comes from the fragment's string
                // resources.
                val activity = fragment.activity
                Toast.makeText(
                    (activity as MainActivity).applicationContext,
                    fragment.getString(R.string.links_are_down), 0
                ).show()
                return Unit
            }
            15 -> {
                val fragment = target as StatsFragment
                // Shows whatever list the fragment currently holds in pendingStatsList.
                fragment.showStats(fragment.pendingStatsList)
                return Unit
            }
            16 -> {
                Toast.makeText(
                    (target as FixturesExpandableAdapter).context,
                    "Can't set alarm, please reduce time for alarm", 0
                ).show()
                return Unit
            }
        }
        // The target must be a non-null WidgetViewsFactory.
        val ctx = (target as WidgetViewsFactory).context
        // Reached for every taskId without a branch above, such as 17 or -1.
        TimeZoneUtils.refreshLiveWidget(ctx)
        return Unit
    }

}
