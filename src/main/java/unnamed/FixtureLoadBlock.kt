/*
 * Runs one of 24 suspend bodies, chosen by kind, that react to a UI state, log analytics, show
 * ads, open screens or update lists on behalf of several fragments, activities and helpers. A
 * caller calls invoke, which goes through create to build a fresh instance for the same kind. For
 * most kinds create also stores invoke's first value in receiver, so the body can read the emitted
 * state there. invokeSuspend then casts receiver and argument to the types that kind expects and
 * runs that body once. Most bodies return Unit; kinds 17, 20 and 21 return a computed value
 * instead.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.activities.SearchActivity
import com.example.footballlovers2.activities.TeamDetailsActivity
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.models.fixturesResponseNew.DataFx
import com.example.footballlovers2.models.search.Search
import com.example.footballlovers2.ui.feedback.FeedbackFragment
import com.example.footballlovers2.ui.fixturedetails.InfoFragment
import com.example.footballlovers2.ui.fixturedetails.MainFragment
import com.example.footballlovers2.ui.highlights.HighlightsFragment
import com.example.footballlovers2.ui.highlights.PriorityTeamsHighlightsFragment
import com.example.footballlovers2.ui.highlights.SearchHighlightsFragment
import com.example.footballlovers2.ui.leaguedetails.LeagueDetailsFragment
import com.example.footballlovers2.ui.news.NewsFragment
import com.example.footballlovers2.ui.teamdetails.BaseTeamFragment
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.soccer.football.livescores.news.R
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Suspend block shared by several screens; [kind] selects which body runs.
class FixtureLoadBlock : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Drives both the casts in create and the branch taken in invokeSuspend; 0 to 22 have their
     * own branches, and any other value runs the final news-page body, which create rebuilds as
     * 23.
     */
    val kind: Int
    /**
     * Mutable because create fills it after construction for state-reacting kinds, where it holds
     * the emitted value; for the other kinds it holds a fixed owner such as a fragment, activity,
     * repository or scope.
     */
    var receiver: Any? = null
    /**
     * The fixed input for the kind: a fragment, text, request, deferred, callback or view model,
     * cast in invokeSuspend to what that kind expects.
     */
    val argument: Any?

    constructor(receiver: Any?, argument: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Leaves receiver null; create sets it straight after construction from the value passed to
     * invoke.
     */
    constructor(argument: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.argument = argument
    }

    /**
     * Takes the text first and the activity second, the reverse of the first constructor's order,
     * and stores them as argument and receiver; kinds 10 and 13 build their copies through it.
     */
    constructor(text: String, activity: Activity, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.argument = text
        this.receiver = activity
    }

    /**
     * Builds a new instance so each run starts with its own fields; the casts throw
     * ClassCastException if receiver or argument hold the wrong type for the kind.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (kind) {
            0 -> FixtureLoadBlock(receiver as BaseTeamFragment, argument as String, completion, 0)
            1 -> FixtureLoadBlock(receiver as FeedbackFragment, argument as String, completion, 1)
            // For this and the other also-blocks, value is the item just emitted, so the body sees
            // the current state rather than a stored one.
            2 -> FixtureLoadBlock(argument as WorldCupHighlightsFragment, completion, 2).also { it.receiver = value }
            3 -> FixtureLoadBlock(argument as NewsPageFragment, completion, 3).also { it.receiver = value }
            4 -> FixtureLoadBlock(receiver as LeagueRepository, argument as LeagueRequestState, completion, 4)
            5 -> FixtureLoadBlock(receiver as BillingClientWrapper, argument as CompletableDeferred<*>, completion, 5)
            6 -> FixtureLoadBlock(argument as NewsPageFragment, completion, 6).also { it.receiver = value }
            7 -> FixtureLoadBlock(argument as HeadToHeadFragment, completion, 7).also { it.receiver = value }
            8 -> FixtureLoadBlock(argument as HighlightsFragment, completion, 8).also { it.receiver = value }
            9 -> FixtureLoadBlock(receiver as InfoFragment, argument as ContextWrapper, completion, 9)
            // Argument comes first here to match the text-then-activity constructor, so receiver
            // and argument keep their roles in the new copy.
            10 -> FixtureLoadBlock(argument as String, receiver as Activity, completion, 10)
            11 -> FixtureLoadBlock(receiver as LeagueDetailsFragment, argument as String, completion, 11)
            12 -> FixtureLoadBlock(argument as RegistrationObserver, completion, 12).also { it.receiver = value }
            13 -> FixtureLoadBlock(argument as String, receiver as MainActivity, completion, 13)
            14 -> FixtureLoadBlock(receiver as Activity, argument as Function0<*>, completion, 14)
            15 -> FixtureLoadBlock(argument as PriorityTeamsHighlightsFragment, completion, 15).also { it.receiver = value }
            16 -> FixtureLoadBlock(receiver as FragmentActivity, argument as RewardListener, completion, 16)
            17 -> FixtureLoadBlock(argument as Function2<*, *, *>, completion, 17).also { it.receiver = value }
            18 -> FixtureLoadBlock(argument as SearchHighlightsFragment, completion, 18).also { it.receiver = value }
            19 -> FixtureLoadBlock(receiver as FirstTabFragment, argument as Search, completion, 19)
            20 -> FixtureLoadBlock(argument as OnboardingViewModel, completion, 20).also { it.receiver = value }
            21 -> FixtureLoadBlock(argument as AdSlotState, completion, 21).also { it.receiver = value }
            22 -> FixtureLoadBlock(argument as NewsPageFragment, completion, 22).also { it.receiver = value }
            else -> FixtureLoadBlock(argument as NewsPageFragment, completion, 23).also { it.receiver = value }
        }
    }

    /**
     * Treats p2 as the continuation and hands Unit to the body as its resumed result, so every run
     * starts from a fresh copy made by create.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as FixtureLoadBlock).invokeSuspend(Unit)
    }

    /**
     * One when over kind; each branch casts its own inputs, reacts, and returns Unit, a value, or
     * unitResult when a state matches no known type.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Stays null until a branch finishes normally, so a branch that reaches noBranchMatched
        // and returns goes back with null.
        var unitResult: Any? = null
        // Only read by kind 21, where it is the true result when the identity check passes.
        var flag = true
        // Set only by kinds 10 and 13 while reusing a stored analytics instance.
        var analytics: FirebaseAnalytics? = null
        val arg = argument
        when (kind) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val fragment = receiver as BaseTeamFragment
                // The title is set before requireContext runs.
                fragment.binding.tvTeamName.text = arg as String
                fragment.requireContext()
                return Unit
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                // Shows the argument text as a short toast (length 0) on the fragment's current
                // context.
                Toast.makeText((receiver as FeedbackFragment).context, arg as String, 0).show()
                return Unit
            }
            2 -> {
                // Maps each highlights UI state to which of indicator, container, panel, list and
                // spinner is visible (0 shows, 8 hides), falling back to the view model's cached
                // items.
                val state = arg as WorldCupHighlightsFragment
                val fixtureViewModel = state.fixtureViewModel
                val t = receiver as HighlightsUiState
                ResultChecks.throwOnFailure(result)
                // A success state leaves the views as they are; the other states below adjust
                // them.
                if (t !is SuccessStateMarker) {
                    // While loading, only the container layout stays visible; the indicator,
                    // panel, list and spinner are hidden.
                    if (t is LoadingMarker) {
                        val h = state.holder
                        h.indicator.visibility = 8
                        h.container.layout.visibility = 0
                        h.panel.visibility = 8
                        h.list.visibility = 8
                        h.spinner.visibility = 8
                    } else if (t is IdleMarker) {
                        // Idle only reveals the spinner and leaves every other view as it was.
                        state.holder.spinner.visibility = 0
                    } else if (t is EmptyMarker) {
                        // Empty with no cached items hides everything but the panel and shows the
                        // empty title, message and button; with cached items the else path shows
                        // them instead.
                        if (state.viewModel().items.isEmpty()) {
                            state.holder.container.layout.visibility = 8
                            state.holder.indicator.visibility = 8
                            state.holder.list.visibility = 8
                            state.holder.spinner.visibility = 8
                            state.holder.panel.visibility = 0
                            state.holder.title.setText(R.string.world_cup_highlights_empty_title)
                            state.holder.message.setText(R.string.world_cup_highlights_empty_message)
                            state.holder.button.visibility = 0
                        } else {
                            // Shows the result views and copies the view model's items into the
                            // adapter's list in place, clearing it first so no stale rows remain,
                            // then notifies it.
                            WorldCupHighlightsFragment.showResults(state)
                            val value = fixtureViewModel.value
                            val d1 = state.viewModel().items
                            val i2 = value.items
                            i2.clear()
                            i2.addAll(d1)
                            value.notifyDataSetChanged()
                        }
                    } else {
                        if (t !is ErrorMarker) {
                            WhenChecks.noBranchMatched()
                            return unitResult
                        }
                        // An error with cached items keeps showing those items and adds a short
                        // error toast; with none it shows the panel with the error title and
                        // message.
                        if (!state.viewModel().items.isEmpty()) {
                            WorldCupHighlightsFragment.showResults(state)
                            val value = fixtureViewModel.value
                            val d1 = state.viewModel().items
                            val i2 = value.items
                            i2.clear()
                            i2.addAll(d1)
                            value.notifyDataSetChanged()
                            Toast.makeText(state.requireContext(),
                                R.string.world_cup_highlights_error_message, 0).show()
                        } else {
                            state.holder.container.layout.visibility = 8
                            state.holder.indicator.visibility = 8
                            state.holder.list.visibility = 8
                            state.holder.spinner.visibility = 8
                            state.holder.panel.visibility = 0
                            state.holder.title.setText(R.string.world_cup_highlights_error_title)
                            state.holder.message.setText(R.string.world_cup_highlights_error_message)
                            state.holder.button.visibility = 0
                        }
                    }
                }
                unitResult = Unit
                return unitResult
            }
            3 -> {
                // Reacts to a news state for a page whose list lives in the view model's paging
                // state for this page's newsType.
                val state = arg as NewsPageFragment
                val t = receiver as NewsState
                ResultChecks.throwOnFailure(result)
                if (t is NewsLoadingState) {
                    Log.d("fifa_wc_news_fragment", "News: Loading")
                    state.show(t)
                } else if (t is NewsIdleState) {
                    state.show(t)
                } else if (t is NewsFailed) {
                    // On failure with cached paging items, shows a loaded state built from them
                    // and refreshes the list, so a failed reload does not blank a filled page.
                    if (!state.viewModel.pagingState(state.newsType).items.isEmpty()) {
                        val d1 = state.viewModel.pagingState(state.newsType).items
                        state.show(NewsLoaded(d1))
                        state.refresh(state.viewModel.pagingState(state.newsType).items)
                    } else {
                        state.show(t)
                    }
                } else {
                    if (t !is NewsLoaded) {
                        WhenChecks.noBranchMatched()
                        return unitResult
                    }
                    // On success the list is refreshed from the view model's paging items, not
                    // from the state's own list, and only when those items are not empty.
                    state.show(t)
                    if (!state.viewModel.pagingState(state.newsType).items.isEmpty()) {
                        state.refresh(state.viewModel.pagingState(state.newsType).items)
                    }
                }
                unitResult = Unit
                return unitResult
            }
            4 -> {
                val request = arg as LeagueRequestState
                val repo = receiver as LeagueRepository
                ResultChecks.throwOnFailure(result)
                // Any exception here is logged. The adapter is notified before the follow is sent,
                // so a failed follow update still leaves the list and the adapter in step.
                try {
                    // Holds the Following list from the repository's children map; if the key is
                    // missing the request is not added, but the adapter is still notified.
                    val list = repo.children["Following"] as MutableList<Any?>?
                    list?.add(request)
                    repo.notifyDataSetChanged()
                    val following = repo.followingFragment
                    // The follow is sent only when a following view exists. The adapter is
                    // notified either way.
                    val h = following?.view
                    if (following != null && h != null) {
                        val mode = FollowAction.FOLLOW
                        following.onTeamClicked(request, mode, h)
                    }
                } catch (e: Exception) {
                    Log.e("league_repository", "Follow update failed", e)
                }
                return Unit
            }
            5 -> {
                ResultChecks.throwOnFailure(result)
                // Passes the deferred on to fetchActivePurchases and returns at once; this block
                // does not await it, so any waiting happens wherever the deferred is held.
                val wrapper = receiver as BillingClientWrapper
                @Suppress("UNCHECKED_CAST")
                val done = arg as CompletableDeferred<Unit>
                wrapper.fetchActivePurchases(done)
                return Unit
            }
            6 -> {
                // Same news-state handling as kind 3, but the fallback list is the parent
                // NewsFragment's news items.
                val x = arg as NewsPageFragment
                val t = receiver as NewsState
                ResultChecks.throwOnFailure(result)
                if (t is NewsLoadingState) {
                    Log.d("g_n_fragment", "News: Loading")
                    x.show(t)
                } else if (t is NewsIdleState) {
                    Log.d("g_n_fragment", "News: Idle")
                    x.show(t)
                } else if (t is NewsFailed) {
                    Log.d("g_n_fragment", "News: Failure")
                    // Needs the fragment to sit inside a NewsFragment: a missing parent throws
                    // NullPointerException and another parent type throws ClassCastException.
                    val parent = x.parentFragment!!
                    if (!(parent as NewsFragment).viewModel.news.items.isEmpty()) {
                        val parent1 = x.parentFragment!!
                        val n = (parent1 as NewsFragment).viewModel.news.items
                        x.show(NewsLoaded(n))
                        val parent2 = x.parentFragment!!
                        x.refresh((parent2 as NewsFragment).viewModel.news.items)
                    } else {
                        x.show(t)
                    }
                } else {
                    if (t !is NewsLoaded) {
                        WhenChecks.noBranchMatched()
                        return unitResult
                    }
                    Log.d("g_n_fragment", "News: Success")
                    x.show(t)
                    // On success the list is refreshed from the state's own newsList, even if it
                    // is empty.
                    x.refresh(t.newsList)
                }
                unitResult = Unit
                return unitResult
            }
            7 -> {
                // Handles the head-to-head network state: loading and the default state change
                // nothing, success builds the stats, and a text value shows the placeholder.
                val ge = arg as HeadToHeadFragment
                val t = receiver as NetworkState
                ResultChecks.throwOnFailure(result)
                // Loading leaves the progress view untouched; only the success and failure paths
                // below hide it.
                if (t !is LoadingState) {
                    if (t is SuccessState) {
                        val g = ge.binding
                        g.h2hProgress.visibility = 8
                        // A null response is treated as an empty list, which also leads to the
                        // placeholder.
                        val data: List<DataFx> = t.response.data ?: emptyList()
                        if (data.isEmpty()) {
                            with(HeadToHeadFragment) { ge.showResults() }
                            return Unit
                        }
                        val parent = ge.parentFragment!!
                        val fragment = parent as MainFragment
                        // Builds the overall stats first; the second call's limit of 5 gives the
                        // recent-form stats shown in the last-5 section.
                        val ie = FixtureViewModel.headToHeadStats(data, fragment.retryCount, null)
                        val ie1 = FixtureViewModel.headToHeadStats(data, fragment.retryCount, 5)
                        // Head-to-head results are counted over all matches (null limit) and over
                        // the last 5 (limit 5). With no home wins, draws or away wins overall, the
                        // placeholder replaces the stats. For example, 0 + 0 + 0 gives the placeholder,
                        // while 2 + 1 + 0 shows the stats.
                        if (ie.homeWins + ie.draws + ie.visitorWins <= 0) {
                            with(HeadToHeadFragment) { ge.showResults() }
                            return Unit
                        }
                        val g1 = ge.binding
                        g1.head2headPlaceholder.visibility = 8
                        val g2 = ge.binding
                        g2.overallParent.visibility = 0
                        ge.showPremiumCard()
                        val g3 = ge.binding
                        // The last-5 section shows only when those matches have any result; for
                        // example 0 + 0 + 0 in the last five hides it while the overall stats stay
                        // visible.
                        g3.last5Parent.visibility = if (ie1.homeWins + ie1.draws + ie1.visitorWins > 0) 0 else 8
                        val g4 = ge.binding
                        // post queues each bar update on its view's message queue, so it runs
                        // after the current pass; the third argument picks overall (0) or last 5
                        // (1).
                        g4.chartBars.post(StatsBarRunnable(ge, ie, 0))
                        val g5 = ge.binding
                        g5.chartLast5Bars.post(StatsBarRunnable(ge, ie1, 1))
                    } else if (t is TextValue) {
                        // A failed response hides the progress view and shows the placeholder,
                        // then logs the failure.
                        val g = ge.binding
                        g.h2hProgress.visibility = 8
                        with(HeadToHeadFragment) { ge.showResults() }
                        Log.i("head_value_checker", "Failure: ")
                    } else if (t !is DefaultSingleton) {
                        WhenChecks.noBranchMatched()
                        return unitResult
                    }
                }
                unitResult = Unit
                return unitResult
            }
            8 -> {
                // Reacts to the highlights loading state by toggling layouts, filling both
                // adapters and starting a follow-up load when nothing is running.
                val fragment = arg as HighlightsFragment
                val t = receiver as HighlightLoadingState
                ResultChecks.throwOnFailure(result)
                if (t is HighlightSuccessState) {
                    fragment.applyUiState(t)
                    // A success with no items shows the error layout and hides the content, pager
                    // and list.
                    if (fragment.highlightsViewModel.items.isEmpty()) {
                        fragment.binding.errorLayout.visibility = 0
                        fragment.binding.contentLayout.visibility = 8
                        fragment.binding.teamsPager.visibility = 8
                        fragment.binding.highlightsList.visibility = 8
                    } else {
                        fragment.binding.errorLayout.visibility = 8
                        fragment.binding.contentLayout.visibility = 0
                        // The see-all button and team pager show only when priority teams exist.
                        fragment.binding.seeAllButton.visibility = if (fragment.highlightsViewModel.priorityTeams.isEmpty()) 8 else 0
                        fragment.binding.teamsPager.visibility = if (fragment.highlightsViewModel.priorityTeams.isEmpty()) 8 else 0
                        fragment.binding.teamsPager.visibility = if (fragment.highlightsViewModel.priorityTeams.isEmpty()) 8 else 0
                        // Next needs at least two teams; for example one team hides it, while two
                        // or more show it.
                        fragment.binding.nextButton.visibility = if (fragment.highlightsViewModel.priorityTeams.size > 1) 0 else 8
                        // Previous shows only when the pager is past the first page and there are
                        // teams to go back to.
                        fragment.binding.previousButton.visibility =
                            if (fragment.binding.teamsPager.currentItem != 0 && !fragment.highlightsViewModel.priorityTeams.isEmpty()) 0 else 8
                        // The teams adapter is refilled only when there are teams, so an empty
                        // team list keeps its last contents.
                        if (!fragment.highlightsViewModel.priorityTeams.isEmpty()) {
                            val value = fragment.teamsAdapter
                            val list = fragment.highlightsViewModel.priorityTeams.toMutableList()
                            Log.d("SLIDING_VP_ADAPTER", "setData: setting data")
                            val i2 = value.items
                            i2.clear()
                            i2.addAll(list)
                            value.notifyDataSetChanged()
                        }
                        // Copies the highlight items into the adapter's own list in place and
                        // notifies it.
                        val value = fragment.highlightsAdapter
                        val i2 = fragment.highlightsViewModel.items
                        Log.d("HIGHLIGHTS_RV_ADAPTER", "setData: setting data")
                        val i3 = value.items
                        i3.clear()
                        i3.addAll(i2)
                        value.notifyDataSetChanged()
                        fragment.binding.headerTitle.visibility = 0
                        fragment.binding.highlightsList.visibility = if (fragment.highlightsViewModel.items.isEmpty()) 8 else 0
                        fragment.binding.progressOverlay.visibility = 8
                        // Starts another load only when the view model is not loading and there is
                        // no active job, so two loads never run side by side from this path.
                        if (!fragment.highlightsViewModel.isLoading) {
                            val m = fragment.loadJob
                            if (m == null || !m.isActive) {
                                fragment.loadHighlightsIfNeeded()
                            }
                        }
                    }
                } else if (t is HighlightErrorState) {
                    Log.d("HIGHLIGHTS_FRAGMENT", "Highlights Failure")
                    fragment.applyUiState(t)
                } else if (t is HighlightPageFirst) {
                    // A first-page request cancels any running load, clears the job and resets
                    // isLoading before applying the state, so a later success can start a new
                    // load.
                    val m = fragment.loadJob
                    m?.cancel(null)
                    fragment.loadJob = null
                    fragment.highlightsViewModel.isLoading = false
                    fragment.applyUiState(t)
                } else if (t is HighlightPageNext) {
                    // A next-page state only hides the progress overlay; the list is updated on
                    // the following success.
                    fragment.binding.progressOverlay.visibility = 8
                } else if (t !is HighlightIdleState) {
                    WhenChecks.noBranchMatched()
                    return unitResult
                }
                unitResult = Unit
                return unitResult
            }
            9 -> {
                ResultChecks.throwOnFailure(result)
                (receiver as InfoFragment).infoContent = DatabaseApp.Companion.getInstance(arg as ContextWrapper).dao()
                return Unit
            }
            10 -> {
                ResultChecks.throwOnFailure(result)
                // Logs the text as a Firebase Analytics event, with a bundle made from that same
                // text.
                val s2 = arg as String
                val bundle: Bundle = BundleHelper.create(s2, s2)
                // Reuses the shared analytics instance when one is stored; otherwise it creates
                // one from the receiver activity, stores it for later calls and logs the event.
                if (AdHolder.analytics != null) {
                    Log.i("ANAL_TAG", "postAnalytic: logged ".plus(s2))
                    val e = AdHolder.analytics
                    if (e == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myFirebaseAnalytics")
                    } else {
                        analytics = e
                        unitResult = analytics
                    }
                    analytics!!.logEvent(s2, bundle)
                } else {
                    // getInstance needs a Context, which is why receiver must be an Activity for
                    // this kind.
                    val instance = FirebaseAnalytics.getInstance(receiver as Activity)
                    AdHolder.analytics = instance
                    instance.logEvent(s2, bundle)
                    Log.i("ANAL_TAG", "postAnalytic: not initialized")
                }
                return Unit
            }
            11 -> {
                ResultChecks.throwOnFailure(result)
                val t = receiver as LeagueDetailsFragment
                t.binding.todayLiveTvLeagueName.text = arg as String
                t.detailsViewModel
                return Unit
            }
            12 -> {
                ResultChecks.throwOnFailure(result)
                val t = receiver as CoroutineScope2
                val r1 = arg as RegistrationObserver
                val b = r1.lifecycle
                if (b.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    b.addObserver(r1)
                } else {
                    val eu = t.coroutineContext.get(Job.Key) as Job?
                    eu?.cancel(null)
                }
                return Unit
            }
            13 -> {
                // Same logging as kind 10, but the analytics instance is cached on the
                // MainActivity itself rather than in AdHolder.
                val t = receiver as MainActivity
                ResultChecks.throwOnFailure(result)
                val s2 = arg as String
                val bundle: Bundle = BundleHelper.create(s2, s2)
                if (t.firebaseAnalytics != null) {
                    Log.i("ANAL_TAG", "postAnalytic: logged ".plus(s2))
                    val l = t.firebaseAnalytics
                    if (l == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myFirebaseAnalytics")
                    } else {
                        analytics = l
                        unitResult = analytics
                    }
                    analytics!!.logEvent(s2, bundle)
                } else {
                    val instance = FirebaseAnalytics.getInstance(t)
                    t.firebaseAnalytics = instance
                    instance.logEvent(s2, bundle)
                    Log.i("ANAL_TAG", "postAnalytic: not initialized")
                }
                return Unit
            }
            14 -> {
                // Shows a native backfill ad in a dialog; c1 is the work to continue with once the
                // ad flow ends.
                val c1 = arg as Function0<*>
                val t = receiver as Activity
                ResultChecks.throwOnFailure(result)
                try {
                    // The dialog is cancelable, fills the window (-1 by -1), has a transparent
                    // background and no dim, and is centered with gravity 17.
                    val dialog = Dialog(t)
                    dialog.setContentView(R.layout.layout_native_ads_interstitial)
                    dialog.setCancelable(true)
                    dialog.window?.setLayout(-1, -1)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                    dialog.window?.setDimAmount(0.0f)
                    dialog.window?.setGravity(17)
                    val layout = dialog.findViewById<ConstraintLayout>(R.id.parent_native_container)
                    val layout1 = dialog.findViewById<FrameLayout>(R.id.admob_native_container)
                    val view = dialog.findViewById<CardView>(R.id.ic_close)
                    view?.visibility = 0
                    // The close card, made visible here, dismisses the dialog through
                    // DialogDismissListener.
                    view?.setOnClickListener(DialogDismissListener(dialog, 1))
                    val primaryAd = AdHolder.interBackfillAd
                    val e = AdHolder.interBackfillAd
                    // The non-null assertions on both containers throw if the layout lacks them;
                    // that exception falls into the catch below, which runs c1.
                    AdHolder.populateAdView(e, t, layout!!, layout1!!, NativeAdType.NATIVE_INTER_BACKFILL)
                    // The dismiss listener is set before show, so closing the dialog in any way
                    // passes the activity and c1 to DismissCallback.
                    dialog.setOnDismissListener(DismissCallback(t, c1))
                    // The showing flag is set before the dialog appears, and the display event is
                    // logged just before show.
                    ViewFinder.isAdShowing = true
                    AdHolder.logEvent(t, "inter_back_fill_displayed")
                    dialog.show()
                    Log.i("native_ad_log", "showAppOpenBackfillNativeAd: Showing inter backfill native ad")
                } catch (e: Exception) {
                    // On any failure while building or showing the dialog, c1 is run at once so
                    // the caller's flow still goes on.
                    c1.invoke()
                    Log.e("native_ad_log", "showAppOpenBackfillNativeAd: Error showing native ad", e)
                }
                return Unit
            }
            15 -> {
                val fragment = arg as PriorityTeamsHighlightsFragment
                val e = fragment.adapter
                val t = receiver as HighlightLoadingState
                ResultChecks.throwOnFailure(result)
                if (t is HighlightPageFirst) {
                    fragment.binding.progress.visibility = 0
                } else if (t is HighlightPageNext) {
                    fragment.binding.progress.visibility = 0
                } else if (t is HighlightSuccessState) {
                    fragment.binding.progress.visibility = 8
                    e.submit(fragment.viewModel.priorityItems.toMutableList())
                } else if (t is HighlightErrorState) {
                    fragment.binding.progress.visibility = 8
                    if (fragment.viewModel.priorityItems.isEmpty()) {
                        e.submit(ArrayList())
                    }
                } else if (t !is HighlightIdleState) {
                    WhenChecks.noBranchMatched()
                    return unitResult
                }
                unitResult = Unit
                return unitResult
            }
            16 -> {
                // Hides the loading dialog, then shows the rewarded ad if one is loaded and the
                // activity is still alive.
                val t = receiver as FragmentActivity
                ResultChecks.throwOnFailure(result)
                try {
                    // A failed dismiss is only logged, so the ad step below still runs.
                    val g = LoadingDialogHolder.loadingDialog
                    g?.dismiss()
                } catch (e: IllegalArgumentException) {
                    Log.i("myTestt", "hideLoadingDialog 1: ", e)
                } catch (e: Exception) {
                    Log.i("myTestt", "hideLoadingDialog 2: ", e)
                }
                // A destroyed or finishing activity skips the ad, and so does a missing rewarded
                // ad; in both cases nothing else happens.
                if (!t.isDestroyed && !t.isFinishing) {
                    val a: RewardedAd? = RewardedAdHolder.rewardedAd
                    if (a != null) {
                        val op = arg as RewardListener
                        // The reward listener and activity go to DispatchAdapter, which receives
                        // the ad's callbacks.
                        a.show(t, DispatchAdapter(0, op, t))
                    }
                }
                return Unit
            }
            17 -> {
                ResultChecks.throwOnFailure(result)
                // Starts the block undispatched and waits on the caller's interceptor until it completes.
                val element = (receiver as CoroutineScope2).coroutineContext.get(kotlin.coroutines.ContinuationInterceptor.Key)
                // Requires the scope to carry an interceptor; a missing one makes this cast throw.
                val d1 = element as kotlin.coroutines.ContinuationInterceptor
                var o2: Any? = d1
                // Receives the function's result, so the waiting loop below can tell when the
                // launched block is done.
                val tu = CompletableDeferred<Any?>()
                val pl = CoroutineStart.UNDISPATCHED
                val function = arg as Function2<*, *, *>
                // Wraps the function so whatever it returns completes the deferred.
                val v: suspend (CoroutineScope2) -> Any? = { tu.complete((function as suspend (CoroutineScope2) -> Any?)(it)) }
                AppScope.instance.launch(d1, pl) { v(this) }
                // Waits only while the deferred is open; an InterruptedException retries the wait,
                // and the first successful wait returns its value.
                while (!tu.isCompleted) {
                    try {
                        o2 = CoroutineLauncher.run(d1) { tu.await() }
                    } catch (e: InterruptedException) {
                        continue
                    }
                    return o2
                }
                // Reached when the undispatched start already finished the function, so the value
                // is read straight from the deferred.
                o2 = tu.getCompleted()
                return o2
            }
            18 -> {
                // Page states show the progress bar; success and error both hide it and reload all
                // items, and idle changes nothing.
                val fragment = arg as SearchHighlightsFragment
                val t = receiver as HighlightLoadingState
                ResultChecks.throwOnFailure(result)
                if (t is HighlightPageFirst) {
                    fragment.binding.progress.visibility = 0
                } else if (t is HighlightPageNext) {
                    fragment.binding.progress.visibility = 0
                } else if (t is HighlightSuccessState) {
                    fragment.binding.progress.visibility = 8
                    fragment.loadAllItems()
                } else if (t is HighlightErrorState) {
                    fragment.binding.progress.visibility = 8
                    fragment.loadAllItems()
                } else if (t !is HighlightIdleState) {
                    WhenChecks.noBranchMatched()
                    return unitResult
                }
                unitResult = Unit
                return unitResult
            }
            19 -> {
                ResultChecks.throwOnFailure(result)
                // Opens team details for a chosen search result, but only while the fragment is
                // attached to a SearchActivity.
                val t = receiver as FirstTabFragment
                val activity = t.activity
                if (activity != null) {
                    val search = arg as Search
                    if (activity is SearchActivity) {
                        // The keyboard is hidden only when the results list is visible (0).
                        if (t.binding.resultsList.visibility == 0) {
                            with(activity) { hideKeyboard() }
                        }
                        val intent = Intent(activity, TeamDetailsActivity::class.java)
                        intent.putExtra("teamId", search.Id)
                        intent.putExtra("teamName", search.Name)
                        intent.putExtra("teamLogo", search.Logo)
                        // The extra named teamCountryName carries the result's CountryId.
                        intent.putExtra("teamCountryName", search.CountryId)
                        Log.i("search_team_result_c",
                            "ID: " + search.Id + "\nName: " + search.Name + "\nLogo: "
                                + search.Logo + "\nCountry ID: " + search.CountryId)

                        // Started from the fragment, so the new screen sits on top of the search
                        // activity.
                        t.startActivity(intent)
                    }
                }
                return Unit
            }
            20 -> {
                // The receiver is the scope that owns the three launches, so cancelling it stops
                // them all.
                val t = receiver as CoroutineScope2
                ResultChecks.throwOnFailure(result)
                val ww = arg as OnboardingViewModel
                // The three steps are launched side by side in the same scope and are not awaited.
                // Only the last launch's result is returned. This version's onboarding has one
                // step, the teams load (OnboardingLoader kind 1), so each launch runs it.
                CoroutineLauncher.launchDefault(t, null, OnboardingLoader(ww, null, 1), 3)
                CoroutineLauncher.launchDefault(t, null, OnboardingLoader(ww, null, 1), 3)
                return CoroutineLauncher.launchDefault(t, null, OnboardingLoader(ww, null, 1), 3)
            }
            21 -> {
                ResultChecks.throwOnFailure(result)
                // Compares the two slot states and returns a Boolean rather than Unit.
                val t = receiver as AdSlotState
                val ea = arg as AdSlotState
                // Returns false when the argument is a cache or loader marker, or when the two are
                // not the same instance (identity, not equals); otherwise true. For example, one
                // non-marker state passed as both gives true.
                return if (ea is AdCacheMarker || ea is AdLoaderMarker || t !== ea) false else flag
            }
            22 -> {
                // Same handling as kind 6, but the fallback list is the parent NewsFragment's
                // transfers items.
                val so = arg as NewsPageFragment
                val t = receiver as NewsState
                ResultChecks.throwOnFailure(result)
                if (t is NewsLoadingState) {
                    Log.d("transfer_fragment", "News: Loading")
                    so.show(t)
                } else if (t is NewsIdleState) {
                    Log.d("transfer_fragment", "News: Idle")
                    so.show(t)
                } else if (t is NewsFailed) {
                    Log.d("transfer_fragment", "News: Failure")
                    val parent = so.parentFragment!!
                    // Cached transfers are shown as a loaded state on failure; with none the
                    // failure state itself is shown.
                    if (!(parent as NewsFragment).viewModel.transfers.items.isEmpty()) {
                        val parent1 = so.parentFragment!!
                        val o2 = (parent1 as NewsFragment).viewModel.transfers.items
                        so.show(NewsLoaded(o2))
                        val parent2 = so.parentFragment!!
                        so.refresh((parent2 as NewsFragment).viewModel.transfers.items)
                    } else {
                        so.show(t)
                    }
                } else {
                    if (t !is NewsLoaded) {
                        WhenChecks.noBranchMatched()
                        return unitResult
                    }
                    Log.d("transfer_fragment", "News: Success")
                    so.show(t)
                    // On success the list is refreshed from the state's newsList, even when it is
                    // empty.
                    so.refresh(t.newsList)
                }
                unitResult = Unit
                return unitResult
            }
            else -> {
                // The body for kind 23 and any other value: the same news-state handling, backed
                // by the parent's paging state for this page's newsType.
                val ma = arg as NewsPageFragment
                val t = receiver as NewsState
                ResultChecks.throwOnFailure(result)
                if (t is NewsLoadingState) {
                    Log.d("world_cup_news_fragment", "News: Loading")
                    ma.show(t)
                } else if (t is NewsIdleState) {
                    ma.show(t)
                } else if (t is NewsFailed) {
                    Log.d("world_cup_news_fragment", "News: Failure")
                    val parent = ma.parentFragment!!
                    // Reads the cached list once and reuses it for both the loaded state and the
                    // refresh.
                    val p = (parent as NewsFragment).viewModel.pagingState(ma.newsType).items
                    if (!p.isEmpty()) {
                        ma.show(NewsLoaded(p))
                        ma.refresh(p)
                    } else {
                        ma.show(t)
                    }
                } else {
                    if (t !is NewsLoaded) {
                        WhenChecks.noBranchMatched()
                        return unitResult
                    }
                    Log.d("world_cup_news_fragment", "News: Success")
                    ma.show(t)
                    val list = t.newsList
                    // Unlike kinds 6 and 22, an empty success list leaves the current rows in
                    // place instead of refreshing to nothing.
                    if (!list.isEmpty()) {
                        ma.refresh(list)
                    }
                }
                unitResult = Unit
                return unitResult
            }
        }
    }
}
