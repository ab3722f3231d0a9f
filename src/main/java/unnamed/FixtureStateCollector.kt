/*
 * Turns each value emitted by a Kotlin flow into view updates for one screen, picked by caseId:
 * FixtureFragment, FifaWorldCupFragment, DetailFragment, LeagueTableFragment, LineUpFragment,
 * MainFragment, ShortsFragment, TableFragment, TeamFixtureFragment, TeamSquadFragment, or a
 * MatchCardStore. The constructor pairs an untyped target with caseId, and emit casts both the
 * value and the target to the types that case expects. Cases 0 to 4 are handled inline in emit,
 * cases 5 to 9 go to private handlers, and any other caseId saves a built match card. Most
 * branches switch between progress, content, empty and error layouts and fill view-model or
 * adapter lists, and a few start IO coroutines in a view model's scope. The private hasInternet
 * extension decides whether a failure shows a no-internet view or a general error layout.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.example.footballlovers2.activities.TeamDetailsActivity
import com.example.footballlovers2.events.ShortsEvent
import com.example.footballlovers2.events.ShortsDataEvent
import com.example.footballlovers2.events.ShortsErrorEvent
import com.example.footballlovers2.events.ShortsLoadingEvent
import com.example.footballlovers2.models.Squad
import com.example.footballlovers2.models.reels.ShortsFeedItem
import com.example.footballlovers2.models.TeamFixture
import com.example.footballlovers2.ui.alarm.AlarmFragment
import com.example.footballlovers2.ui.fifa_world_cup.FifaWorldCupFragment
import com.example.footballlovers2.ui.fixturedetails.LineUpFragment
import com.example.footballlovers2.ui.fixturedetails.MainFragment
import com.example.footballlovers2.ui.fixturedetails.TableFragment
import com.example.footballlovers2.ui.shorts.ShortsFragment
import com.example.footballlovers2.ui.teamdetails.TeamFixtureFragment
import com.example.footballlovers2.ui.teamdetails.TeamSquadFragment
import com.soccer.football.livescores.news.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Both properties are untyped, so the caller must pair each caseId with a target of the class that
 * branch casts to; a wrong pairing throws ClassCastException on the first emission.
 */
class FixtureStateCollector(val target: Any, val caseId: Int) : FlowCollector<Any> {

    /**
     * Runs once for each value the flow emits. The casts of value and target sit outside the try
     * blocks, so a wrong type throws out of emit and ends the collection. Exceptions inside the
     * try blocks are caught and dropped, and the views keep whatever state they had reached.
     */
    override suspend fun emit(value: Any) {
        when (caseId) {
            0 -> {
                // Case 0 drives FixtureFragment's expandable fixture list from a NetworkState and
                // notifies the parent AlarmFragment about its native ad.
                val network = value as NetworkState
                val activity = target as FixtureFragment
                // Only LoadingState, SuccessState and TextValue change the UI in this case; any
                // other NetworkState, such as DefaultSingleton, leaves every view as it was.
                when (network) {
                    is LoadingState -> {
                        Log.d("alarm_frag", "loading")
                        try {
                            activity.binding.errorLayout.visibility = View.GONE
                            activity.binding.progressBar.visibility = View.VISIBLE
                            activity.binding.expandableListView.visibility = View.GONE
                            // context is null once the fragment is detached, and the comparison
                            // with true treats that like being offline, so tvNoSavedItems is
                            // shown.
                            if (activity.context?.hasInternet() == true) activity.binding.tvNoSavedItems.visibility =
                                View.GONE
                            else activity.binding.tvNoSavedItems.visibility = View.VISIBLE
                        } catch (ex: Exception) {
                        }
                    }
                    is SuccessState -> {
                        Log.d("alarm_frag", "success")
                        try {
                            Log.i("fixture_response_chck", "onCreate: ${network.response.data}")
                            // The items are replaced rather than appended, so a repeated success
                            // does not duplicate fixtures, and populateData runs only after the
                            // list holds exactly the new data.
                            activity.fixtureViewModel.items.clear()
                            // A null data list is stored as empty. showNativeAd gets false only
                            // when data is null, so an empty but non-null list still asks for the
                            // ad.
                            activity.fixtureViewModel.items.addAll(network.response.data ?: emptyList())
                            activity.fixtureViewModel.populateData()
                            (activity.parentFragment as AlarmFragment).showNativeAd(network.response.data != null)
                            // The progress bar is hidden only after the parent cast and the ad
                            // call have succeeded. If the parent is not an AlarmFragment, the
                            // ClassCastException skips this line and the catch leaves the progress
                            // bar visible.
                            activity.binding.progressBar.visibility = View.GONE
                        } catch (ex: Exception) { }
                    }
                    is TextValue -> {
                        Log.d("alarm_frag", "failure -> ${network.value}")
                        try {
                            // On failure the list is emptied but populateData is not called; the
                            // list view is hidden instead of redrawn.
                            activity.fixtureViewModel.items.clear()
                            activity.binding.progressBar.visibility = View.GONE
                            activity.binding.expandableListView.visibility = View.GONE
                            (activity.parentFragment as AlarmFragment).showNativeAd(false)
                            // With connectivity the failure shows the general error layout, and
                            // without it only tvNoSavedItems shows, so within this branch the two
                            // are never visible together.
                            if (activity.context?.hasInternet() == true) {
                                activity.binding.tvNoSavedItems.visibility = View.GONE
                                activity.binding.errorLayout.visibility = View.VISIBLE
                            } else {
                                activity.binding.tvNoSavedItems.visibility = View.VISIBLE
                                activity.binding.errorLayout.visibility = View.GONE
                            }
                        } catch (ex: Exception) {
                        }
                    }
                    else -> {}
                }
            }
            // Case 1 applies the same NetworkState handling to FifaWorldCupFragment. It also stops
            // swipe-to-refresh, manages the live button and writes the live-match count.
            1 -> {
                val network = value as NetworkState
                val activity = target as FifaWorldCupFragment
                // DefaultSingleton is matched explicitly and leaves all views unchanged.
                when (network) {
                    is LoadingState -> {
                        Log.i("fixture_response_chck", "loading...")
                        try {
                            activity.binding.errorLayout.visibility = View.GONE
                            activity.binding.progressBar.visibility = View.VISIBLE
                            activity.binding.fixturesList.visibility = View.GONE
                            if (activity.context?.hasInternet() == true) activity.binding.noInternetView.visibility =
                                View.GONE
                            else activity.binding.noInternetView.visibility = View.VISIBLE
                        } catch (ex: Exception) {
                        }
                    }
                    is SuccessState -> {
                        try {
                            Log.i("fixture_response_chck", "onCreate: ${network.response.data}")
                            // As in case 0, the items are cleared before the new data is added, so
                            // each success shows only the latest response.
                            activity.matchesViewModel.items.clear()
                            activity.matchesViewModel.items.addAll(network.response.data ?: emptyList())
                            activity.matchesViewModel.populateData()
                            // The live button is hidden only when data is null. This branch never
                            // sets it back to VISIBLE, so once it is hidden a later non-null
                            // response leaves it hidden here.
                            if (network.response.data == null) activity.binding.liveButton.visibility =
                                View.GONE
                            activity.binding.progressBar.visibility = View.GONE
                            activity.binding.swipeRefresh.isRefreshing = false
                            // A match counts as live when its state string contains INPLAY in any
                            // letter case. For example, states INPLAY_1ST_HALF, inplay_et and FT
                            // give two live matches, and a null or empty state is skipped before
                            // the !! dereferences run.
                            val liveMatches = network.response.data?.filter {
                                !it.state?.state.isNullOrEmpty() &&
                                        it.state!!.state!!.contains("INPLAY", true)
                            }
                            // With no live matches the count is set to 0, so no earlier count
                            // remains.
                            if (!liveMatches.isNullOrEmpty())
                                // The template gets the count as its only format argument.
                                activity.binding.liveCountText.text = activity.getString(R.string.live_count_template, liveMatches.size)
                            else activity.binding.liveCountText.text = activity.getString(R.string.live_count_template, 0)
                        } catch (ex: Exception) { }
                    }
                    is TextValue -> {
                        Log.i("fixture_response_chck", "Failure: ${network.value}")
                        try {
                            activity.binding.liveButton.visibility = View.GONE
                            activity.binding.progressBar.visibility = View.GONE
                            // The refresh spinner is stopped on failure too, so a pull-to-refresh
                            // that fails does not keep spinning.
                            activity.binding.swipeRefresh.isRefreshing = false
                            activity.binding.fixturesList.visibility = View.GONE
                            activity.binding.liveButton.visibility = View.GONE
                            if (activity.context?.hasInternet() == true) {
                                activity.binding.noInternetView.visibility = View.GONE
                                activity.binding.errorLayout.visibility = View.VISIBLE
                            } else {
                                activity.binding.noInternetView.visibility = View.VISIBLE
                                activity.binding.errorLayout.visibility = View.GONE
                            }
                        } catch (ex: Exception) {
                        }
                    }
                    is DefaultSingleton -> {}
                }
            }
            2 -> {
                // Case 2 feeds DetailFragment's league fixtures from a TeamFixtureState and hands
                // the rebuilding to its view model.
                val dataState = value as TeamFixtureState
                val fragment = target as DetailFragment
                when (dataState) {
                    is TeamFixtureState.Failure -> {
                        // Failure shows the error layout but does not clear leagueFixtures, so
                        // earlier fixtures stay in the view model.
                        fragment.binding.errorLayout.visibility = View.VISIBLE
                        fragment.binding.progressBar.visibility = View.GONE
                    }
                    is TeamFixtureState.Success -> {
                        try {
                            dataState.response.data?.let {
                                // Fixtures are appended, not replaced, so every Success adds to
                                // leagueFixtures. A null data list adds nothing, but
                                // buildLeagueFixtures still runs.
                                fragment.viewModel.leagueFixtures.addAll(it)
                            }
                            val viewModel = fragment.viewModel
                            Log.i("TAG__", "populateLeagueFixtures: ")
                            // buildLeagueFixtures runs on Dispatchers.IO after emit has returned,
                            // so its work is tied to the view model's scope. This branch itself
                            // never hides the progress bar.
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.buildLeagueFixtures()
                            }
                        } catch (ex: Exception) {
                        }
                    }
                    is TeamFixtureState.Loading -> {
                        // Loading only shows the progress bar and leaves errorLayout in whatever
                        // state an earlier Failure set.
                        fragment.binding.progressBar.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
            3 -> {
                // Case 3 turns a TableState into sorted standings rows for LeagueTableFragment and
                // binds them to the fragment's adapter.
                val dataState = value as TableState
                val fragment = target as LeagueTableFragment
                when (dataState) {
                    is TableState.Loading -> {
                        Log.i("Table_TAG", "onCreate: Loading Table")
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        // The header stays hidden while loading and is shown again only by a
                        // success with at least one team.
                        fragment.binding.headerLayout.visibility = View.GONE
                    }
                    is TableState.Success -> {
                        Log.i("Table_TAG", "onCreate: success Table")
                        // Rows are collected in a fresh list and copied into the adapter only
                        // after every team has been read, so a partial table is never shown.
                        val teamList = ArrayList<TeamItem2>()
                        try {
                            if (dataState.response.data != null) {
                                for (item in dataState.response.data) {
                                    // These are reset for every team, so a team without these
                                    // details shows "-". The onTableState handler below resets
                                    // them per team too.
                                    var matchesCount = "-"
                                    var differencePoints = "-"
                                    item.details?.forEach {
                                        // developer_name.toString() turns a null type or name into
                                        // the text null, which contains neither key, so such
                                        // details are skipped. Any name that contains a key
                                        // matches, and a later matching detail overwrites an
                                        // earlier one.
                                        if (it.type?.developer_name.toString().contains("OVERALL_MATCHES"))
                                            matchesCount = "${it.value}"
                                        if (it.type?.developer_name.toString().contains("OVERALL_GOAL_DIFFERENCE"))
                                            differencePoints = "${it.value}"
                                    }
                                    // A missing position or participant id becomes -1. A missing
                                    // string becomes the text null through the string templates,
                                    // for example a team with no group gives the group name null.
                                    teamList.add(
                                        TeamItem2(
                                            "${item.group?.name}",
                                            item.position?.toInt() ?: -1,
                                            "${item.stage?.name}",
                                            item.participant?.id ?: -1,
                                            "${item.participant?.name}",
                                            "${item.participant?.image_path}",
                                            matchesCount,
                                            differencePoints,
                                            "${item.points}"
                                        )
                                    )
                                    // Sorting after each insertion keeps the list ordered by
                                    // position, and -1 sorts first. For positions 3, 1, 2 the list
                                    // goes from [3] to [1, 3] to [1, 2, 3].
                                    if (teamList.size > 1) teamList.sortWith { a, b -> a.position.compareTo(b.position) }
                                }

                                fragment.binding.progressBar.visibility = View.GONE
                                fragment.binding.tableRecycler.visibility = View.VISIBLE
                                // An empty but non-null data list shows the empty layout while the
                                // recycler stays visible.
                                fragment.binding.emptyLayout.visibility =
                                    if (teamList.isEmpty()) View.VISIBLE else View.GONE
                                fragment.binding.headerLayout.visibility =
                                    if (teamList.isNotEmpty()) View.VISIBLE else View.GONE
                                fragment.binding.headerDivider.visibility =
                                    if (teamList.isNotEmpty()) View.VISIBLE else View.GONE

                                // The adapter's rows are replaced and then redrawn with
                                // notifyDataSetChanged. The listener and the adapter are attached
                                // again on every success, and the fragment itself receives row
                                // events.
                                fragment.adapter.rows.clear()
                                fragment.adapter.rows.addAll(teamList)
                                fragment.adapter.notifyDataSetChanged()
                                fragment.adapter.listener = fragment
                                fragment.binding.tableRecycler.adapter = fragment.adapter
                            } else {
                                // A null data list gets the same empty state as Failure: recycler,
                                // header and divider hidden, empty layout shown.
                                Log.i("Table_TAG", "list is empty")
                                fragment.binding.headerDivider.visibility = View.GONE
                                fragment.binding.tableRecycler.visibility = View.GONE
                                fragment.binding.headerDivider.visibility = View.GONE
                                fragment.binding.emptyLayout.visibility = View.VISIBLE
                                fragment.binding.headerLayout.visibility = View.GONE
                                fragment.binding.progressBar.visibility = View.GONE
                            }
                        } catch (ex: NullPointerException) {
                            // Only NullPointerException is caught here. The recovery shows the
                            // same empty state as null data and Failure, and any other exception
                            // leaves emit.
                            Log.i("Table_TAG", "EXCP: ${ex.message}")
                            fragment.binding.headerDivider.visibility = View.GONE
                            fragment.binding.tableRecycler.visibility = View.GONE
                            fragment.binding.headerDivider.visibility = View.GONE
                            fragment.binding.emptyLayout.visibility = View.VISIBLE
                            fragment.binding.headerLayout.visibility = View.GONE
                            fragment.binding.progressBar.visibility = View.GONE
                        }
                    }
                    is TableState.Failure -> {
                        // Failure hides the table and header, stops the progress bar and shows the
                        // empty layout, without touching the adapter's existing rows.
                        fragment.binding.headerDivider.visibility = View.GONE
                        fragment.binding.tableRecycler.visibility = View.GONE
                        fragment.binding.headerDivider.visibility = View.GONE
                        fragment.binding.emptyLayout.visibility = View.VISIBLE
                        fragment.binding.headerLayout.visibility = View.GONE
                        fragment.binding.progressBar.visibility = View.GONE
                        Log.i("Table_TAG", "onCreate: Failure")
                    }
                    else -> {}
                }
            }
            4 -> {
                // Case 4 rebuilds LineUpFragment's homePlayers list from a squad response and
                // changes no views.
                val squadState = value as TeamSquadState
                val fragment = target as LineUpFragment
                when (squadState) {
                    is TeamSquadState.Success -> {
                        // homePlayers is cleared before it is filled, so each Success replaces the
                        // previous squad instead of adding to it.
                        fragment.homePlayers.clear()
                        val players = squadState.response.data
                        for (i in players) {
                            // The club is participant 0 when its location, lower-cased with
                            // Locale.ROOT, is home, and participant 1 otherwise. For participants
                            // [away X, home Y] every player gets Y's name.
                            var clubName =
                                if (fragment.viewModel.fixtureInfo?.participants?.get(0)?.meta?.location?.lowercase(
                                        Locale.ROOT
                                    ) == "home"
                                ) fragment.viewModel.fixtureInfo?.participants?.get(0)?.name
                                else {
                                    Log.i("log_name_checker", "Club name: else")
                                    fragment.viewModel.fixtureInfo?.participants?.get(1)?.name
                                }
                            // The flag follows the same home test as the club name, so name and
                            // flag always come from the same participant.
                            var clubFlag =
                                if (fragment.viewModel.fixtureInfo?.participants?.get(0)?.meta?.location?.lowercase(
                                        Locale.ROOT
                                    ) == "home"
                                ) {
                                    Log.i("log_name_checker", "Club flag: in if")
                                    fragment.viewModel.fixtureInfo?.participants?.get(0)?.image_path
                                } else {
                                    Log.i("log_name_checker", "Club flag: else")
                                    fragment.viewModel.fixtureInfo?.participants?.get(1)?.image_path
                                }


                            // The literal arguments between clubFlag and the country name are
                            // fixed values, the same for every player.
                            fragment.homePlayers.add(
                                Squad(
                                    i.player_id,
                                    i.player?.image_path,
                                    false,
                                    i.player?.display_name,
                                    i.jersey_number,
                                    i.player?.height,
                                    i.player?.weight,
                                    i.player?.date_of_birth,
                                    clubName,
                                    clubFlag,
                                    "Left",
                                    "0",
                                    10,
                                    19,
                                    18,
                                    "10.00",
                                    i.player?.country?.name,
                                    i.player?.metadata,
                                    "${i.player?.position?.name}",
                                    i.player?.nationality
                                )
                            )
                        }
                        Log.i("Squad_TAG1", "Success: ${fragment.homePlayers}")
                    }
                    is TeamSquadState.Failure -> {
                        // Failure, Loading and Empty only log; homePlayers keeps whatever the last
                        // Success put in it.
                        Log.i("Squad_TAG1", "onCreate: Failure ${squadState.message}")
                    }
                    is TeamSquadState.Loading -> {
                        Log.i("check_values_again", "Loading: ")
                        Log.i("Squad_TAG1", "onCreate: Loading")
                    }
                    is TeamSquadState.Empty -> {
                        Log.i("Squad_TAG1", "Empty: ")
                    }
                }
            }
            // Cases 5 to 9 each pass the value to a private handler that casts target to that
            // handler's fragment type.
            5 -> { onMainFixtureState(value) }
            6 -> { onShortsEvent(value) }
            7 -> { onTableState(value) }
            8 -> { onTeamFixtureState(value) }
            9 -> { onTeamSquadState(value) }
            else -> {
                // Any caseId not listed above is treated as a MatchCardStore target. Loading leaves
                // the store untouched, while Failure and Empty overwrite it with a card built from
                // null.
                val dataState = value as NetworkState
                // buildMatchCard gets the raw response data, which may itself be null, so a
                // success without data saves the same card as a failure.
                val store = target as MatchCardStore
                when (dataState) {
                    is SuccessState ->
                        store.save(buildMatchCard(dataState.response.data))
                    is TextValue ->
                        store.save(buildMatchCard(null))
                    is LoadingState -> {}
                    is DefaultSingleton ->
                        store.save(buildMatchCard(null))
                }
            }
        }
    }

    /**
     * Handles FixtureUiState for MainFragment. Success stores the fixture in matchInfoViewModel,
     * redraws the match header and then requests head-to-head data for the two participants.
     * Failure replaces the score and pager with the error views.
     */
    private suspend fun onMainFixtureState(value: Any) {
        val state = value as FixtureUiState
        val fragment = target as MainFragment
        val viewModel = fragment.matchInfoViewModel
        when (state) {
            is FixtureUiState.Loading -> {
                Log.i("_NetworkCall", "initListeners: Loading..")
                fragment.binding.progressBar.visibility = View.VISIBLE
            }
            is FixtureUiState.Success -> {
                try {
                    fragment.binding.progressBar.visibility = View.GONE
                    Log.i("_NetworkCall", "initListeners: Success")
                    // fixtureInfo is stored before fixtureUpdates becomes true, so an observer of
                    // fixtureUpdates that reads fixtureInfo sees the new fixture.
                    viewModel.fixtureInfo = state.response.data
                    viewModel.fixtureUpdates.value = true

                    Log.d("fixtures_main_fragment", "onCreate: ${viewModel.fixtureInfo?.league?.name}")
                    // These four fragment calls run after the data is stored, and
                    // showWorldCupConfetti gets the raw response data.
                    fragment.showContent()
                    fragment.bindMatchHeader()
                    fragment.setupTeamClicks()
                    fragment.showWorldCupConfetti(state.response.data)

                    // The catch below handles only NullPointerException. Any step from here that
                    // throws one stops the rest of this branch, and by then the progress bar is
                    // already hidden.
                    val participants = state.response.data.participants
                    if (participants != null) {
                        // Null participants are skipped. If no participant is home, retryCount
                        // keeps its previous value.
                        participants.forEach {
                            it?.let { localTeam ->
                                if (localTeam.meta.location == "home") {
                                    // The home participant's id goes into retryCount and every
                                    // other participant's id into loadAttempts. With several
                                    // non-home participants, the last one wins.
                                    fragment.retryCount = localTeam.id
                                } else {
                                    fragment.loadAttempts = localTeam.id
                                }
                            }
                        }

                        val fixtureViewModel = fragment.fixtureViewModel
                        // The ids are captured as strings before the launch, so the coroutine uses
                        // the values from this moment even if the fragment's fields change later.
                        val homeId = "${fragment.retryCount}"
                        val awayId = "${fragment.loadAttempts}"
                        // loadHeadToHead is only requested when participants is non-null, and it runs
                        // on the IO dispatcher after emit has returned.
                        fixtureViewModel.viewModelScope.launch(Dispatchers.IO) {
                            fixtureViewModel.loadHeadToHead(homeId.toInt(), awayId.toInt())
                        }
                    }
                } catch (ex: NullPointerException) {
                }
            }
            is FixtureUiState.Failure -> {
                // Failure hides the progress bar, score layout and pager, and shows the error
                // layout and text.
                fragment.binding.progressBar.visibility = View.GONE
                Log.i("_NetworkCall", "initListeners: Failure with ${state.message}")
                fragment.binding.errorLayout.visibility = View.VISIBLE
                fragment.binding.scoreLayout.visibility = View.GONE
                fragment.binding.scoreLayout.visibility = View.GONE
                // The match's sections (info, events, stats, line-ups, standings, head-to-head)
                // are the pager's tabs here.
                fragment.binding.pager.visibility = View.GONE
                fragment.binding.pager.visibility = View.GONE
                fragment.binding.pager.visibility = View.GONE
                fragment.binding.pager.visibility = View.GONE
                fragment.binding.pager.visibility = View.GONE
                fragment.binding.pager.visibility = View.GONE
                fragment.binding.errorText.visibility = View.VISIBLE
                fragment.binding.errorLayout.visibility = View.VISIBLE
            }
            is FixtureUiState.Empty -> {
                // Empty only logs, so the progress bar keeps whatever visibility an earlier state
                // gave it.
                Log.i("_NetworkCall", "initListeners: empty")
            }
        }
    }

    /**
     * Handles paged short-video events for ShortsFragment. Page 1 replaces the feed and shows
     * full-screen loading and errors, while later pages append to the feed and only refresh the
     * adapter.
     */
    private suspend fun onShortsEvent(value: Any) {
        val event = value as ShortsEvent
        val fragment = target as ShortsFragment
        when (event) {
            is ShortsLoadingEvent -> {
                // Only the first page shows the full-screen progress; loading later pages leaves
                // the current feed on screen.
                if (fragment.viewModel.currentPage == 1) {
                    fragment.binding.messageView.visibility = View.GONE
                    fragment.binding.progress.visibility = View.VISIBLE
                }
            }
            is ShortsDataEvent -> {
                with(fragment.binding) {
                    // requireContext needs the fragment to be attached when the event arrives, and
                    // the back button text is set to white on every data event.
                    this.btnBack.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                    this.messageView.visibility = View.GONE
                    this.progress.visibility = View.GONE
                }
                if (fragment.viewModel.currentPage == 1) {
                    fragment.feedItems.clear()
                    // Null items are dropped and each remaining item is wrapped as
                    // ShortsFeedItem.Video. Page 1 clears the list first, so a refresh starts from
                    // only the new items.
                    fragment.feedItems.addAll(event.items.filterNotNull().map { ShortsFeedItem.Video(it) })
                    fragment.updateFeed()
                } else {
                    fragment.feedItems.addAll(event.items.filterNotNull().map { ShortsFeedItem.Video(it) })
                    // If no adapter is attached yet, updateFeed builds the whole feed. Otherwise
                    // the adapter gets the list that toReelsFeed derives from feedItems.
                    if (fragment.binding.viewPager.adapter == null) {
                        fragment.updateFeed()
                    } else {
                        // previousSize is read before submitItems, so the comparison shows whether
                        // the adapter grew. For example, 10 items before and 15 after moves the
                        // native ad, while 10 and 10 leaves it where it is.
                        val previousSize = fragment.adapter.items.size
                        val filtered = fragment.feedItems.toReelsFeed()
                        fragment.adapter.submitItems(filtered)
                        if (filtered.size > previousSize) {
                            fragment.updateNativeAdPosition()
                        }
                    }
                }
            }
            is ShortsErrorEvent -> {
                Log.i("SHORTS_TAG", "onCreate: ${fragment.viewModel.currentPage}")
                // Errors on later pages are only logged, so an existing feed stays visible and no
                // message covers it.
                if (fragment.viewModel.currentPage == 1) {
                    fragment.binding.messageView.visibility = View.VISIBLE
                    fragment.binding.progress.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    /**
     * Handles TableState for TableFragment. It builds and sorts rows the same way as case 3, but
     * hands the list to updateTable instead of filling an adapter directly.
     */
    private suspend fun onTableState(value: Any) {
        val state = value as TableState
        val fragment = target as TableFragment
        when (state) {
            is TableState.Loading -> {
                Log.i("check_values_again", "loading tbl: ")
                fragment.binding.progressBar.visibility = View.VISIBLE
            }
            is TableState.Success -> {
                try {
                    Log.i("check_table_values", "Success: ")
                    val items = ArrayList<TeamItem2>()
                    // Counts are reset for each team, so a team lacking these details shows "-"
                    var matchesCount = "-"
                    var differencePoints = "-"

                    state.response.data.forEach { item ->
                        matchesCount = "-"
                        differencePoints = "-"
                        item.details?.forEach {
                            if (it.type?.developer_name.toString().contains("OVERALL_MATCHES"))
                                matchesCount = "${it.value}"
                            if (it.type?.developer_name.toString().contains("OVERALL_GOAL_DIFFERENCE"))
                                differencePoints = "${it.value}"
                        }
                        items.add(
                            TeamItem2(
                                "${item.group?.name}",
                                item.position?.toInt() ?: -1,
                                "${item.stage?.name}",
                                item.participant?.id ?: -1,
                                "${item.participant?.name}",
                                "${item.participant?.image_path}",
                                matchesCount,
                                differencePoints,
                                "${item.points}"
                            )
                        )
                        // Re-sorting after each add keeps the rows in ascending position order,
                        // with -1 first.
                        if (items.size > 1)
                            items.sortWith { a, b ->
                                a.position.compareTo(b.position)
                            }
                    }
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.binding.tableRv.visibility = View.VISIBLE
                    fragment.binding.headerLayout.visibility =
                        if (items.isNotEmpty()) View.VISIBLE else View.GONE
                    fragment.binding.emptyLayout.visibility =
                        if (items.isEmpty()) View.VISIBLE else View.GONE
                    // ArrayList(items) passes a copy, so the list updateTable receives is separate
                    // from this local list.
                    fragment.updateTable(ArrayList(items))
                } catch (ex: Exception) {
                    // Any exception during row building or view updates ends up here and switches
                    // the screen to the empty layout.
                    Log.i("check_table_values", "Excp1: ${ex.message}")

                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.binding.headerLayout.visibility = View.GONE
                    fragment.binding.tableRv.visibility = View.GONE
                    fragment.binding.headerLayout.visibility = View.GONE
                    fragment.binding.emptyLayout.visibility = View.VISIBLE
                }
            }
            is TableState.Failure -> {
                Log.i("check_values_again", "Failure tbl: ")

                Log.i("check_table_values", "initListeners: Failure with ${state.message}")
                try {
                    // Failure shows the same empty state as the exception path above.
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.binding.headerLayout.visibility = View.GONE
                    fragment.binding.tableRv.visibility = View.GONE
                    fragment.binding.headerLayout.visibility = View.GONE
                    fragment.binding.emptyLayout.visibility = View.VISIBLE
                } catch (ex: Exception) {
                }
            }
            is TableState.Empty -> {
                // Empty only logs; the progress bar keeps whatever visibility an earlier state
                // gave it.
                Log.i("check_values_again", "Empty: tbl")
                Log.i("check_table_values", "initListeners: empty")
            }
        }
    }

    /**
     * Handles TeamFixtureState for TeamFixtureFragment. Success maps each API fixture to a
     * TeamFixture, records it in the view model by its date, and binds an expandable list whose
     * groups are those dates.
     */
    private suspend fun onTeamFixtureState(value: Any) {
        val state = value as TeamFixtureState
        val fragment = target as TeamFixtureFragment
        when (state) {
            is TeamFixtureState.Failure -> {
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.emptyLayout.visibility = View.VISIBLE
                fragment.binding.fixturesListView.visibility = View.GONE

                Log.i("___TAG", "onCreate: Failure ${state.message}")
            }
            is TeamFixtureState.Success -> {
                fragment.binding.emptyLayout.visibility = View.GONE
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.fixturesListView.visibility = View.VISIBLE
                var fixturesList = listOf<TeamFixture>()
                try {
                    val data = state.response.data
                    // For each fixture, home and away are found by meta location, falling back to
                    // list positions 0 and 1. A side that cannot be found stays null and its
                    // fields become empty strings.
                    fixturesList = data?.map { fixture ->
                        val homeTeam =
                            fixture.participants?.find { it.meta?.location == "home" }
                                ?: fixture.participants?.getOrNull(0)
                        val awayTeam =
                            fixture.participants?.find { it.meta?.location == "away" }
                                ?: fixture.participants?.getOrNull(1)
                        // A missing state counts as id 1, which also blanks both scores below.
                        val stateId = fixture.state?.id ?: 1
                        val stateText = fixture.state?.state ?: ""

                        // A fixture is live when is_live is true or its trimmed state text looks
                        // like a minute. For example 67, 45+2' and 90+3 match, while HT and FT do
                        // not.
                        val liveStatus =
                            if (fixture.state?.is_live == true || stateText.trim().matches(
                                    Regex(
                                        "(?i)^\\d+(\\+\\d+)?'?$"
                                    )
                                )
                            ) "1" else "0"
                        // A CURRENT score belongs to a side when its participant_id equals that
                        // team's id or its score participant is home or away, ignoring case. The
                        // first matching entry in scores wins.
                        val homeGoals =
                            fixture.scores?.find { it.description == "CURRENT" && (it.participant_id == homeTeam?.id || it.score?.participant.equals("home", ignoreCase = true)) }?.score?.goals
                        val awayGoals =
                            fixture.scores?.find { it.description == "CURRENT" && (it.participant_id == awayTeam?.id || it.score?.participant.equals("away", ignoreCase = true)) }?.score?.goals

                        // Spaces are removed from starting_at before it is passed to
                        // getLocalizedTime. A null or blank value gives an empty string.
                        val localizedDate =
                            fixture.starting_at?.replace(" ", "")?.trim()?.takeIf { it.isNotBlank() }
                                ?.let {
                                    TimeZoneUtils.getLocalizedTime(it)
                                } ?: ""
                        // A score is shown only when it is present, not -1, and stateId is not 1.
                        // For example, homeGoals 2 with stateId 1 gives an empty string, and with
                        // stateId 5 it gives 2.
                        TeamFixture(
                            "${fixture.id}",
                            stateText,
                            homeTeam?.id,
                            awayTeam?.id,
                            homeTeam?.name ?: "",
                            awayTeam?.name ?: "",
                            homeTeam?.image_path ?: "",
                            awayTeam?.image_path ?: "",
                            if (homeGoals != null && homeGoals != -1 && stateId != 1) homeGoals.toString() else "",
                            if (awayGoals != null && awayGoals != -1 && stateId != 1) awayGoals.toString() else "",
                            false,
                            "${fixture.league_id}",
                            localizedDate,
                            MatchStatusHelper.formatMinute(
                                stateId,
                                fixture.state?.state,
                                liveStatus
                            ),
                            fixture.starting_at_timestamp ?: "",
                            fixture.league?.name ?: "",
                            fixture.starting_at?.substringBefore(" ") ?: "",
                            stateId,
                            liveStatus
                        )
                    } ?: emptyList()

                    // Each mapped fixture is stored in fixturesByDate under its fixtureDate, and
                    // the date is added to dates, which becomes the adapter's group list.
                    fixturesList.forEach { fixture ->
                        fragment.viewModel.fixturesByDate[fixture.fixtureDate] = fixture
                        fragment.viewModel.dates.add(fixture.fixtureDate)
                    }

                    // Dates are compared as strings, which orders them by time only when they
                    // share a fixed-width, most-significant-first format.
                    if (fragment.viewModel.dates.size > 1)
                        fragment.viewModel.dates.sortWith { a, b -> a.compareTo(b) }
                } catch (ex: Exception) {
                    // Even after an exception here, the list below is still bound, using whatever
                    // the view model already holds.
                    Log.i("score_checker", "Excp: ${ex.message}")
                }
                // The expandable list is set up only when the host is a TeamDetailsActivity; any
                // other host gets no adapter from this branch.
                fragment.activity?.let { activity ->
                    if (activity is TeamDetailsActivity) {
                        fragment.binding.fixturesListView.setGroupIndicator(null)
                        fragment.binding.fixturesListView.setDivider(ContextCompat.getDrawable(activity, android.R.color.transparent))
                        fragment.binding.fixturesListView.setChildDivider(ContextCompat.getDrawable(activity, R.color.toolbar))

                        // A new adapter is built on every Success from the view model's dates and
                        // fixturesByDate, with the literal 2 as its last argument.
                        fragment.fixturesListAdapter =
                            TeamFixturesExpandableAdapter(
                                activity,
                                fragment.viewModel.dates,
                                fragment.viewModel.fixturesByDate,
                                2
                            )
                        fragment.binding.fixturesListView.setAdapter(fragment.fixturesListAdapter)
                        // Every group is expanded so all fixtures show without taps. The loop
                        // bound is the adapter's group count right after it is created.
                        for (i in 0 until fragment.fixturesListAdapter!!.groups.size) {
                            fragment.binding.fixturesListView.expandGroup(i)
                        }
                        fragment.fixturesListAdapter!!.lastBinding = fragment
                        // The empty layout is shown again only when no date exists, reversing the
                        // GONE set at the start of this branch.
                        if (fragment.viewModel.dates.isEmpty())
                            fragment.binding.emptyLayout.visibility = View.VISIBLE
                    }
                }
            }
            is TeamFixtureState.Loading -> {
                // Loading hides the list but leaves emptyLayout as it was.
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.binding.fixturesListView.visibility = View.GONE
                Log.i("___TAG", "onCreate: Loading")
            }
            is TeamFixtureState.Empty -> {
                Log.i("___TAG", "onCreate: Empty")
            }
        }
    }

    /**
     * Handles TeamSquadState for TeamSquadFragment by mapping players into Squad rows and filling
     * a lazily created SquadListAdapter.
     */
    private suspend fun onTeamSquadState(value: Any) {
        val state = value as TeamSquadState
        val fragment = target as TeamSquadFragment
        // The cast is unchecked, so a wrong element type fails only when value is first used as a
        // SquadListAdapter. Reading value the first time creates the adapter.
        val adapterLazy = fragment.adapterLazy as Lazy<SquadListAdapter>
        val viewModel = fragment.viewModel
        when (state) {
            is TeamSquadState.Success -> {
                // teamId and seasonId are passed as text in the two slots after date_of_birth, and
                // api_player_key is added as the final argument.
                val players = state.response.data.map {
                    Squad(
                        it.player_id,
                        it.player?.image_path,
                        false,
                        it.player?.display_name,
                        it.jersey_number,
                        it.player?.height,
                        it.player?.weight,
                        it.player?.date_of_birth,
                        "${viewModel.value.teamId}",
                        "${viewModel.value.seasonId}",
                        "Left",
                        "100$",
                        10,
                        19,
                        18,
                        "10.00",
                        it.player?.country?.name,
                        it.player?.metadata,
                        "${it.player?.position?.name}",
                        it.player?.nationality,
                        it.api_player_key
                    )
                }.toMutableList()
                fragment.getBinding().progressBar.visibility = View.GONE
                fragment.getBinding().contentLayout.visibility = View.VISIBLE
                // An empty squad shows the empty layout while contentLayout stays visible.
                fragment.getBinding().emptyLayout.visibility = if (players.isEmpty()) View.VISIBLE else View.GONE
                // The adapter is attached before its items change, and notifyDataSetChanged then
                // redraws every row from the new list.
                fragment.getBinding().squadRecycler.adapter = adapterLazy.value
                adapterLazy.value.items.clear()
                adapterLazy.value.items.addAll(players)
                adapterLazy.value.notifyDataSetChanged()

                fragment.getBinding().headerLayout.visibility =
                    if (players.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.getBinding().headerDivider.visibility =
                    if (players.isNotEmpty()) View.VISIBLE else View.GONE
            }
            is TeamSquadState.Failure -> {
                Log.i("check_values_again", "Failure: ")

                // Failure hides content, header and progress and shows the empty layout, but
                // leaves the adapter's items as they were.
                fragment.getBinding().emptyLayout.visibility = View.VISIBLE
                fragment.getBinding().progressBar.visibility = View.GONE
                fragment.getBinding().headerLayout.visibility = View.GONE
                fragment.getBinding().headerDivider.visibility = View.GONE
                fragment.getBinding().contentLayout.visibility = View.GONE
                Log.i("Squad_TAG", "onCreate: Failure ${state.message}")
            }
            is TeamSquadState.Loading -> {
                Log.i("check_values_again", "Loading: ")
                Log.i("Squad_TAG", "onCreate: Loading")
                // Loading hides content, header and divider behind the progress bar, so stale rows
                // are not shown while a request runs.
                fragment.getBinding().contentLayout.visibility = View.GONE
                fragment.getBinding().headerDivider.visibility = View.GONE
                fragment.getBinding().headerLayout.visibility = View.GONE
                fragment.getBinding().progressBar.visibility = View.VISIBLE
            }
            is TeamSquadState.Empty -> {
                // Empty only logs and leaves all squad views unchanged.
                Log.i("check_values_again", "Empty: ")
            }
        }
    }
}

/** True when the active network has Wi-Fi, cellular or Ethernet transport. */
private fun Context.hasInternet(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A missing active network or missing capabilities both count as offline, and only the
    // transport types are checked.
    val activeNetwork = manager.activeNetwork ?: return false
    val capabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}
