/*
 * Runs the splash screen: it fills a progress bar, preloads the splash interstitial and a home
 * native ad for users who have not purchased, then hands off to SplashActivity's navigation,
 * sometimes after showing an interstitial. onViewCreated launches a coroutine that sets
 * consentChecked and calls switchToNormalProgress. That method starts the ad loads and a coroutine
 * that fills the bar to 100 over timeoutMillis. When the bar is full,
 * continueFromSplashAfterLoading runs at once if the fragment is resumed, or otherwise from
 * onResume. Boolean flags here, plus isReady on the activity, keep each stage from running twice.
 */
package com.example.footballlovers2.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.example.footballlovers2.activities.SplashActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.soccer.football.livescores.news.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FragmentSplashBinding
import unnamed.AdHolder
import unnamed.AdManagerState
import unnamed.AdStateHelper
import unnamed.AppConfig
import unnamed.BillingHelper
import unnamed.HomeNativeAdListener
import unnamed.TimeZoneUtils

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    /**
     * Percent from 0 to 100, raised one step at a time by the fill coroutine; onResume reads it to
     * tell whether the fill has finished.
     */
    var progress = 0
    /**
     * Total time in milliseconds to fill the bar; 20000 gives 200 ms per step, and purchased users
     * get 3000, which is 30 ms per step.
     */
    var timeoutMillis = 20000
    val binding by lazy { FragmentSplashBinding.inflate(layoutInflater) }
    /**
     * Set once the bar reaches 100, before the continue check, so that onResume can take over if
     * the fragment was paused.
     */
    private var loadingDone = false
    private var navigationStarted = false
    private var normalProgressShown = false
    private var continueStarted = false
    private var consentChecked = false

    @Inject
    lateinit var preferences: AdManagerState

    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses are swallowed while the splash is shown
        backPressedCallback = object : OnBackPressedCallback(true) {
            // An empty handler with the callback enabled means back presses do nothing on this
            // screen.
            override fun handleOnBackPressed() {
            }
        }
        // Registered against viewLifecycleOwner, so the dispatcher drops the callback when the
        // view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Log.i("CONSENT_TAG", "onResume: $consentChecked")
        // The fill coroutine continues only while the fragment is resumed, so a fill that finished
        // while paused is completed here on return.
        if (consentChecked) {
            if (loadingDone && progress >= 100) {
                continueFromSplashAfterLoading()
            }
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Start with indeterminate progress and empty text
        binding.progressBar.isIndeterminate = true
        binding.progressBar.visibility = View.VISIBLE
        binding.text.text = ""

        // The fragment keeps its fields when only its view is recreated, so this guard stops the
        // loads and the timer from starting a second time.
        if (!navigationStarted) {
            // Outside SplashActivity the bar stays indeterminate and nothing further happens.
            val splashActivity = activity as? SplashActivity ?: return

            navigationStarted = true


            // Read the first-time user flag
            preferences.prefs.getBoolean(KEY_FIRST_TIME, true)

            // Log analytics
            splashActivity.logScreenView("splash_fragment")



            // Immediately show loading UI as soon as fragment enters view
            binding.progressBar.isIndeterminate = true
            binding.text.text = ""

            // Because it runs in lifecycleScope, this block is cancelled with the fragment and is
            // skipped if the activity is already finishing.
            lifecycleScope.launch {
                if (!splashActivity.isFinishing) {
                    consentChecked = true
                    switchToNormalProgress()
                }
            }
        }
    }

    /**
     * Switches progress bar to normal mode and preloads the splash ads
     */
    private fun switchToNormalProgress() {
        // Prevent duplicate execution
        if (normalProgressShown) {
            Log.w("SplashFragment", "switchToNormalProgress already called, ignoring duplicate call")
            return
        }
        normalProgressShown = true


        Log.i("CALL_TAG", "switchToNormalProgress: Called")
        binding.progressBar.isIndeterminate = false
        binding.progressBar.max = 100

        // Purchased users skip every ad load below and get the shorter timeout.
        val isPurchased = BillingHelper.isPurchased
        if (isPurchased) {
            timeoutMillis = 3000
        }

        if (!isPurchased) {
            activity?.let { act ->
                if (TimeZoneUtils.containsZoneRegion()) {
                    AdStateHelper.loadYandexInterstitial(act, act.getString(R.string.yandex_interstitial_ad), "splash")
                } else {
                    Log.i("CALL_TAG", "preLoadAds: 1")
                    AdStateHelper.loadAdmobInterstitial(act, act.getString(R.string.admob_interstitial_splash), "splash")
                }

                // The home native ad is preloaded only outside the zone region.
                if (!TimeZoneUtils.containsZoneRegion()) {
                    // Preload Home Native
                    val nativeAdId = act.getString(R.string.native_onboarding)
                    // homeLoading is set before the request and cleared in forNativeAd, so a load
                    // already in flight is not duplicated.
                    if (AdHolder.homeAd == null && !AdHolder.homeLoading) {
                        if (BillingHelper.isPurchased) {
                            AdHolder.listener?.onAdFailedToLoad("PREMIUM VERSION")
                        } else {
                            Log.i("native_ad_log", "PreLoadNative: Loading Home Native Ad with ID: $nativeAdId")
                            AdHolder.homeLoading = true
                            val adLoader = AdLoader.Builder(act, nativeAdId)
                                .forNativeAd { nativeAd ->
                                    AdHolder.homeAd = nativeAd
                                    AdHolder.homeLoading = false
                                }
                                .withAdListener(HomeNativeAdListener(act, nativeAdId))
                                .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(1).build())
                                .build()
                            val tag = "home_native"
                            CoroutineScope(Dispatchers.Main).launch {
                                Log.i("native_ad_log", "PreLoadNative: $tag requested from ${act.javaClass.simpleName}")
                            }
                            adLoader.loadAd(AdRequest.Builder().build())
                        }
                    } else {
                        Log.i("native_ad_log", "PreLoadNative: Home Native ad is already loaded or loading")
                    }
                }
            }
        }

        // Fill the progress bar over the timeout, then continue once consent is done
        lifecycleScope.launch(Dispatchers.IO) {
            // This is integer division, for example 20000 / 100 = 200 ms, and the loop runs 100
            // steps, so the bar fills in roughly timeoutMillis.
            val stepMillis = timeoutMillis / 100L
            while (progress < 100) {
                delay(stepMillis)
                progress++
                withContext(Dispatchers.Main) {
                    binding.progressBar.progress = progress
                }
            }
            loadingDone = true
            withContext(Dispatchers.Main) {
                // If the fragment is not resumed, the handoff is left for onResume.
                if (consentChecked && isResumed) {
                    continueFromSplashAfterLoading()
                }
            }
        }
    }

    /**
     * Navigates away from the splash screen at most once, either directly for purchased users or
     * from the completion callback of the splash interstitial.
     */
    fun continueFromSplashAfterLoading() {
        // Show loader immediately when we start navigation
        binding.loader.visibility = View.VISIBLE

        // Prevent duplicate navigation calls
        if (continueStarted) {
            return
        }
        continueStarted = true

        val splashActivity = activity as? SplashActivity ?: return

        // Check if navigation already started (activity-level check)
        if (splashActivity.isReady) {
            Log.w("activities_tag", "continueFromSplashAfterLoading: already started, ignoring duplicate")
            return
        }
        splashActivity.isReady = true

        // Billing is initialised before its purchase flag is read for the ad decision.
        BillingHelper.init(splashActivity)

        val shouldSkipInterstitialAd = BillingHelper.isPurchased

        if (shouldSkipInterstitialAd) {
            // Skip ad for purchased users
            splashActivity.navigateToNextScreen()
        } else {
            val adFlowStartUptime = AppConfig.splashAdFlowStartUptimeMillis
            // This value is used only in the log message.
            val hasAdFlowStart = adFlowStartUptime != 0
            val onNavigateAfterDismiss = {
                Log.i("activities_tag", "continueFromSplashAfterLoading: hasAdFlowStart=$hasAdFlowStart, start=$adFlowStartUptime")
                splashActivity.navigateToNextScreen()
            }
            val onAdShown: () -> Unit = {}

            val interstitialId = if (TimeZoneUtils.containsZoneRegion()) {
                splashActivity.getString(R.string.yandex_interstitial_ad)
            } else {
                splashActivity.getString(R.string.admob_interstitial_splash)
            }
            // Navigation happens only inside this callback, so it depends on showInterstitial
            // invoking it.
            AdStateHelper.showInterstitial(splashActivity, interstitialId, false, "splash") {
                onAdShown()
                onNavigateAfterDismiss()
            }
        }
    }


    override fun onDestroyView() {
        // Disable & remove the back callback to avoid leaks
        backPressedCallback.isEnabled = false
        backPressedCallback.remove()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_FIRST_TIME = "first_time_user"
    }
}
