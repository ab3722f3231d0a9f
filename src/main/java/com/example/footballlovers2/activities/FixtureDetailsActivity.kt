/*
 * Shows fixture details edge to edge, with the inset handling delegated to WindowInsetsHandler. On
 * each creation it asks the in-app review API for a review flow. It loads a single banner only if
 * the zone-region check, the network check and the premium check all allow it. onResume hides the
 * banner once the user is premium, and onDestroy destroys the banner view. The two analytics
 * helpers each create their own FirebaseAnalytics field on first use.
 */
package com.example.footballlovers2.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.soccer.football.livescores.news.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityFixtureDetailsBinding
import unnamed.BundleHelper
import unnamed.BannerHost
import unnamed.BillingHelper
import unnamed.TimeZoneUtils
import unnamed.WindowInsetsHandler

@AndroidEntryPoint
class FixtureDetailsActivity : Hilt_FixtureDetailsActivity() {
    val binding by lazy { ActivityFixtureDetailsBinding.inflate(layoutInflater) }
    private var myFirebaseAnalytics: FirebaseAnalytics? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var bannerAdManager: BannerHost? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, WindowInsetsHandler(2, binding.container, this))


    // Requested on every onCreate, including recreations. The flow is launched only when the
    // request succeeds, and a failure is silently ignored.
    val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(this, task.result)
            }
        }
        val timeZone = TimeZoneUtils
        // When containsZoneRegion is true, the banner is hidden and none of the network or premium
        // checks run.
        if (timeZone.containsZoneRegion()) {
            binding.bannerContainer?.visibility = View.GONE
        } else {
            // Load banner ad
            val connectivityManager = getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
            val network = connectivityManager.activeNetwork
            val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
            // No active network, or one without Wi-Fi, cellular or Ethernet transport, hides the
            // banner. The return ends onCreate, and nothing follows the ad block.
            if (capabilities == null || !(capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET))) {
                binding.bannerContainer?.visibility = View.GONE
                return
            } else {
                if (!BillingHelper.isPremium) {
                    binding.bannerContainer?.visibility = View.VISIBLE
                    binding.bannerLayout.bannerLabel?.visibility = View.VISIBLE
                    if (bannerAdManager == null) {
                        bannerAdManager = BannerHost(this)
                    }

                    // Unlike the World Cup screen, here the banner goes into bannerContainer, and
                    // it uses the same fifa_banner unit.
                    bannerAdManager?.load(
                        binding.bannerContainer,
                        binding.bannerLayout.bannerFrame,
                        getString(R.string.fifa_banner)
                    )
                } else {
                    binding.bannerContainer?.visibility = View.GONE
                }
            }
        }


    }

    override fun onDestroy() {
        bannerAdManager?.let { manager ->
            manager.adView?.destroy()
            manager.adView = null
        }
        bannerAdManager = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        BillingHelper.initPremiumCache(this)
        // Only hides the banner; this method never shows it again.
        if (BillingHelper.isPremium) {
            binding.bannerContainer?.visibility = View.GONE
        }
    }

    fun logEvent(eventName: String) {
        val bundle = BundleHelper.create(eventName, eventName)
        if (myFirebaseAnalytics != null) {
            Log.i("ANAL_TAG", "postAnalytic: logged $eventName")
            myFirebaseAnalytics?.logEvent(eventName, bundle)
        } else {
            // On the first call the instance is created and the event is still logged. Only the
            // log line differs from later calls.
            myFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            myFirebaseAnalytics?.logEvent(eventName, bundle)
            Log.i("ANAL_TAG", "postAnalytic: not initialized")
        }
    }

    /**
     * The two try blocks are separate. If getInstance fails, the field stays null and the safe
     * call skips logging without throwing.
     */
    fun logScreenView(screenName: String) {
        try {
            if (firebaseAnalytics == null) firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        } catch (_: Exception) {}
        try {
            val b = Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName) }
            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, b)
        } catch (_: Exception) {}
    }
}
