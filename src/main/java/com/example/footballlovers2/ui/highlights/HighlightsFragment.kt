/*
 * Runs the highlights screen: a teams pager and a highlights list backed by the activity-scoped
 * HighlightsViewModel. onCreate asks AdStateHelper for an interstitial when hosted by MainActivity
 * and starts a HighlightsStateCollector in the fragment's lifecycle scope; onViewCreated wires the
 * adapters, scroll and page listeners and debounced buttons. applyUiState maps each
 * HighlightLoadingState to the visibility of the shimmer, content, error and footer views and the
 * refresh button's state. Loads go through loadHighlightsIfNeeded and are cancelled in onPause and
 * onDestroyView. The MotionLayout progress and state are copied into the view model on pause and
 * restored on resume.
 */
package com.example.footballlovers2.ui.highlights

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import com.example.footballlovers2.activities.MainActivity
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.Job
import unnamed.AdStateHelper
import unnamed.BackPressHandler
import unnamed.BaseFragment
import unnamed.BillingHelper
import unnamed.CoroutineLauncher
import unnamed.FragmentHighlightsBinding
import unnamed.HighlightClickHandler
import unnamed.HighlightErrorState
import unnamed.HighlightIdleState
import unnamed.HighlightLoadingState
import unnamed.HighlightPageFirst
import unnamed.HighlightPageNext
import unnamed.HighlightSuccessState
import unnamed.HighlightsClickHandler as HighlightsActions
import unnamed.HighlightsAdapter
import unnamed.HighlightsLoadBlock
import unnamed.HighlightsScrollListener
import unnamed.HighlightsStateCollector
import unnamed.HighlightsViewModel
import unnamed.InterstitialCallback
import unnamed.LifecycleScope
import unnamed.HighlightsPagerCallback
import unnamed.TeamsPagerAdapter
import unnamed.ViewClicks

class HighlightsFragment : BaseFragment(3) {

    /**
     * Lazy, so one binding is made per fragment instance and kept across view recreations;
     * onCreateView returns the same root each time, and onDestroyView can still reach these views
     * after super.
     */
    val binding: FragmentHighlightsBinding by lazy {
        FragmentHighlightsBinding.inflate(layoutInflater)
    }

    /**
     * The same instance that any other fragment in this activity gets through activityViewModels,
     * so loading flags, groups and motion state are shared.
     */
    val highlightsViewModel: HighlightsViewModel by activityViewModels()
    /**
     * Set in onCreateView; onDestroyView disables it and removes it.
     */
    private lateinit var backPressedCallback: BackPressHandler
    /**
     * At most one load is tracked: a new load cancels the previous job, and pause or view
     * destruction cancels it too.
     */
    var loadJob: Job? = null
    /**
     * Kept so that onDestroyView can remove exactly the listener and callback that were added.
     */
    private var scrollListener: HighlightsScrollListener? = null
    private var pagerCallback: HighlightsPagerCallback? = null

    val highlightsAdapter: HighlightsAdapter by lazy {
        HighlightsAdapter()
    }

    val teamsAdapter: TeamsPagerAdapter by lazy {
        TeamsPagerAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("HIGHLIGHTS_FRAGMENT", "onCreate: called...")

        // The callback body is empty, so nothing happens here when the interstitial finishes.
        val callback = InterstitialCallback { }

        val activity = this.activity
        if (activity is MainActivity) {
            val adUnitId = getString(R.string.admob_interstitial)

            AdStateHelper.showInterstitial(
                activity,
                adUnitId,
                true,
                "highlights_fragment",
                callback
            )
        }

        // Launched in the fragment's own scope rather than the view's, so the collector keeps
        // running across view recreations until the fragment is destroyed.
        CoroutineLauncher.launch(LifecycleScope.of(this), null, HighlightsStateCollector(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("HIGHLIGHTS_FRAGMENT", "onCreateView: called")
        // A new handler is made on every onCreateView and tied to viewLifecycleOwner, so the
        // dispatcher drops it when the view goes; onDestroyView also removes it.
        backPressedCallback = BackPressHandler(this, 4)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports the screen name through trackScreen, then the created event through trackEvent.
        notifyMainActivity(
            "highlights_fragment",
            true
        )
        notifyMainActivity(
            "highlights_fragment_created",
            false
        )
        // The overlay starts hidden; the empty click listener set below makes it take taps, so the
        // views beneath don't react while it is shown.
        binding.progressOverlay.visibility = View.GONE
        teamsAdapter.onItemClick = HighlightClickHandler(this, 21)
        binding.teamsPager.adapter = teamsAdapter
        highlightsAdapter.onItemClick = HighlightClickHandler(this, 20)
        binding.highlightsList.adapter = highlightsAdapter

        scrollListener = HighlightsScrollListener(this).also {
            binding.highlightsList.addOnScrollListener(it)
        }
        pagerCallback = HighlightsPagerCallback(this).also {
            binding.teamsPager.registerOnPageChangeCallback(it)
        }

        // Premium users never see the premium button; for others it keeps its layout visibility.
        if (BillingHelper.isPremium) {
            binding.premiumButton.visibility = View.GONE
        }
        // Each button gets its own HighlightsActions instance with a different integer argument.
        ViewClicks.setDebouncedClick(binding.backButton, HighlightsActions(this, 0))
        ViewClicks.setDebouncedClick(binding.refreshButton, HighlightsActions(this, 2))
        ViewClicks.setDebouncedClick(binding.searchButton, HighlightsActions(this, 3))
        ViewClicks.setDebouncedClick(binding.premiumButton, HighlightsActions(this, 4))
        ViewClicks.setDebouncedClick(binding.settingsButton, HighlightsActions(this, 5))
        ViewClicks.setDebouncedClick(binding.previousButton, HighlightsActions(this, 6))
        ViewClicks.setDebouncedClick(binding.nextButton, HighlightsActions(this, 7))
        ViewClicks.setDebouncedClick(binding.seeAllButton, HighlightsActions(this, 8))
        ViewClicks.setDebouncedClick(binding.footerView, HighlightsActions(this, 9))
        binding.progressOverlay.setOnClickListener { }
    }

    /**
     * Does nothing when the fragment isn't hosted by MainActivity, including when activity is null
     * after detaching; checkQueued picks trackScreen over trackEvent.
     */
    fun notifyMainActivity(triggerName: String, checkQueued: Boolean) {
        val mainActivity = activity

        if (mainActivity is MainActivity) {
            if (checkQueued) {
                mainActivity.trackScreen(triggerName)
            } else {
                mainActivity.trackEvent(triggerName)
            }
        }
    }

    fun loadHighlightsIfNeeded(
    ) {
        // Loads only when no load is running and there are at least two groups; with zero or one
        // group it returns without touching loadJob.
        if (
            !highlightsViewModel.isLoading &&
            highlightsViewModel.highlightGroups.size > 1
        ) {
            loadJob?.cancel()
            loadJob = null
            // Launched in the view lifecycle scope, so the job also ends when the view is
            // destroyed.
            loadJob =
                CoroutineLauncher.launch(
                    LifecycleScope.of(viewLifecycleOwner),
                    null,
                    HighlightsLoadBlock(this, 12)
                )
        }
    }

    override fun onDestroyView() {
        // The job is cancelled before super so a running load stops before teardown continues.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
        binding.progressOverlay.visibility = View.GONE
        scrollListener?.let { binding.highlightsList.removeOnScrollListener(it) }
        scrollListener = null
        pagerCallback?.let { binding.teamsPager.unregisterOnPageChangeCallback(it) }
        pagerCallback = null
        backPressedCallback.isEnabled = false
        backPressedCallback.remove()
    }

    override fun onPause() {
        super.onPause()
        loadJob?.cancel()
        loadJob = null

        // Saved into the shared view model so that the next onResume, even with a recreated view,
        // can put the MotionLayout back where it was.
        highlightsViewModel.motionProgress = binding.motionLayout.progress
        highlightsViewModel.motionState = binding.motionLayout.currentState

        Log.d(
            "HIGHLIGHTS_FRAGMENT",
            "MotionLayout state saved: Progress=${highlightsViewModel.motionProgress}, State=${highlightsViewModel.motionState}"
        )
    }

    override fun onResume() {
        super.onResume()
        Log.d("HIGHLIGHTS_FRAGMENT", "onResume: called")

        if (!highlightsViewModel.isLoading &&
            highlightsViewModel.highlightGroups.size > 1
        ) {
            loadHighlightsIfNeeded()
        }

        // A state of -1 is treated as nothing saved. Otherwise progress is set first, then the
        // layout transitions to the saved state.
        if (highlightsViewModel.motionState != -1) {
            binding.motionLayout.progress = highlightsViewModel.motionProgress
            binding.motionLayout.transitionToState(highlightsViewModel.motionState)

            Log.d(
                "HIGHLIGHTS_FRAGMENT",
                "MotionLayout state restored: Progress=${highlightsViewModel.motionProgress}, State=${highlightsViewModel.motionState}"
            )
        }
    }

    /**
     * HighlightPageFirst shows only the shimmer and spins a disabled refresh button.
     * HighlightSuccessState stops the spin, re-enables refresh and shows the footer, leaving the
     * other visibilities unchanged. HighlightErrorState hides the content and shows the error
     * layout. HighlightPageNext only disables refresh, and the idle state changes nothing.
     */
    fun applyUiState(
        state: HighlightLoadingState,
    ) {
        when (
            state
        ) {
            is HighlightPageFirst -> {
                binding.progressOverlay.visibility = View.GONE
                binding.refreshButton.isEnabled = false
                binding.refreshButton.startAnimation(
                    AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.rotate_view
                    )
                )
                binding.errorLayout.visibility = View.GONE
                binding.shimmerLayout.visibility = View.VISIBLE
                binding.highlightsList.visibility = View.GONE
                binding.teamsPager.visibility = View.GONE
                binding.previousButton.visibility = View.GONE
                binding.nextButton.visibility = View.GONE
                binding.contentLayout.visibility = View.GONE
                binding.footerView.visibility = View.GONE
                binding.headerDivider.visibility = View.GONE
                binding.headerTitle.visibility = View.GONE
            }

            is HighlightSuccessState -> {
                binding.progressOverlay.visibility = View.GONE
                binding.refreshButton.isEnabled = true
                binding.refreshButton.clearAnimation()
                binding.footerView.visibility = View.VISIBLE
                binding.errorLayout.visibility = View.GONE
            }

            is HighlightErrorState -> {
                binding.progressOverlay.visibility = View.GONE
                binding.refreshButton.isEnabled = true
                binding.refreshButton.clearAnimation()
                binding.shimmerLayout.visibility = View.GONE
                binding.previousButton.visibility = View.GONE
                binding.nextButton.visibility = View.GONE
                binding.contentLayout.visibility = View.GONE
                binding.footerView.visibility = View.GONE
                binding.errorLayout.visibility = View.VISIBLE

                val context = requireContext()
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // With no active network, capabilities is null and hasInternet is false.
                val network = connectivityManager.activeNetwork
                val capabilities = network?.let {
                    connectivityManager.getNetworkCapabilities(it)
                }

                // Wi-Fi, cellular or Ethernet transport counts as online. For example, a failed
                // load while on Wi-Fi shows highlights_error_message, while a failed load with no
                // network shows no_internet_connection.
                val hasInternet = capabilities != null && (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

                binding.errorMessage.text =
                    if (hasInternet) getString(R.string.highlights_error_message) else getString(
                        R.string.no_internet_connection
                    )
                binding.headerDivider.visibility = View.GONE
                binding.headerTitle.visibility = View.GONE
            }

            is HighlightPageNext -> {
                binding.refreshButton.isEnabled = false
            }

            is HighlightIdleState -> {}
        }
    }
}
