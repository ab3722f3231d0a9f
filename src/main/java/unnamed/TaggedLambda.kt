/*
 * Packs many unrelated single-argument callbacks into one function object. The integer tag picks a
 * branch of a when expression; that branch casts target to the type it needs, then casts p1 and
 * applies it. The branches render self-referencing collections and maps as strings, refresh
 * fragments on Boolean signals, set up the lineup and live-match screens, launch a pending
 * resolution intent, fill serial descriptor builders, and copy remote config values into
 * RemoteSettings. The branches share only the two constructor values, so the tag and the target
 * type must agree when the object is built, and a mismatch shows up only as a ClassCastException
 * on the first invoke.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.example.footballlovers2.activities.FifaWorldCupDetailActivity
import com.example.footballlovers2.activities.HighlightsViewActivity
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.models.common.MatchBase
import com.example.footballlovers2.models.fixturesResponseNew.MatchSubstitution
import com.example.footballlovers2.models.fixturesResponseNew.SubstitutePlayers
import com.example.footballlovers2.ui.alarm.AlarmFragment
import com.example.footballlovers2.ui.fifa_world_cup.FifaWorldCupFragment
import com.example.footballlovers2.ui.fixturedetails.LineUpFragment
import com.example.footballlovers2.ui.home.live.LiveMatchesFragment
import com.example.footballlovers2.ui.leaguedetails.LeagueDetailsFragment
import com.example.footballlovers2.ui.settings.LanguageSelectionFragment
import com.google.gson.Gson
import com.inmobi.media.Bh
import com.inmobi.media.I2
import com.inmobi.media.La
import com.inmobi.media.Q5
import com.inmobi.media.m4
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonElement
import org.json.JSONException
import org.json.JSONObject

/**
 * Single-argument callback whose behaviour is selected by [tag]; [target] is the object the callback acts on.
 */
class TaggedLambda(
    val target: Any?,
    val tag: Int
) : (Any?) -> Any? {
    /**
     * Fixes the tag at 21, so invoking this instance completes target with null and ignores p1.
     * The second argument only selects this overload and is not stored.
     */
    constructor(target: CompletionTarget, unusedMarker: CompletionSource) : this(target, 21)
    /**
     * Fixes the tag at 19 with the activity as target, so p1 must then be a PendingResolution. The
     * first argument only selects this overload and is not stored.
     */
    constructor(unusedMarker: ActivityBinder, target: MainActivity) : this(target, 19)

    /**
     * Dispatches on tag. Each branch casts target and p1 to its own types, so a p1 of the wrong
     * type throws ClassCastException instead of being ignored. Most branches return Unit; tags 0,
     * 2 and 23 return strings, and several return whatever a delegate returns.
     */
    override fun invoke(p1: Any?): Any? {
        val activity = target
        return when (tag) {
            // Renders one collection element for a joined string. An element that is the
            // collection itself prints as a placeholder, which stops a self-containing collection
            // from recursing through toString. For example, a list holding 1 and itself renders
            // its elements as 1 and (this Collection).
            0 -> if (p1 === activity as AbstractCollection<*>) "(this Collection)" else p1.toString()
            // Passes the JSON element to the NameStack together with its last name. last() throws
            // NoSuchElementException on an empty list, so names must hold at least one entry
            // before this tag is invoked.
            1 -> {
                (activity as NameStack).handle(p1 as JsonElement, activity.names.last() as String)
                Unit
            }
            // Builds key=value for one map entry and swaps in a placeholder wherever the key or
            // the value is the map itself, so a map that contains itself does not recurse. An
            // entry with key a whose value is the map renders as a=(this Map).
            2 -> {
                val map = activity as AbstractMap<*, *>
                val entry = p1 as Map.Entry<*, *>
                val sb = StringBuilder()
                val key = entry.key
                sb.append(if (key === map) "(this Map)" else key.toString())
                sb.append('=')
                val value = entry.value
                sb.append(if (value === map) "(this Map)" else value.toString())
                sb.toString()
            }
            // Runs on the fixture data signal. Only true clears the processing flag and builds the
            // expandable list. Any exception from those two steps is caught and dropped, which
            // leaves the screen as it was.
            3 -> {
                val fixtureFragment = activity as FixtureFragment
                val hasPopulate = p1 as Boolean
                Log.i("fixture_response_chck", "hasPopulate: $hasPopulate")
                if (hasPopulate) {
                    try {
                        // postValue hands the update to the main thread, so this works whichever
                        // thread delivers p1. The flag is cleared before the list is built.
                        fixtureFragment.fixtureViewModel.processingState.postValue(false)
                        fixtureFragment.setupExpandableListView()
                    } catch (_: Exception) {
                    }
                }
                Unit
            }
            // When true, refills the adapter from the parent AlarmFragment's saved teams and
            // reattaches it. False does nothing. The fragment must be a child of AlarmFragment, or
            // the cast throws.
            4 -> {
                val visible = p1 as Boolean
                val alarmTeamsFragment = activity as AlarmTeamsFragment
                if (visible) {
                    val alarmTeamsAdapter = alarmTeamsFragment.adapter
                    val parentFragment = alarmTeamsFragment.parentFragment as AlarmFragment
                    val saved = parentFragment.viewModel.alarmTeams
                    alarmTeamsAdapter.setTeams(saved)
                    // The fragment itself becomes the adapter's listener, so item events from the
                    // list go back to it.
                    alarmTeamsFragment.adapter.listener = activity as AlarmTeamsFragment
                    alarmTeamsFragment.binding.rvAlarmTeams.adapter = alarmTeamsFragment.adapter
                    val parentFragment2 = alarmTeamsFragment.parentFragment as AlarmFragment
                    val isEmpty = parentFragment2.viewModel.alarmTeams.isEmpty()
                    // An empty saved list hides the list (8 is View.GONE) and shows the
                    // placeholder (0 is View.VISIBLE). A non-empty list leaves both visibilities
                    // untouched.
                    if (isEmpty) {
                        alarmTeamsFragment.binding.rvAlarmTeams.visibility = 8
                        alarmTeamsFragment.binding.teamsPlaceholder.visibility = 0
                    }
                }
                Unit
            }
            // Returns whatever Bh.a returns for target and p1.
            5 -> {
                Bh.a(activity as Set<*>, p1 as m4)
            }
            // Same shape as tag 3, applied to the world cup matches screen: true clears that view
            // model's processing flag and builds the list, and exceptions are dropped.
            6 -> {
                val fifaWorldCupFragment = activity as FifaWorldCupFragment
                val hasPopulate = p1 as Boolean
                Log.i("fixture_response_chck", "hasPopulate: $hasPopulate")
                if (hasPopulate) {
                    try {
                        fifaWorldCupFragment.matchesViewModel.processingState.postValue(false)
                        fifaWorldCupFragment.setupExpandableListView()
                    } catch (_: Exception) {
                    }
                }
                Unit
            }
            // Opens a highlight link. The event name is recorded through logEvent only when the
            // host is FifaWorldCupDetailActivity. HighlightsViewActivity then starts with the URL
            // and a flag set to true for direct playback. requireContext throws
            // IllegalStateException if the fragment is not attached.
            7 -> {
                val fragment = activity as Fragment
                val link = p1 as String
                val activityWorldCup = fragment.activity as? FifaWorldCupDetailActivity
                activityWorldCup?.logEvent("world_cup_detail_highlights_item")
                val intent = Intent(fragment.requireContext(), HighlightsViewActivity::class.java)
                intent.putExtra("highlight_url", link)
                intent.putExtra("play_youtube_directly", true)
                fragment.startActivity(intent)
                Unit
            }
            // Tags 8 to 11 share one shape: a Boolean signal triggers a reload of the target only
            // when it is true.
            8 -> {
                var event = activity as ContentRefresher
                // Compares with == true instead of casting, so a null or non-Boolean p1 is simply
                // ignored.
                if (p1 == true) {
                    event.refresh()
                }
                Unit
            }
            9 -> {
                var event = activity as FifaWorldCupOverviewFragment
                // Also compares with == true, so a null p1 does nothing here.
                if (p1 == true) {
                    event.loadOverview()
                }
                Unit
            }
            10 -> {
                val diff = activity as DataLoader
                // Unlike tags 8 and 9, this branch casts p1, so a null or non-Boolean p1 throws
                // instead of being ignored.
                val items = p1 as Boolean
                if (items) {
                    diff.load()
                }
                Unit
            }
            11 -> {
                val event = activity as FollowingTeamsFragment
                // The cast throws on a null p1, as in tag 10.
                val tabIndex = p1 as Boolean
                if (tabIndex) {
                    event.setupExpandableList()
                }
                Unit
            }
            // Returns a new BoundAction built from the fixed selector 1, the state owner and the
            // event.
            12 -> {
                val fragment = activity as StateOwner
                val state = p1 as StateEvent
                BoundAction(1, fragment, state)
            }
            // Returns target unchanged and ignores p1, so this tag acts as a constant function.
            13 -> activity
            // Returns the result of La.a on target and p1.
            14 -> La.a(activity as La, p1 as I2)
            // Assigns the picked string to the fragment's selectedLanguage; p1 must be a String.
            15 -> {
                (activity as LanguageSelectionFragment).selectedLanguage = p1 as String
                Unit
            }
            16 -> {
                val fragment = activity as Fragment
                val isSubscribed = p1 as Boolean
                // The parent must be LeagueDetailsFragment. The league id is read here, before the
                // launch, so the task loads the league that is selected at this moment.
                if (isSubscribed) {
                    val leagueFragment = fragment.parentFragment as LeagueDetailsFragment
                    val selectedLeagueId = leagueFragment.detailsViewModel
                    val leagueSlug = selectedLeagueId.leagueId
                    // The load runs on the background dispatcher inside the scope of the league's
                    // LeagueFixturesViewModel, so it belongs to that view model's scope. It starts only when
                    // p1 is true.
                    val viewModelScope = selectedLeagueId.viewModelScope
                    Coroutines.launchTask(
                        viewModelScope,
                        Dispatchers.IO,
                        LeagueLoadTask(leagueSlug, selectedLeagueId, null, 20),
                        2
                    )
                }
                Unit
            }
            // When p1 is true, rebuilds the whole lineup tab. It clears both pitch containers,
            // works out each side's formation, and splits the lineup rows into home and away
            // player lists. It then asks the LineUpViewModel to load both teams, launches the
            // pitch drawing once, fills the bench and substitution lists, and decides which
            // sections and which placeholder are visible. False, or a fixture without formations,
            // hides the lineup content, the ads and the bench, and shows the placeholder.
            17 -> {
                val fragment = activity as LineUpFragment
                val lineUpModel2 = fragment.otherBindingLazy
                val lineUpModel1 = fragment.lineupBindingLazy
                val matchId = fragment.lineUpViewModelLazy
                val isLive = p1 as Boolean

                if (isLive) {
                    Log.i("check_flow_lineup", "onViewCreated: ")
                    val binding = fragment.binding
                    val substitutes = fragment.benchPlayers
                    // Both containers are emptied first, so views from an earlier signal do not
                    // remain under new ones.
                    binding.llContainer.removeAllViews()
                    fragment.binding.llContainer2.removeAllViews()
                    val match = fragment.viewModel.fixtureInfo
                    val formations = match?.formations
                    if (formations == null || formations.isEmpty()) {
                        Log.i("Squad_TAG1", "simple: else")
                        fragment.binding.lineupContent.visibility = 8
                        fragment.binding.lineupPlaceholder.visibility = 0
                        fragment.hideAdLayouts()
                        fragment.binding.subsParent.visibility = 8
                    } else {
                        // The defaults take team A from the second formation entry and team B from
                        // the first; the loop then overrides them by location. With entries [away
                        // 4-3-3, home 4-4-2], team A gets 4-4-2 and team B gets 4-3-3. Any
                        // location other than home goes to team B, and a single-entry list leaves
                        // team A null unless that entry is home.
                        var teamAFormation = formations.getOrNull(1)?.formation
                        var teamBFormation = formations.getOrNull(0)?.formation
                        for (formation in formations) {
                            if (formation.location == "home") {
                                teamAFormation = formation.formation
                            } else {
                                teamBFormation = formation.formation
                            }
                        }
                        // A row becomes a LineupPlayer only when it has both a formation position
                        // and a player id, so rows without a position are skipped. A missing
                        // jersey number becomes 0.
                        var positionedPlayers = ArrayList<LineupPlayer>()
                        var secondTeamPlayers = ArrayList<LineupPlayer>()
                        val lineups = fragment.viewModel.fixtureInfo?.lineups
                        if (lineups != null) {
                            for (lineup in lineups) {
                                val lineupTeamId = lineup.team_id
                                val homeTeamId = fragment.viewModel.fixtureInfo?.participants?.get(0)?.id
                                // A row counts as home when its team id equals the first
                                // participant's id. Every other row goes to the second list,
                                // including one whose team matches neither participant.
                                if (lineupTeamId == homeTeamId) {
                                    Log.i("Squad_TAG1", "Position: " + lineup.formation_position)
                                    val formationPosition = lineup.formation_position
                                    if (formationPosition != null) {
                                        Log.i("Squad_TAG1", "f_pos: $formationPosition")
                                        val playerId = lineup.player_id
                                        if (playerId != null) {
                                            Log.i("Squad_TAG1", "it2: $playerId")
                                            lineup.player?.image_path
                                            val player = LineupPlayer(
                                                lineup.player_name,
                                                lineup.jersey_number ?: 0,
                                                playerId,
                                                lineup.api_player_key
                                            )
                                            Log.i("Squad_TAG1", "it3: $player")
                                            positionedPlayers.add(player)
                                        }
                                    }
                                } else {
                                    Log.i("Squad_TAG1", "Position2: " + lineup.formation_position)
                                    if (lineup.formation_position != null) {
                                        val playerId = lineup.player_id
                                        if (playerId != null) {
                                            lineup.player?.image_path
                                            secondTeamPlayers.add(
                                                LineupPlayer(
                                                    lineup.player_name,
                                                    lineup.jersey_number ?: 0,
                                                    playerId,
                                                    lineup.api_player_key
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        Log.i("Squad_TAG1", "Line A: $positionedPlayers")
                        Log.i("Squad_TAG1", "Line B: $secondTeamPlayers")

                        // Team A is paired with participant 0 and team B with participant 1,
                        // matching the home test above.
                        val teamAName = fragment.viewModel.fixtureInfo?.participants?.get(0)?.name
                        val teamAPlayers1 = TeamLineup(teamAName, teamAFormation, positionedPlayers)
                        val teamBName = fragment.viewModel.fixtureInfo?.participants?.get(1)?.name
                        val teamBPlayers1 = TeamLineup(teamBName, teamBFormation, secondTeamPlayers)

                        fragment.requestedTeams.clear()
                        // Loads the team of the first lineup row, then the team of the last row.
                        // Each load sits in its own try, so an IndexOutOfBoundsException in one
                        // does not stop the other. With 22 rows, the second load uses index 21.
                        try {
                            val teamId = fragment.viewModel.fixtureInfo?.lineups?.get(0)?.team_id
                            (matchId.value as LineUpViewModel).loadTeam(teamId.toString())
                        } catch (e: IndexOutOfBoundsException) {
                        }
                        try {
                            val lineupsList = fragment.viewModel.fixtureInfo?.lineups
                            val index = if (fragment.viewModel.fixtureInfo?.lineups != null) {
                                (fragment.viewModel.fixtureInfo?.lineups?.size ?: 1) - 1
                            } else {
                                1
                            }
                            val teamId = lineupsList?.get(index)?.team_id
                            (matchId.value as LineUpViewModel).loadTeam(teamId.toString())
                        } catch (e: IndexOutOfBoundsException) {
                        }
                        // The drawing task takes the host activity, so nothing in this block runs
                        // while the fragment is detached.
                        val fragmentActivity = fragment.activity
                        if (fragmentActivity != null) {
                            // The pitch is drawn when at least one side has a non-empty formation
                            // string.
                            if (!teamAFormation.isNullOrEmpty() || !teamBFormation.isNullOrEmpty()) {
                                Log.i("check_flow_lineup", "not null: ")
                                // isLoaded is set before the launch, so the drawing task is
                                // launched at most once per fragment instance. Later true signals
                                // skip the launch but still refresh the benches and substitutions.
                                if (!fragment.isLoaded) {
                                    fragment.isLoaded = true
                                    Coroutines.launchTask(
                                        ScopeFactory.create(DispatcherHolder.dispatcher),
                                        null,
                                        LineupDrawTask(teamAPlayers1, teamBPlayers1, fragment, fragmentActivity, null, 10),
                                        3
                                    )
                                }
                            } else {
                                // Neither side has a formation, so the pitch, ads and bench are
                                // hidden and the placeholder is shown.
                                Log.i("check_flow_lineup", "Null: ")
                                fragment.binding.lineupContent.visibility = 8
                                fragment.binding.lineupPlaceholder.visibility = 0
                                fragment.hideAdLayouts()
                                fragment.binding.subsParent.visibility = 8
                            }
                        }

                        // The bench list is rebuilt from the fixture's bench_substitutes on every
                        // signal. It is then split by isHome into separate home and away lists for
                        // the two bench adapters.
                        substitutes.clear()
                        fragment.viewModel.fixtureInfo?.let { match -> match.bench_substitutes?.let { substitutes.addAll(it) } }
                        if (substitutes.isNotEmpty()) {
                            Log.d("lineupfragment", "setUpSubsRecycler: not empty ")
                            fragment.binding.subsParent.visibility = 0
                        } else {
                            Log.d("lineupfragment", "setUpSubsRecycler: empty")
                        }
                        val homeSubs = ArrayList<SubstitutePlayers>()
                        for (sub in substitutes) {
                            if (sub.isHome) {
                                homeSubs.add(sub)
                            }
                        }
                        val awaySubs = ArrayList<SubstitutePlayers>()
                        for (sub in substitutes) {
                            if (!sub.isHome) {
                                awaySubs.add(sub)
                            }
                        }
                        // Each bench adapter's list is replaced in place and the adapter is
                        // notified, and then the adapters are attached to their RecyclerViews.
                        val homeBench = lineUpModel1.value as ProviderWrapper
                        val homeBenchList = homeSubs.toMutableList()
                        homeBench.players.clear()
                        homeBench.players.addAll(homeBenchList)
                        homeBench.notifyDataSetChanged()
                        val awayBench = lineUpModel2.value as ProviderWrapper
                        val awayBenchList = awaySubs.toMutableList()
                        awayBench.players.clear()
                        awayBench.players.addAll(awayBenchList)
                        awayBench.notifyDataSetChanged()
                        fragment.binding.rvLocalTeam.adapter = lineUpModel1.value as ProviderWrapper
                        fragment.binding.rvVisitorTeam.adapter = lineUpModel2.value as ProviderWrapper
                        // With no bench players, the bench is hidden, and the placeholder is shown
                        // only if the lineup content is not visible (0 is View.VISIBLE). Any bench
                        // player shows the bench and hides the placeholder, even when the pitch
                        // itself is hidden.
                        if (homeSubs.isEmpty() && awaySubs.isEmpty()) {
                            Log.d("lineupfragment", "setUpSubsRecycler: it is empty ")
                            fragment.binding.subsParent.visibility = 8
                            if (fragment.binding.lineupContent.visibility != 0) {
                                fragment.binding.lineupPlaceholder.visibility = 0
                            }
                        } else {
                            fragment.binding.subsParent.visibility = 0
                            fragment.binding.lineupPlaceholder.visibility = 8
                        }

                        // Match substitutions are split by isHome in the same way as the bench.
                        // The section is hidden when both sides are empty. Otherwise both adapters
                        // are attached and their item lists are replaced and notified.
                        val substitutions = fragment.viewModel.fixtureInfo?.match_substitutions ?: emptyList()
                        val substitutionHome = ArrayList<MatchSubstitution>()
                        for (substitution in substitutions) {
                            if (substitution.isHome) {
                                substitutionHome.add(substitution)
                            }
                        }
                        val substitutionAway = ArrayList<MatchSubstitution>()
                        for (substitution in substitutions) {
                            if (!substitution.isHome) {
                                substitutionAway.add(substitution)
                            }
                        }
                        if (substitutionHome.isEmpty() && substitutionAway.isEmpty()) {
                            (fragment.binding.matchSubstitutionsSection.root).visibility = 8
                        } else {
                            (fragment.binding.matchSubstitutionsSection.root).visibility = 0
                            (fragment.binding.matchSubstitutionsSection.rvHomeSubstitutions).adapter =
                                fragment.homeSlotsHolder
                            (fragment.binding.matchSubstitutionsSection.rvAwaySubstitutions).adapter =
                                fragment.awaySlotsHolder
                            fragment.homeSlotsHolder.items.clear()
                            fragment.homeSlotsHolder.items.addAll(substitutionHome)
                            fragment.homeSlotsHolder.notifyDataSetChanged()
                            fragment.awaySlotsHolder.items.clear()
                            fragment.awaySlotsHolder.items.addAll(substitutionAway)
                            fragment.awaySlotsHolder.notifyDataSetChanged()
                        }
                        // Runs last, so it overrides the bench step above. When no row had a
                        // formation position, the pitch and ads are hidden and the placeholder is
                        // shown, even if benches exist.
                        if (positionedPlayers.isEmpty() && secondTeamPlayers.isEmpty()) {
                            Log.d("lineupfragment", "onViewCreated: lines ab size == 0")
                            fragment.binding.lineupContent.visibility = 8
                            fragment.hideAdLayouts()
                            fragment.binding.lineupPlaceholder.visibility = 0
                        }
                    }
                } else {
                    // A false signal shows only the placeholder, and nothing from the fixture is
                    // read.
                    Log.i("check_flow_lineup", "not obserbed: ")
                    fragment.binding.lineupContent.visibility = 8
                    fragment.binding.lineupPlaceholder.visibility = 0
                    fragment.hideAdLayouts()
                    fragment.binding.subsParent.visibility = 8
                }
                Unit
            }
            // When p1 is true and the host is MainActivity, builds the live matches list. It hides
            // the empty view, styles the dividers, creates a LiveMatchesAdapter from the view
            // model's leagues and matches, and expands every group. It then hides the loading view
            // and shows the empty view only when there are no leagues. Exceptions anywhere in the
            // block are dropped.
            18 -> {
                val fragment = activity as LiveMatchesFragment
                if (p1 as Boolean) {
                    try {
                        val hostActivity = fragment.activity
                        if (hostActivity != null &&
                            hostActivity is MainActivity
                        ) {
                            fragment.getBinding().emptyView.visibility = 8
                            val matchesList = fragment.getBinding().matchesList
                            matchesList.setGroupIndicator(null)
                            matchesList.setDivider(ReceiverRegistry.getDrawable(hostActivity, android.R.color.transparent))
                            matchesList.setChildDivider(
                                ReceiverRegistry.getDrawable(
                                    hostActivity,
                                    R.color.toolbar
                                )
                            )
                            val liveMatchAdapterNew = LiveMatchesAdapter(
                                hostActivity,
                                fragment.getViewModel().leagues,
                                fragment.getViewModel().matchesByLeague,
                                false
                            )
                            // The fragment is both the adapter's listener and its owner, so the
                            // adapter is reachable through fragment.adapter below.
                            liveMatchAdapterNew.listener = fragment
                            fragment.adapter = liveMatchAdapterNew
                            // When matches exist, onMatchesAvailable runs before the adapter is
                            // attached; when there are none, the header is hidden.
                            if (fragment.getViewModel().matchesByLeague.isEmpty()) {
                                fragment.getBinding().headerView.visibility = 8
                            } else {
                                fragment.onMatchesAvailable()
                            }
                            matchesList.setAdapter(fragment.adapter)
                            // Expands every group so that matches show without a tap; with 3
                            // league groups, indices 0, 1 and 2 are expanded. The adapter was
                            // assigned just above, so the !! holds.
                            val groupCount = fragment.adapter!!.groups.size
                            for (i in 0 until groupCount) {
                                matchesList.expandGroup(i)
                            }
                            fragment.getBinding().loadingView.visibility = 8
                            fragment.getBinding().emptyView.visibility =
                                if (fragment.getViewModel().leagues.isEmpty()) 0 else 8
                        }
                    } catch (_: Exception) {
                    }
                }
                Unit
            }
            // Launches the pending resolution's intent sender for a result, and the result comes
            // back to the activity under request code 1000. The launch goes ahead only when status
            // is 2 and an intent is present.
            19 -> {
                val componentActivity: ComponentActivity = activity as MainActivity
                val hiltViewModel = p1 as PendingResolution
                if (hiltViewModel.status == 2) {
                    val pendingIntent = hiltViewModel.pendingIntent
                    if (pendingIntent != null) {
                        try {
                            if (!hiltViewModel.launched) {
                                // launched is set before the call, so a second delivery of the
                                // same object does nothing. A send that throws SendIntentException
                                // also counts as launched and is not retried.
                                hiltViewModel.launched = true
                                componentActivity.startIntentSenderForResult(
                                    pendingIntent.intentSender,
                                    1000,
                                    null,
                                    0,
                                    0,
                                    0,
                                    null
                                )
                            }
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                        }
                    }
                }
                Unit
            }
            // Returns the mapper's result for the Int in p1.
            20 -> {
                val hiltViewModel1 = activity as IntMapper
                val staggeredGridSpanCount = p1 as Int
                hiltViewModel1.map(staggeredGridSpanCount)
            }
            // Completes the target with null and ignores p1. The CompletionTarget constructor
            // selects this tag.
            21 -> {
                val feedResult = activity as CompletionTarget
                feedResult.complete(null)
                Unit
            }
            22 -> {
                // Copies the source's items into the builder's tags. The unchecked cast changes
                // only the static type of the list.
                val hiltViewModel2 = activity as ListSource
                val cache = p1 as DescriptorBuilder
                @Suppress("UNCHECKED_CAST")
                cache.tags = hiltViewModel2.items as List<Nothing>
                Unit
            }
            // Describes one element as name: label, reading the name from names and the label from
            // the element at the same index. If index 0 is named id, the result is id: followed by
            // that element's label.
            23 -> {
                val e = activity as ElementTable
                val index = p1 as Int
                e.names[index] + ": " + e.elementAt(index).label()
            }
            // Fills a descriptor builder with a string element named type and a contextual element
            // named value. The value element's name embeds the base class name, for example
            // kotlinx.serialization.Polymorphic<Team> for a base class named Team. The spec's tags
            // are then copied onto the builder.
            24 -> {
                val hiltViewModel3 = activity as PolymorphicSpec
                val hiltViewModel4 = p1 as DescriptorBuilder
                Descriptors.serializerFor(String.Companion)
                DescriptorBuilder.element(hiltViewModel4, "type", StringDescriptorHolder.descriptor)
                DescriptorBuilder.element(
                    hiltViewModel4,
                    "value",
                    Descriptors.build(
                        "kotlinx.serialization.Polymorphic<" + (hiltViewModel3.baseClass as ClassRef).typeName() + ">",
                        SerialKind.CONTEXTUAL,
                        *arrayOf<SerialDescriptor>()
                    )
                )
                hiltViewModel4.tags = hiltViewModel3.tags
                Unit
            }
            // Returns the result of Q5.a on target and the JSON object.
            25 -> {
                Q5.a(activity as Q5, p1 as JSONObject)
            }
            // Copies the fetched config into RemoteSettings and related holders, then signals
            // readiness. Each key is read with the getter for its type, and long values are
            // narrowed with toInt where the setting is an Int.
            26 -> {
                val hiltViewModel5 = activity as RemoteConfigClient
                val content = hiltViewModel5.getString("stream_link_1")
                hiltViewModel5.getString("stream_link_2")
                val objectList = hiltViewModel5.getString("stream_link_3")
                RemoteSettings.enableStream = hiltViewModel5.getBoolean("enable_stream")
                val premiumsList = hiltViewModel5.getString("top_leagues_json")
                RemoteSettings.topLeaguesJson = premiumsList
                RemoteSettings.fifaTable = hiltViewModel5.getString("fifa_table")
                RemoteSettings.apiToken = hiltViewModel5.getString("api_token")
                RemoteSettings.fifaKnockouts = hiltViewModel5.getString("fifa_knockouts")
                RemoteSettings.fifaPlayerStats = hiltViewModel5.getString("fifa_playerstats")
                RemoteSettings.fifaOpenOverviewTab = hiltViewModel5.getBoolean("fifa_open_overview_tab")
                var stringValue = hiltViewModel5.getString("onboarding_native_cta_text_color")
                var strings = hiltViewModel5.getString("onboarding_native_cta_color")
                try {
                    // The round value is parsed only when it is not blank. A value that is not a
                    // number makes toFloat throw NumberFormatException, which is dropped.
                    if (!hiltViewModel5.getString("onboarding_native_cta_round").isBlank()) {
                        hiltViewModel5.getString("onboarding_native_cta_round").toFloat()
                    }
                } catch (_: Exception) {
                }
                RemoteSettings.showFollowingNative = hiltViewModel5.getBoolean("show_following_native")
                // toInt keeps only the low 32 bits, so a long outside the Int range wraps.
                val trendingQueriesJson = hiltViewModel5.getLong("ad_count_threshold").toInt()
                RemoteSettings.adCountThreshold = trendingQueriesJson
                hiltViewModel5.getBoolean("show_onboarding_native")
                hiltViewModel5.getBoolean("show_home_native")
                hiltViewModel5.getBoolean("show_onboarding_top")
                RemoteSettings.reelsBaseUrl = hiltViewModel5.getString("reels_base_url")
                hiltViewModel5.getBoolean("show_info_native")
                hiltViewModel5.getBoolean("show_comments_native")
                hiltViewModel5.getBoolean("show_table_native")
                hiltViewModel5.getBoolean("show_stats_native")
                val article = hiltViewModel5.getBoolean("show_shorts_in_app")
                RemoteSettings.showShortsInApp = article
                hiltViewModel5.getBoolean("show_line_up_native")
                hiltViewModel5.getBoolean("show_h_2_h_native")
                hiltViewModel5.getBoolean("show_alarm_native")
                hiltViewModel5.getBoolean("show_world_cup_native")
                hiltViewModel5.getBoolean("show_player_detail_native")
                val boolValue = hiltViewModel5.getBoolean("show_fifa_fixture_premium_card")
                RemoteSettings.showFifaFixturePremiumCard = boolValue
                val show_app_open = hiltViewModel5.getBoolean("show_app_open")
                RemoteSettings.showAppOpen = show_app_open
                hiltViewModel5.getBoolean("show_app_open_inter")
                // Read the active value first and fall back to the defaults, then to 0.0
                val configGetter = hiltViewModel5.configGetter
                val activeCache = configGetter.activeCache
                val activeContainer = ConfigGetter.readContainer(activeCache)
                // getDouble throws JSONException when the key is missing or the value is not a
                // number, and both cases count as no active value.
                val activeValue: Double? = if (activeContainer != null) {
                    try {
                        activeContainer.values.getDouble("currency_threshold")
                    } catch (_: JSONException) {
                        null
                    }
                } else {
                    null
                }
                val currencyThreshold: Double
                if (activeValue != null) {
                    // onValueRead runs only when the active value is used; the defaults path and
                    // the 0.0 fallback skip it. Example: if the active values lack the key and the
                    // defaults hold 1.5, then 1.5 is stored. If neither holds it, logMissing
                    // records the key and 0.0 is stored.
                    configGetter.onValueRead("currency_threshold", ConfigGetter.readContainer(activeCache))
                    currencyThreshold = activeValue
                } else {
                    val defaultsContainer = ConfigGetter.readContainer(configGetter.defaultsCache)
                    var defaultValue: Double? = null
                    if (defaultsContainer != null) {
                        try {
                            defaultValue = defaultsContainer.values.getDouble("currency_threshold")
                        } catch (_: JSONException) {
                        }
                    }
                    if (defaultValue != null) {
                        currencyThreshold = defaultValue
                    } else {
                        ConfigGetter.logMissing("currency_threshold", "Double")
                        currencyThreshold = 0.0
                    }
                }
                RemoteSettings.currencyThreshold = currencyThreshold
                // Both variants are passed through FlagConverter.fromValue after the long is
                // narrowed to Int.
                RemoteSettings.paywallVariant = FlagConverter.fromValue(hiltViewModel5.getLong("paywall_variant").toInt())
                RemoteSettings.inAppPremiumVariant = FlagConverter.fromValue(hiltViewModel5.getLong("in_app_premium_variant").toInt())
                val show_exit_native = hiltViewModel5.getBoolean("show_exit_native")
                val interstitialCapping = hiltViewModel5.getLong("interstitial_capping")
                // When AdPolicy.isRestricted returns true, the fetched capping is replaced by 10.
                // Otherwise a fetched 3 is stored as 3.
                RemoteSettings.interstitialCapping = if (AdPolicy.isRestricted()) 10L else interstitialCapping
                val fixtures = hiltViewModel5.getString("fixtures")
                val pojoJson = fixtures.toString()
                // A fixtures value that Gson cannot parse leaves ViewFinder.commonMatches as it was.
                try {
                    val matchBase = Gson().fromJson(pojoJson, MatchBase::class.java)
                    ViewFinder.commonMatches = matchBase
                } catch (_: Exception) {
                }
                val imagesJSONObject = hiltViewModel5.getString("news_images_base_url")
                RemoteSettings.newsImagesBaseUrl = imagesJSONObject
                val leaguesListResponse = hiltViewModel5.getString("priority_leagues")
                // The priority leagues string is passed to PriorityLeagues.load, which handles it.
                PriorityLeagues.load(leaguesListResponse)
                // configReady is posted last, after every setting above is assigned, so observers
                // reacting to true read the new values.
                val setup = RemoteSettings.configReady
                setup.postValue(true)
                Log.d("remote_tag", "Remote Config initialized")
                Log.i("FootballApi", "Active football API: API-Football | baseUrl=https://apiv3.apifootball.com | source=RemoteConfig")
                Unit
            }
            27 -> {
                // Replaces the holder's state with p1, which must be a HeldState.
                val wrapper = activity as StateHolder
                val isWrapper = p1 as HeldState
                wrapper.state = isWrapper
                Unit
            }
            28 -> {
                // Hands the event to the sink and returns whatever handle returns.
                val hiltViewModel6 = activity as EventSink
                val hiltViewModel7 = p1 as SinkEvent
                hiltViewModel6.handle(hiltViewModel7)
            }
            else -> {
                // Any tag outside 0 to 28 treats target as a no-argument function, calls it and
                // returns its result; p1 is ignored.
                val function0 = activity as () -> Any?
                function0()
            }
        }
    }
}
