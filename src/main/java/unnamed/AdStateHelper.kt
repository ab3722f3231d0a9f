package unnamed

import android.app.Activity
import android.util.Log

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.soccer.football.livescores.news.R
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The app's interstitial: one AdMob ad (interstitialAd) or one Yandex ad (currentAd) is held at a
 * time, loaded ahead and shown by showInterstitial. Premium users get none.
 */
object AdStateHelper {

    private const val TAG = "interstitial_ad_log"

    @JvmField
    var interstitialAd: InterstitialAd? = null

    @JvmField
    var currentAd: com.yandex.mobile.ads.interstitial.InterstitialAd? = null

    @JvmField
    var isLoading = false

    /** When the last interstitial was dismissed, in epoch millis; the capping counts from it. */
    @JvmField
    var lastShownTime = 0L

    /** Set once an interstitial has been put on screen in this process. */
    @JvmField
    var interstitialShown = false

    @JvmStatic
    fun loadAdmobInterstitial(activity: Activity, adUnitId: String, fromScreen: String) {
        if (BillingHelper.isPremium || isLoading || interstitialAd != null) {
            return
        }
        Log.i(TAG, "loadAdmobInterstitial: Loading Interstitial Ad with ID: $adUnitId ($fromScreen)")
        isLoading = true
        InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), InterstitialLoadCallback(activity, fromScreen))
    }

    @JvmStatic
    fun loadYandexInterstitial(activity: Activity, adUnitId: String, fromScreen: String) {
        if (BillingHelper.isPremium || isLoading || currentAd != null) {
            return
        }
        Log.i(TAG, "loadYandexInterstitial: Loading Yandex Ad with ID: $adUnitId ($fromScreen)")
        isLoading = true
        val loader = InterstitialAdLoader(activity)
        loader.setAdLoadListener(object : InterstitialAdLoadListener {
            override fun onAdLoaded(interstitialAd: com.yandex.mobile.ads.interstitial.InterstitialAd) {
                isLoading = false
                currentAd = interstitialAd
                CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, AnalyticsEventLogger(activity, "yandex_interstitial", null, 2), 3)
                Log.i(TAG, "onAdLoaded: Yandex Ad Loaded")
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                isLoading = false
                currentAd = null
                CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, AnalyticsEventLogger(activity, adRequestError.description, null, 0), 3)
                Log.i(TAG, "onAdFailedToLoad: Yandex Ad failed to load with error :$adRequestError")
            }
        })
        loader.loadAd(AdRequestConfiguration.Builder(adUnitId).build())
    }

    /**
     * Shows the held interstitial, if any, and tells onAdDismissed when the screen may go on.
     * bypass is true for the in-app placements: for them the capping time
     * (AppConfig.interstitialCapping seconds since the last one) applies, and when no ad is held a
     * new one is requested for the next time. The splash and onboarding pass false.
     */
    @JvmStatic
    fun showInterstitial(
        activity: Activity,
        adUnitId: String,
        bypass: Boolean,
        fromScreen: String,
        onAdDismissed: InterstitialCallback
    ) {
        if (BillingHelper.isPremium || !AppConfig.showAds || ViewFinder.isAdShowing) {
            onAdDismissed.onFinished()
            return
        }
        if (bypass && Calendar.getInstance().timeInMillis - lastShownTime < AppConfig.interstitialCapping * 1000L) {
            Log.i(TAG, "showInterstitial: capped, not shown on $fromScreen")
            onAdDismissed.onFinished()
            return
        }
        val yandexAd = currentAd
        val admobAd = interstitialAd
        if (yandexAd != null) {
            Log.i(TAG, "showInterstitial: Showing Yandex Ad on $fromScreen")
            ViewFinder.isAdShowing = true
            interstitialShown = true
            yandexAd.setAdEventListener(YandexInterstitialListener(activity, onAdDismissed))
            yandexAd.show(activity)
        } else if (admobAd != null) {
            Log.i(TAG, "showInterstitial: Showing Interstitial Ad with ID: ${admobAd.adUnitId} on $fromScreen")
            admobAd.fullScreenContentCallback = InterstitialAdCallback(onAdDismissed, activity, fromScreen, adUnitId)
            ViewFinder.isAdShowing = true
            interstitialShown = true
            admobAd.show(activity)
        } else {
            Log.i(TAG, "showInterstitial: no ad loaded on $fromScreen")
            onAdDismissed.onFinished()
            if (bypass) {
                if (adUnitId == activity.getString(R.string.yandex_interstitial_ad)) {
                    loadYandexInterstitial(activity, adUnitId, fromScreen)
                } else {
                    loadAdmobInterstitial(activity, adUnitId, fromScreen)
                }
            }
        }
    }

    /** Requests the next AdMob interstitial after delaySeconds (see InterstitialAdCallback). */
    @JvmStatic
    fun reloadAfter(delaySeconds: Long, activity: Activity, fromScreen: String) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(delaySeconds * 1000L)
            loadAdmobInterstitial(activity, activity.getString(R.string.admob_interstitial), fromScreen)
        }
    }
}
