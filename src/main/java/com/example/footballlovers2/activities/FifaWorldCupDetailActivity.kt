/*
 * Hosts the World Cup screen. It hands the league extras to LeagueFixturesViewModel, drives a
 * tabbed pager with an auto-scroll task, opens FifaWorldCupFragment as an overlay, and logs a
 * screen view. It also manages one native ad and one banner, both gated by shouldShowAds. Three
 * flags (isBannerLoaded, isNativeAdShown, isAdFailedLoading) are shared between onCreate, onResume
 * and the ad callbacks so that each ad is loaded at most once. The native ad comes either from the
 * ad preloaded in AdHolder or from a load whose result reaches this activity through
 * AdHolder.listener. That listener is registered in loadNativeAd and cleared in onDestroy. The
 * native ad is drawn into bannerContainer and nativeAreaArea, and the banner into
 * nativeAdContainer.
 */
package com.example.footballlovers2.activities

import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.example.footballlovers2.ui.fifa_world_cup.FifaWorldCupFragment
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.soccer.football.livescores.news.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityCallback
import unnamed.AdHolder
import unnamed.BundleHelper
import unnamed.AutoScrollTask
import unnamed.BannerHost
import unnamed.BillingHelper
import unnamed.DebouncedClickListener
import unnamed.FifaWorldCupAdListener
import unnamed.FifaWorldCupDetailBinding
import unnamed.LeagueFixturesViewModel
import unnamed.NativeAdListener2
import unnamed.NativeAdType
import unnamed.NativeAdLoadedHandler
import unnamed.PageCallbackDispatcher
import unnamed.AnalyticsEventLogger
import unnamed.TimeZoneUtils
import unnamed.WorldCupPagerAdapter

@AndroidEntryPoint
class FifaWorldCupDetailActivity : Hilt_FifaWorldCupDetailActivity(), NativeAdListener2 {
    val binding by lazy { FifaWorldCupDetailBinding.inflate(layoutInflater) }
    private val viewModel: LeagueFixturesViewModel by viewModels()

    private var myFirebaseAnalytics: FirebaseAnalytics? = null

    // Ads
    private var bannerAdManager: BannerHost? = null
    /**
     * Set to true when a banner load is requested, not when it completes. A later loadBannerAd
     * call therefore starts no second load, and onResume just shows nativeAdContainer.
     */
    private var isBannerLoaded = false
    /**
     * Set only by showNativeAd. Once it is true, every later native ad handed to this instance is
     * ignored.
     */
    private var isNativeAdShown = false
    /**
     * Set by onGenericAdFailedToLoad and never reset in this class. From then on, native loads are
     * skipped and onResume keeps bannerContainer hidden.
     */
    private var isAdFailedLoading = false

    private val pagerAdapter by lazy { WorldCupPagerAdapter(this) }
    /**
     * Created together with the activity. It is both posted with a delay and run directly from
     * onCreate.
     */
    private val autoScrollTask = AutoScrollTask(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ActivityCallback(this))

        // Falls back to 28 when the caller sent no leagueId.
        val leagueId = intent.getIntExtra("leagueId", 28)

        // All league fields are assigned before leagueSelected is raised, so whatever reacts to
        // that flag sees them. countryCode is filled from the countryName extra, and seasonId
        // becomes -1 when that extra is absent.
        viewModel.leagueId = leagueId
        viewModel.leagueName = intent.getStringExtra("leagueName")
        viewModel.leagueLogo = intent.getStringExtra("leagueLogo")
        viewModel.countryCode = intent.getStringExtra("countryName")
        viewModel.seasonId = intent.getIntExtra("seasonId", -1)
        // Raising leagueSelected loads the league's fixtures and table.
        viewModel.leagueSelected.value = true
        // The title, subtitle and logo are always the World Cup ones; the leagueName and
        // leagueLogo extras only go to the view model.
        binding.title.text = getString(R.string.fifa_world_cup_upper)
        binding.subtitle.text = getString(R.string.international)
        Glide.with(this).load(R.drawable.fifa26_logo).into(binding.logo)

        binding.pager.adapter = pagerAdapter
        // Keeps up to 8 pages on each side of the current one alive instead of recreating them.
        binding.pager.offscreenPageLimit = 8
        // Evaluated once, at setup. Swiping is disabled only if the pager already sits on index 3;
        // this line does not re-check after later page changes.
        binding.pager.isUserInputEnabled = binding.pager.currentItem != 3
        binding.pager.registerOnPageChangeCallback(PageCallbackDispatcher (this, 2))

        TabLayoutMediator(binding.tabs, binding.pager, ActivityCallback(this)).attach()

        // Only a fresh start schedules the delayed run. Removing any pending copy first leaves at
        // most one queued.
        if (savedInstanceState == null) {
            binding.pager.removeCallbacks(autoScrollTask)
            binding.pager.postDelayed(autoScrollTask, 400)
        }

        // Taps are routed through DebouncedClickListener(700L) before the fragment is added under
        // the tag "abc".
        binding.cell.setOnClickListener(
            DebouncedClickListener(700L) { showDialog(FifaWorldCupFragment(), "abc") })

        // Any analytics failure is swallowed, so the screen still opens.
        try {
            if (myFirebaseAnalytics == null) {
                myFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            }
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "world_cup_detail_activity")
            }
            myFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        } catch (_: Exception) {
        }

        // Without ads, both containers are hidden and no load starts.
        if (!shouldShowAds()) {
            binding.bannerContainer.visibility = android.view.View.GONE
            binding.nativeAdContainer.visibility = android.view.View.GONE
        } else {
            loadNativeAd()
            loadBannerAd()
        }

        // Runs on every creation, including after recreation, once the root's queued message is
        // handled. This is separate from the delayed post above.
        binding.root.post {
            autoScrollTask.run()
        }
    }

    override fun onDestroy() {
        // Drops a still-pending auto-scroll so it cannot run against the destroyed pager.
        binding.pager.removeCallbacks(autoScrollTask)
        // Clearing the shared listener stops a later ad result from reaching this destroyed
        // instance.
        AdHolder.listener = null
        bannerAdManager?.let { manager ->
            manager.adView?.destroy()
            manager.adView = null
        }
        bannerAdManager = null
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Refreshes the premium cache before shouldShowAds reads BillingHelper.isPremium.
        BillingHelper.initPremiumCache(this)
        if (!shouldShowAds()) {
            binding.bannerContainer.visibility = android.view.View.GONE
            binding.nativeAdContainer.visibility = android.view.View.GONE
            return
        }
        binding.bannerContainer.visibility = if (!isAdFailedLoading) {
            android.view.View.VISIBLE
        } else android.view.View.GONE
        // Retries the native ad on each resume until one is shown or a failure is recorded.
        if (!isNativeAdShown && !isAdFailedLoading) {
            loadNativeAd()
        }
        // If a banner was already requested, its container is only made visible again; otherwise
        // the load is tried now, for example after the network returns.
        if (isBannerLoaded) {
            binding.nativeAdContainer.visibility = android.view.View.VISIBLE
        } else {
            loadBannerAd()
        }
    }

    // --- Ads logic ---
    private fun shouldShowAds(): Boolean {
        // Either a premium user or a true containsZoneRegion result turns off every ad on this
        // screen.
        return !BillingHelper.isPremium && !TimeZoneUtils.containsZoneRegion()
    }

    /**
     * Also reached through the premium branch of loadNativeAd with "PREMIUM VERSION". The message
     * itself is not used.
     */
    override fun onGenericAdFailedToLoad(message: String) {
        isAdFailedLoading = true
        binding.bannerContainer.visibility = android.view.View.GONE
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        showNativeAd(nativeAd)
    }

    /** Shows [fragment] over the screen under [tag]; back closes it. */
    fun showDialog(fragment: Fragment, tag: String) {
        // The fragment is added above the current views in android.R.id.content rather than
        // replacing them. The back-stack entry uses the same tag.
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, tag).addToBackStack(tag).commit()
    }

    fun showNativeAd(nativeAd: NativeAd?) {
        // The guard makes repeated deliveries harmless. The preloaded ad and a loader callback can
        // both arrive, but only the first is drawn.
        if (isNativeAdShown || nativeAd == null) return
        // Fills nativeAdArea inside bannerContainer using the NATIVE_3A layout.
        AdHolder.populateAdView(nativeAd, this, binding.bannerContainer, binding.nativeAdArea, NativeAdType.NATIVE_3A)
        isNativeAdShown = true
        binding.placeholder.visibility = android.view.View.GONE
        binding.nativeAdArea.visibility = android.view.View.VISIBLE
        binding.bannerContainer.visibility = android.view.View.VISIBLE
    }

    /**
     * Requests the banner into nativeAdContainer, but only when ads are allowed and a usable
     * network exists.
     */
    fun loadBannerAd() {
        if (!shouldShowAds()) {
            binding.nativeAdContainer.visibility = android.view.View.GONE
            return
        }

        val connectivityManager = getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        // The network counts only if it uses Wi-Fi, cellular or Ethernet. No active network gives
        // null capabilities, so the container is hidden and the method returns.
        if (capabilities == null || !(capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET))) {
            binding.nativeAdContainer.visibility = android.view.View.GONE
            return
        }

        if (!isBannerLoaded) {
            // The flag is set before the load is requested, so no later call starts another
            // banner, whatever this load's result.
            isBannerLoaded = true
            binding.nativeAdContainer.visibility = android.view.View.VISIBLE
            binding.bannerLayout.bannerLabel.visibility = android.view.View.VISIBLE
            if (bannerAdManager == null) {
                bannerAdManager = BannerHost(this)
            }

            bannerAdManager?.load(
                binding.nativeAdContainer,
                binding.bannerLayout.bannerFrame,
                getString(R.string.fifa_banner)
            )
        }
    }

    fun loadNativeAd() {
        // Checks run in this order: already shown or failed, then the ad gate, then the preloaded
        // ad, then a fresh load.
        if (isNativeAdShown || isAdFailedLoading || !shouldShowAds()) return
        val adId = getString(R.string.fifa_native)

        // An ad preloaded into AdHolder is shown at once, with no request.
        val preloadedAd = AdHolder.fifaWorldCupAd
        if (preloadedAd != null) {

            showNativeAd(preloadedAd)
            return

        }
        // Shows the placeholder in place of the ad area while a load is pending.
        if (!isAdFailedLoading && shouldShowAds()) {
            binding.bannerContainer.visibility = android.view.View.VISIBLE
            binding.placeholder.visibility = android.view.View.VISIBLE
            binding.nativeAdArea.visibility = android.view.View.GONE
        }

        // Registered before the loading check. A load already in progress elsewhere will therefore
        // deliver its result here too.
        AdHolder.listener = this
        // fifaWorldCupLoading is shared through AdHolder. It is set to true before loadAd so that
        // a second screen cannot start a parallel request.
        if (!AdHolder.fifaWorldCupLoading) {
            if (AdHolder.fifaWorldCupAd == null && !AdHolder.fifaWorldCupLoading) {
                if (!BillingHelper.isPremium) {
                    Log.i("native_ad_log", "PreLoadNative: Loading FIFA World Cup Native Ad with ID: $adId")

                    AdHolder.fifaWorldCupLoading = true

                    val adLoader = AdLoader.Builder(this, adId)
                        .forNativeAd(NativeAdLoadedHandler(1))
                        .withAdListener(FifaWorldCupAdListener(this, adId))
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                .build()
                        )
                        .build()

                    CoroutineScope(Dispatchers.Main).launch {   AnalyticsEventLogger(this@FifaWorldCupDetailActivity, "fifa_world_cup_native", 1).run() }

                    adLoader.loadAd(AdRequest.Builder().build())
                } else {
                    // Premium users get a reported failure instead of a request, which sets
                    // isAdFailedLoading here.
                    AdHolder.listener?.onGenericAdFailedToLoad("PREMIUM VERSION")
                }

            } else {
                Log.i("native_ad_log", "PreLoadNative: FIFA World Cup Native ad is already loaded or loading")
            }
        }
    }




    /**
     * Fetches the FirebaseAnalytics instance the first time it is needed. The bundle comes from
     * BundleHelper.create, with the event name passed in both arguments.
     */
    fun logEvent(eventName: String) {
        val bundle = BundleHelper.create(eventName, eventName)
        if (myFirebaseAnalytics != null) {
           Log.i("ANAL_TAG", "postAnalytic: logged $eventName")
            myFirebaseAnalytics?.logEvent(eventName, bundle)
        } else {
            myFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            myFirebaseAnalytics?.logEvent(eventName, bundle)
        }
    }

    companion object {
        /** Read by the decompiled callbacks that name this screen; it carries no id of its own. */
        const val DEFAULT_ID = 0
    }
}
