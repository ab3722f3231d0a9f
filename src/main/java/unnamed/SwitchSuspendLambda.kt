/*
 * A suspend lambda that picks one of twenty-one coroutine bodies by switchId and runs it against
 * the single target object, which each body casts to the type it needs. invoke is the only entry
 * point. Several bodies hand work to other numbered lambdas and collectors
 * (FragmentCoroutineBlock, MainThreadLambda, FragmentStateCollector, LiveMatchesCollector), so
 * each number only has meaning inside the class that receives it. The target's runtime type must
 * match the chosen id, or the body's first cast throws. Bodies declared to return Nothing collect
 * flows that never finish, so they end only when cancelled or when they throw.
 */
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
import com.example.footballlovers2.database.onboardingdb.TeamData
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
import kotlin.jvm.internal.Ref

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

    /**
     * The when is an expression, so the chosen body's value becomes the lambda's result: Unit for
     * most bodies, the received element for id 15. Any id outside 0–19, negatives included, falls
     * through to the widget refresh.
     */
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
            4 -> {drawOverlay(scope)
            }
            5 -> {showActivityContent()
            }
            6 -> {loadAd()
            }
            7 -> {collectLeagueState()
            }
            8 -> {collectLineUp(scope)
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

    /**
     * Either branch completes the future, so waiters are never left pending; because Throwable is
     * caught, cancellation also reaches the future as an exception.
     */
    private suspend fun runWorker() {
        val worker = target as LegacyCoroutineWorker
        try {
            val result = worker.doWork()
            worker.future.set(result)
        } catch (e: Throwable) {
            worker.future.setException(e)
        }
    }

    private fun launchFeedbackTask() {
        val fragment = target as FeedbackFragment
        // The ref gives the launched lambda a mutable string it can share, starting empty.
        val text = Ref.ObjectRef<String>()
        text.element = ""
        // The new IO scope has its own job, so the task is not cancelled with the caller, and this
        // body returns without waiting for it.
        CoroutineScope(Dispatchers.IO).launch(block = FragmentTaskLambda(fragment, text, null, 7))
    }

    /**
     * Collecting with no action consumes every element only for upstream side effects and suspends
     * until the flow completes.
     */
    private suspend fun collectFlow() {
        (target as Flow<*>).collect()
    }

    private suspend fun showDialogLater() {
        // The 500 ms wait runs on the caller's dispatcher; only the dialog work moves to Main.
        delay(500L)
        withContext<Any?>(Dispatchers.Main, MainThreadLambda(target as Dialog, null, 3))
    }

    // The working form of this body is FragmentCoroutineBlock's case 4 (InfoFragment keeps its
    // store as infoContent, and the lock over the predictions follows isPremium).
    private suspend fun drawOverlay(scope: CoroutineScope): Any? {
        // Runs the other block with a null completion and inside the caller's scope.
        return FragmentCoroutineBlock(target as InfoFragment, null, 4).invoke(scope)
    }

    private suspend fun showActivityContent() {
        // A 150 ms pause comes before showing; if no interstitial is held, the call does nothing.
        delay(150L)
        // AppOpenAdShower case 0: show the held interstitial on the activity.
        withContext(Dispatchers.Main) { AdStateHelper.interstitialAd?.show(target as Activity) }
    }

    private suspend fun loadAd() {
        (target as AdLoader).Load_ad()
    }

    private suspend fun collectLeagueState(): Nothing {
        val fragment = target as LeagueTableFragment
        val parent = fragment.parentFragment as LeagueDetailsFragment
        // The parent cast throws unless the fragment sits inside a LeagueDetailsFragment.
        // Collector id 3 handles each league state.
        parent.detailsViewModel.leagueState.collect(FragmentStateCollector(fragment, 3))
    }

    // The working form of this body is FragmentCoroutineBlock's case 8.
    private suspend fun collectLineUp(scope: CoroutineScope): Any? {
        return FragmentCoroutineBlock(target as LineUpFragment, null, 8).invoke(scope)
    }

    private suspend fun collectLiveMatches(): Nothing {
        val fragment = target as LiveMatchesFragment
        val arguments = fragment.arguments
        // Null arguments or a missing FromWorldCup flag both fall back to the live-matches flow
        // and collector id 1.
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
        // Loading is set before the request, so observers see it while the call is suspended.
        fixturesState.value = LoadingState
        TimeZoneHelper.currentTimeZone()
        when (val result = viewModel.repository.getTodayFixtures()) {
            is ApiResult.Error -> {
                fixturesState.value = TextValue(result.message.toString())
            }
            is ApiResult.Success -> {
                val data = result.data as FixturesResponse?
                if (data != null) {
                    // A success with null data still counts as a failure and is shown as the fixed
                    // error text.
                    fixturesState.value = SuccessState(data)
                } else {
                    fixturesState.value = TextValue("Unexpected Error")
                }
            }
        }
    }

    private suspend fun initListeners() {
        Log.i("OB_SCH", "initListeners function called")
        (target as OnBoardingHandler).processTeams(OnBoardingTeamsAdapter.selectedTeams)
    }

    private suspend fun loadOnBoardingTeams() {
        val viewModel = target as OnboardingViewModel
        val teams = viewModel.teams
        // Clearing first means a repeated load replaces the list instead of adding to it.
        teams.clear()
        val allTeams: List<OnBoardingTeams> = viewModel.onboardingDao.getAllTeams()
        // associateBy keeps the last team when ids repeat.
        val teamsById = allTeams.associateBy { it.id }
        // World Cup teams first, in their fixed order; missing ones are built from the team map.
        val worldCupTeams = FifaWorldCupTeamMap.sportmonksTeamIdsOrdered.mapNotNull { id ->
            teamsById[id] ?: FifaWorldCupTeamMap.bySportmonksId(id)?.let { team ->
                OnBoardingTeams(team.sportmonksId, team.name, null, null,
                        team.imagePath, "national", null, null, null, null, null)
            }
        }
        // World Cup ids are skipped so that no team appears in two groups; priority ids with no
        // stored team are dropped.
        val popularTeams = TeamData.teamPriority.map { it.toInt() }
            .filter { !FifaWorldCupTeamMap.sportmonksTeamIds.contains(it) }
            .mapNotNull { teamsById[it] }
        val pinnedIds = worldCupTeams.map { it.id }.toSet() + popularTeams.map { it.id }.toSet()
        // Null names sort as empty strings, so for null, "Arsenal" and "Chelsea" the unnamed team
        // comes first.
        val otherTeams = allTeams.filter { !pinnedIds.contains(it.id) }.sortedWith(compareBy { it.name ?: "" })
        teams.addAll(worldCupTeams + popularTeams + otherTeams)
        // postValue lets this run off the main thread; the flag only clears after the list is
        // filled.
        viewModel.loading.postValue(false)
    }

    private suspend fun awaitAppOpenAd() {
        // Twenty seconds is the timeout; if an ad arrived by then, nothing happens.
        delay(20000L)
        val manager = target as AppOpenAdManager
        if (manager.appOpenAd == null) {
            manager.loading.set(false)
            // Any exception from dismissing is ignored so the timeout path still logs and finishes
            // the flow; if dismiss throws, the holder is not cleared.
            try {
                val dialog = LoadingDialogHolder.loadingDialog
                dialog?.dismiss()
                LoadingDialogHolder.loadingDialog = null
            } catch (e: Exception) {
            }
            Log.w("app_open_ad_log", "Ad load timed out")
            // Every timeout ends the ad flow here, whatever happened to the dialog.
            AppOpenAdManager.finishAdFlow(target as AppOpenAdManager)
        }
    }

    private suspend fun revealViewLater() {
        // The view becomes visible two seconds after launch, unless the coroutine is cancelled
        // first.
        delay(2000L)
        (target as DelayedRevealHolder).revealView.visibility = View.VISIBLE
    }

    private suspend fun receiveValue(): Any? {
        // Suspends until an element arrives; a closed channel makes receive throw.
        return (target as ReceiveChannel<*>).receive()
    }

    /**
     * State 1 selects the icon; any other value deselects it.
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
        // Collector id 8 handles fixture states; the parent must be a BaseTeamFragment.
        parent.teamViewModel.teamFixturesState.collect(FragmentStateCollector(fragment, 8))
    }

    private suspend fun collectSquad(): Nothing {
        val fragment = target as TeamSquadFragment
        val parent = fragment.parentFragment as BaseTeamFragment
        // Same parent rule as the fixtures body, reading playersState with collector id 9.
        parent.viewModel.playersState.collect(FragmentStateCollector(fragment, 9))
    }

    private suspend fun refreshLiveWidget() {
        val widget = target as WidgetViewsFactory
        // Start and end are both today's date in the device time zone, so the request covers a single
        // day.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val action = ApiFootballMapper.eventsAction()
        val response = widget.apiService.fetchEvents(action, currentDate, currentDate, TimeZoneHelper.currentTimeZone(), 1, TimeZone.getDefault().id)
        val body = response.body()
        // Both success and a non-null body are needed; otherwise only a log line is written and
        // the previous list stays.
        if (response.isSuccessful && body != null) {
            val matches = ApiFootballMapper.toLiveInPlayResponse(body).toLiveWidgets()
            // Clear and addAll replace the shared static list in place before the main-thread step
            // reads it.
            WidgetViewsFactory.liveMatches.clear()
            WidgetViewsFactory.liveMatches.addAll(matches)
            // MainThreadLambda case 17 runs on Main only after the list is updated.
            withContext<Any?>(Dispatchers.Main, MainThreadLambda(widget, null, 17))
        } else {
            Log.i("Live_widget_tag", "onDataSetChanged: Api hit failed")
        }
    }
}
