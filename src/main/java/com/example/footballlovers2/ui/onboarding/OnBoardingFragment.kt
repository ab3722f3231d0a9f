/*
 * Runs the onboarding screen where a new user searches for and picks teams to follow, then hands
 * off to the main screen. Typing in the search box sends each query through the view model's
 * filtered flow, and the results or the current selection are pushed into the shared teams
 * adapter. The back button either clears an active search or shows an exit dialog, and system back
 * is routed through it. Pressing done writes the first-run flag, saves the chosen teams in the
 * background, and starts MainActivity. Ads are placed here too: a native ad chosen by region, and
 * one interstitial unless one was already shown.
 */
package com.example.footballlovers2.ui.onboarding

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels

import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.activities.SplashActivity
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.google.android.gms.ads.nativead.NativeAd
import com.soccer.football.livescores.news.R

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.AdHolder
import unnamed.AdStateHelper
import unnamed.AppScope
import unnamed.InterstitialCallback
import unnamed.NativeAdListener2
import unnamed.Classification
import unnamed.DebouncedClickListener
import unnamed.FollowingViewModel
import unnamed.NativeAdType
import unnamed.OnBoardingTeamsAdapter
import unnamed.OnboardingViewModel
import unnamed.OnboardingFragmentBinding
import unnamed.PremiumPrefs
import unnamed.TimeZoneUtils
import unnamed.ViewFinder

@AndroidEntryPoint
class OnBoardingFragment : Hilt_OnBoardingFragment() {

    /**
     * Created once per fragment instance, so onCreateView returns the same root each time.
     */
    val binding by lazy { OnboardingFragmentBinding.inflate(layoutInflater) }
    internal val viewModel: OnboardingViewModel by viewModels()
    internal val adapter by lazy { OnBoardingTeamsAdapter() }
    private val teamHelper by lazy { Classification() }
    /**
     * True while a search is active; the back button reads it to decide between clearing the
     * search and showing the exit dialog.
     */
    internal var inputChanged = false
    private var dialog: Dialog? = null
    private lateinit var backPressedCallback: OnBackPressedCallback

    @Inject
    lateinit var preferences: PremiumPrefs

    private fun searchTeams(query: CharSequence?) {
        try {
            // Marks the search active before results arrive, so back clears the search even if the
            // flow never emits.
            viewModel.teams.clear()
            inputChanged = true
            // Search errors are swallowed by the handler
            CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }).launch {
                viewModel.getFilterTeams(query.toString(), resources.getString(R.string.all_teams))
                    .collect {
                        viewModel.teams.clear()
                        viewModel.teams.addAll(it)
                        // A non-empty result replaces the list and offers the done button; an
                        // empty one falls back to showing the teams already selected.
                        if (viewModel.teams.isNotEmpty()) {
                            adapter.setItems(viewModel.teams)
                            binding.emptyView.visibility = View.GONE
                            binding.doneButton.visibility = View.VISIBLE

                        } else {
                            adapter.setItems(viewModel.selectedTeams)
                            binding.emptyView.visibility = View.VISIBLE
                        }
                    }
            }
        } catch (_: Exception) {
        }
    }

    fun resetSearch() {
        viewModel.teams.clear()
        binding.searchInput.text.clear()
        // Set after clearing the text, because clearing fires the text listener, which calls
        // searchTeams and sets the flag back to true.
        inputChanged = false
        binding.doneButton.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
        adapter.setItems(viewModel.selectedTeams)
        (activity as? SplashActivity)?.hideKeyboard()
    }

    private fun updateSelectedCount(count: Int) {
        // Example: a count of 3 shows the container and formats 3 into the label; 0 hides the
        // container.
        binding.selectedContainer.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.selectedLabel.text = getString(R.string.teams_selected_template, count)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the exit dialog's window from outliving the view it was opened
        // from.
        dialog?.dismiss()
        dialog = null
        if (::backPressedCallback.isInitialized) {
            backPressedCallback.isEnabled = false
            backPressedCallback.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        val currentActivity = activity
        if (currentActivity is SplashActivity) {
            currentActivity.logAnalyticsEvent("onboarding_fragment_onresume")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // System back performs a click on the on-screen back button, so both take the same path.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.backButton.performClick()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        viewModel.selectedCountData.observe(viewLifecycleOwner) {
            updateSelectedCount(it)
        }
        viewModel.loadingData.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }
        adapter.fragment = this
        binding.teamsList.adapter = adapter
        val currentActivity = activity

        binding.doneButton.setOnClickListener(DebouncedClickListener(700) { completeOnboarding() })

        binding.searchInput.setOnEditorActionListener { _, _, _ ->
            activity?.hideKeyboard()
            // Returning true consumes the keyboard action after hiding the keyboard.
            true
        }
        binding.searchInput.addTextChangedListener { query ->
            searchTeams(query)
        }
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val isAtTop = scrollY == 0
            // Search is enabled only at scrollY 0, so scrolling the list down by any amount
            // disables it.
            binding.searchInput.isEnabled = isAtTop
        }
        binding.backButton.setOnClickListener {
            if (inputChanged) {
                resetSearch()
            } else {
                val host = activity
                // Skips the dialog when the host is finishing or destroyed, since a dialog cannot
                // be shown on such an activity.
                if (host != null && !host.isFinishing && !host.isDestroyed) {

                    val cl = host.layoutInflater.inflate(
                        R.layout.new_exit_dialog, null
                    )
                    cl?.apply {
                        val ad =
                            findViewById<FrameLayout>(R.id.adFrameLayout)
                        val nad =
                            findViewById<FrameLayout>(R.id.nativeLayoutChanged)
                        val voiceLayout =
                            findViewById<ConstraintLayout>(R.id.voiceLayout)
                        // The voice section and both ad frames of the shared exit layout are
                        // hidden on this screen.
                        voiceLayout?.visibility = View.GONE
                        findViewById<ImageView>(R.id.btnCancelDialog)
                            ?.setOnClickListener {
                                dialog?.dismiss()
                                dialog = null
                            }
                        findViewById<Button>(R.id.btnExit)?.setOnClickListener {
                            dialog?.dismiss()
                            dialog = null
                            // Exit closes the dialog first, then finishes the host activity.
                            host.finish()
                        }

                        nad?.visibility = View.GONE
                        ad?.visibility = View.GONE
                    }

                    dialog = Dialog(host)
                    dialog?.apply {
                        setContentView(cl)
                        // A transparent window background lets the layout's own background show
                        // instead of the default dialog frame.
                        window?.setBackgroundDrawable(
                            ColorDrawable(Color.TRANSPARENT)
                        )
                        show()
                    }
                }
            }
        }

        // The native ad appears only outside the region checked by containsZoneRegion; inside it,
        // the whole container is hidden.
        if (!TimeZoneUtils.containsZoneRegion()) {
            val cachedAd = AdHolder.homeAd
            if (cachedAd != null) {
                AdHolder.populateAdView(cachedAd, requireContext(), binding.nativeContainer.root, binding.nativeContainer.frame, NativeAdType.NATIVE_7B)
            } else if (AdHolder.homeLoading) {
                // While an ad is still loading, the listener fills the view on arrival; isAdded
                // guards against a fragment that has since left its activity.
                AdHolder.listener = object : NativeAdListener2 {
                    override fun onAdLoaded(ad: NativeAd) {
                        if (isAdded) {
                            AdHolder.populateAdView(ad, requireContext(), binding.nativeContainer.root, binding.nativeContainer.frame, NativeAdType.NATIVE_7B)
                        }
                    }
                    override fun onAdFailedToLoad(error: String) {
                    }
                }
            } else {
                // No cached ad and no load in progress, so only the placeholder is hidden.
                binding.nativeContainer.placeholder.visibility = View.GONE
            }
        } else {
            binding.nativeContainer.root.visibility = View.GONE
        }
        Log.d("ob_fragment", "showInterstitialAd: called by me")
        // At most one interstitial per startup flow: the shared flag skips it if one was already
        // shown.
        if (AdStateHelper.interstitialShown) {
            Log.d("ob_fragment", "showInterstitialAd: skipped — splash inter already shown in startup flow")
        } else {
            activity?.let { act ->
                val adUnit = if (TimeZoneUtils.containsZoneRegion()) {
                    act.getString(R.string.yandex_interstitial_ad)
                } else {
                    act.getString(R.string.admob_interstitial)
                }
                AdStateHelper.showInterstitial(act, adUnit, false, "splash",
                    object : InterstitialCallback {
                        override fun onFinished() { }
                    }
                )
            }
        }
        currentActivity?.let { act ->
            if (act is SplashActivity) {
                act.logScreenView("onboarding_fragment")
            }
        }
        binding.loadingOverlay.visibility = View.GONE
        // The count starts from the adapter's class-level selection, which is not tied to this
        // fragment instance.
        updateSelectedCount(OnBoardingTeamsAdapter.selectedTeams.size)
    }

    private fun completeOnboarding() {
        preferences.prefs.edit {
            // Written first, so the first-run flag is cleared even though the database writes
            // finish later.
            putBoolean("first_time_user", false)
        }
        // The chosen teams are followed from now on; the following screen reloads them.
        val dao = DatabaseApp.getInstance(requireContext()).getDao()
        // The selection is converted on the calling thread before the launch, so the saved list is
        // fixed before the activity finishes.
        val chosen = OnBoardingTeamsAdapter.selectedTeams.map { FollowingViewModel.teamItem(it) }
        // Runs in the app-wide scope so the writes continue after this fragment and its activity
        // are gone; the reload flag is set only after every record is saved.
        AppScope.global.launch(Dispatchers.IO) {
            chosen.forEach { dao.saveRecord(it) }
            ViewFinder.updateFollowedTeams = true
        }
        // Set right away, unlike the reload flag, which waits for the writes.
        ViewFinder.completed = true
        val currentActivity = activity
        if (currentActivity is SplashActivity) {
            startActivity(Intent(currentActivity, MainActivity::class.java))
            currentActivity.finish()
        }
    }

    companion object {
        @JvmStatic
        fun FragmentActivity.hideKeyboard() {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = currentFocus ?: View(this)
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
