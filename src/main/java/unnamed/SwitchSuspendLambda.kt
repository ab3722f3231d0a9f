@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.ImageView


import com.example.footballlovers2.data.mapper.ApiFootballMapper
import com.example.footballlovers2.data.remote.dto.fixture.FixtureResponse
import com.example.footballlovers2.database.onboardingdb.OnBoardingTeams
import com.example.footballlovers2.models.fifa.FifaWorldCupTeamMap
import com.example.footballlovers2.models.fixturesResponse.FixturesResponse
import com.example.footballlovers2.models.liveWidget.toLiveWidgets
import com.example.footballlovers2.ui.feedback.FeedbackFragment
import com.example.footballlovers2.ui.fixturedetails.InfoFragment
import com.example.footballlovers2.ui.fixturedetails.LineUpFragment
import com.example.footballlovers2.ui.home.live.LiveMatchesFragment
import com.example.footballlovers2.ui.leaguedetails.LeagueDetailsFragment
import com.example.footballlovers2.ui.teamdetails.BaseTeamFragment
import com.example.footballlovers2.ui.teamdetails.TeamFixtureFragment
import com.example.footballlovers2.ui.teamdetails.TeamSquadFragment

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Several coroutine bodies behind one class: [switchId] picks the body and [target] is the
 * object it works on. [state] is only read by the icon bodies (16 and 17).
 */
class SwitchSuspendLambda(
    private val state: Int,
    private val switchId: Int,
    completion: Continuation<*>?,
    private val target: Any?
) : suspend (CoroutineScope) -> Any? {

    // Each invocation runs on its own continuation, so the completion passed here is not kept.
    public constructor(target: Any?, completion: Continuation<*>?, switchId: Int) : this(0, switchId, completion, target)

    public override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (switchId) {
            0 -> {runWorker()
            }
            1 -> {launchFeedbackTask()
            }
            2 -> {collectFlow()
            }
            3 -> {showDialogLater()
            }
            4 -> {drawOverlay()
            }
            5 -> {showActivityContent()
            }
            6 -> {loadAd()
            }
            7 -> {collectLeagueState()
            }
            8 -> {collectLineUp()
            }
            9 -> {collectLiveMatches()
            }
            10 -> {loadFixtures()
            }
            11 -> {initListeners()
            }
            12 -> {loadOnBoardingTeams()
            }
            13 -> {awaitAppOpenAd()
            }
            14 -> {revealViewLater()
            }
            15 -> {receiveValue()
            }
            16 -> {selectIcon()
            }
            17 -> {selectToggleIcon()
            }
            18 -> {collectTeamFixtures()
            }
            19 -> {collectSquad()
            }
            else -> {refreshLiveWidget()
}
        }
    }

    private suspend fun runWorker() {
        val worker = target as LegacyCoroutineWorker
        try {
            val result = worker.doWork()
            // Whatever doWork returns, or any throwable it raises, completes the worker's future,
            // so callers waiting on it always get a value or an exception.
            worker.future.set(result)
        } catch (e: Throwable) {
            worker.future.setException(e)
        }
    }

    private fun launchFeedbackTask() {
        val fragment = target as FeedbackFragment
        // The holder starts as an empty string and is handed to the task by reference, so both
        // sides see one value.
        val text = ValueRef(0)
        text.value = ""
        // The task runs in a new IO scope that is not tied to the fragment, and this call returns
        // without waiting for it.
        CoroutineScope(Dispatchers.IO).launch(block = FragmentTaskLambda(fragment, text, null, 7))
    }

    private suspend fun collectFlow() {
        (target as Flow<*>).collect()
    }

    /**
     * The wait suspends without blocking, and the dialog step then runs on the main dispatcher.
     */
    private suspend fun showDialogLater() {
        delay(500L)
        withContext(Dispatchers.Main, MainThreadLambda(target as Dialog, null, 3))
    }

    private suspend fun drawOverlay() {
        val fragment = target as InfoFragment
        Log.i("check_draw_lay", "Db check: " + fragment.favoriteStore?.isFavorite(fragment.matchId))
        val store = fragment.favoriteStore
        // The first overlay variant needs every condition at once: not premium, a store present,
        // the match a favourite, and no overlay drawn yet. A null store always leads to the second
        // variant.
        if (!BillingHelper.isPremium && store != null && store.isFavorite(fragment.matchId) && !fragment.overlayDrawn) {
            Log.i("check_draw_lay", "drawOverLay: in true")
            withContext(Dispatchers.Main, InfoOverlayLambda(fragment, null, 1))
        } else {
            Log.i("check_draw_lay", "drawOverLay: in else")
            withContext(Dispatchers.Main, InfoOverlayLambda(fragment, null, 2))
        }
    }

    private suspend fun showActivityContent() {
        delay(150L)
        withContext(Dispatchers.Main, ActivityUiLambda(target as Activity, null, 0))
    }

    private suspend fun loadAd() {
        (target as AdLoader).Load_ad()
    }

    /**
     * Collecting this state never returns normally, so the body ends only when its coroutine is
     * cancelled.
     */
    private suspend fun collectLeagueState(): Nothing {
        val fragment = target as LeagueTabFragment
        val parent = fragment.parentFragment as LeagueDetailsFragment
        parent.viewModelLazy.value.leagueState.collect(FragmentStateCollector(fragment, 3))
    }

    private suspend fun collectLineUp(): Nothing {
        val fragment = target as LineUpFragment
        fragment.viewModelLazy.value.playersState.collect(FragmentStateCollector(fragment, 4))
    }

    private suspend fun collectLiveMatches(): Nothing {
        val fragment = target as LiveMatchesFragment
        val arguments = fragment.arguments
        // Missing arguments count as a non-World Cup screen and show the regular live list.
        if (arguments != null && arguments.getBoolean("FromWorldCup", false)) {
            fragment.getViewModel().worldCupMatches.collect(LiveMatchesCollector(fragment, 0))
        } else {
            fragment.getViewModel().liveMatches.collect(LiveMatchesCollector(fragment, 1))
        }
    }

    private suspend fun loadFixtures() {
        // Today's fixtures, whose live ones home's live button counts.
        val viewModel = target as HomeViewModel
        val fixturesState = viewModel.matchesState
        // Loading is published before the request, and the state always ends as Loaded or Error.
        fixturesState.value = LoadingState
        TimeZoneHelper.currentTimeZone()
        when (val result = viewModel.repository.getTodayFixtures()) {
            is ApiResult.Error -> {
                fixturesState.value = TextValue(result.message.toString())
            }
            is ApiResult.Success -> {
                // A success with a null body is reported as an error, not as an empty list.
                val data = result.data as FixturesResponse?
                if (data != null) {
                    fixturesState.value = SuccessState(data)
                } else {
                    fixturesState.value = TextValue("Unexpected Error")
                }
            }
        }
    }

    private suspend fun initListeners() {
        Log.i("OB_SCH", "initListeners function called")
        (target as OnBoardingHandler).processTeams(OnBoardingTeamsAdapter.teamList)
    }

    private suspend fun loadOnBoardingTeams() {
        val viewModel = target as OnBoardingTeamsViewModel
        val teams = viewModel.teams
        // The list is cleared before the suspending load, so observers can see it empty until
        // addAll.
        teams.clear()
        val allTeams: List<OnBoardingTeams> = SuspendUtils.loadList(viewModel.teamsSource)
        val teamsById = allTeams.associateBy { it.id }
        // World Cup teams first, in their fixed order; missing ones are built from the team map.
        val worldCupTeams = FifaWorldCupTeamMap.sportmonksTeamIdsOrdered.mapNotNull { id ->
            teamsById[id] ?: FifaWorldCupTeamMap.bySportmonksId(id)?.let { team ->
                OnBoardingTeams(team.sportmonksId, team.name, null, null,
                        team.imagePath, "national", null, null, null, null, null)
            }
        }
        // World Cup ids are dropped here so no team appears in both pinned groups. Ids missing
        // from the loaded teams are skipped.
        val popularTeams = PopularTeams.teamIds
            .filter { !FifaWorldCupTeamMap.sportmonksTeamIds.contains(it) }
            .mapNotNull { teamsById[it] }
        // Pinned teams are left out of the rest so each team is listed once. For example, with
        // World Cup ids {1} and popular ids {2}, otherTeams holds every loaded team except 1 and
        // 2.
        val pinnedIds = worldCupTeams.map { it.id }.toSet() + popularTeams.map { it.id }.toSet()
        val otherTeams = allTeams.filter { !pinnedIds.contains(it.id) }.sortedWith(ItemComparator(19))
        teams.addAll(worldCupTeams + popularTeams + otherTeams)
        // postValue is used because this may run off the main thread.
        viewModel.teamsLoaded.postValue(true)
    }

    private suspend fun awaitAppOpenAd() {
        // After a 20 second wait, the flow is finished only if no ad arrived. A loaded ad leaves
        // everything as it is.
        delay(20000L)
        if (AppOpenAdManager.appOpenAd == null) {
            AppOpenAdManager.isLoadingAd = false
            // A failed dismiss is ignored, so the reference is still cleared and the ad flow still
            // finishes.
            try {
                val dialog = LoadingDialogHolder.loadingDialog
                dialog?.dismiss()
                LoadingDialogHolder.loadingDialog = null
            } catch (e: Exception) {
            }
            Log.w("app_open_ad_log", "Ad load timed out")
            AppOpenAdManager.finishAdFlow(target as AppOpenAdManager)
        }
    }

    private suspend fun revealViewLater() {
        delay(2000L)
        (target as DelayedRevealHolder).revealView.visibility = View.VISIBLE
    }

    private suspend fun receiveValue(): Any? {
        return (target as ReceiveChannel<*>).receive()
    }

    /**
     * Only a state of 1 selects the icon. Any other value deselects it.
     */
    private fun selectIcon() {
        ((target as SelectableItemBinding).icon as ImageView).setSelected(state == 1)
    }

    private fun selectToggleIcon() {
        ((target as ToggleItemBinding).icon as ImageView).setSelected(state == 1)
    }

    private suspend fun collectTeamFixtures(): Nothing {
        val fragment = target as TeamFixtureFragment
        val parent = fragment.parentFragment as BaseTeamFragment
        parent.viewModelLazy.value.teamFixturesState.collect(FragmentStateCollector(fragment, 8))
    }

    private suspend fun collectSquad(): Nothing {
        val fragment = target as TeamSquadFragment
        val parent = fragment.parentFragment as BaseTeamFragment
        parent.viewModelLazy.value.playersState.collect(FragmentStateCollector(fragment, 9))
    }

    private suspend fun refreshLiveWidget() {
        val widget = target as LiveWidget
        // Start and end are both today's date in the device locale, so the request covers a single
        // day.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val action = ApiFootballMapper.eventsAction()
        val response = widget.apiService.fetchEvents(action, currentDate, currentDate, TimeZoneHelper.currentTimeZone(), 1, TimeZone.getDefault().id)
        val body = response.body
        if (response.raw.isSuccessful() && body != null) {
            val matches = ApiFootballMapper.toLiveInPlayResponse(body as FixtureResponse).toLiveWidgets()
            // The shared list is replaced only after a successful response. On failure the
            // previous matches stay.
            LiveWidget.liveMatches.clear()
            LiveWidget.liveMatches.addAll(matches)
            withContext(Dispatchers.Main, MainThreadLambda(widget, null, 17))
        } else {
            Log.i("Live_widget_tag", "onDataSetChanged: Api hit failed")
        }
    }
}
