/*
 * Keeps the app-wide billing and premium state in one singleton. It creates a BillingManager,
 * fills the shared BillingState with plan and offer ids, a listener and a BillingClient, and
 * starts the connection to Google Play. Purchase requests are then routed to the manager, and
 * offer availability is checked through the manager's product lookup first. checkPremiumStatus
 * combines active purchases, owned products and cached preference flags into isPremium and
 * persists the result. When that result changes, it calls activatePremium, which clears the listed
 * ad holders, notifies PremiumActivity and restarts the app at SplashActivity. initialize must run
 * before purchases, and the launch methods call it themselves while billingInitialized is false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.example.footballlovers2.activities.PremiumActivity
import com.example.footballlovers2.activities.SplashActivity

object BillingHelper {

    private const val TAG = "Billing_Helper_tag"
    /**
     * Created from an application context by initPremiumCache, refreshPremiumStatus,
     * persistFifaPurchase or checkPremiumStatus. While it is still null, the preference reads
     * return their defaults and the writes are skipped.
     */
    @JvmField
    var prefs: AdManagerState? = null
    @JvmField
    var billingManager: BillingManager? = null

    /**
     * In-memory premium flag. initPremiumCache loads it from the "premium_user_ha" preference, and
     * checkPremiumStatus and activatePremium rewrite it. isPurchased and isSubscribed both just
     * read it.
     */
    @JvmField
    var isPremium: Boolean = false

    val isPurchased: Boolean get() = isPremium
    val isSubscribed: Boolean get() = isPremium

    /** Set by PremiumActivity while it is shown; the billing code does not call it. */
    var billingCallback: ((Boolean) -> Unit)? = null

    /**
     * Set once initialize has created the manager and configured BillingState.
     * refreshPremiumStatus resets it to force a full setup again.
     */
    @JvmField
    var billingInitialized = false
    /**
     * Read by isReady together with the manager and the connection state; refreshPremiumStatus
     * clears it.
     */
    @JvmField
    var billingReady = false

    @JvmField
    var currentActivity: Activity? = null

    /**
     * When set, activatePremium casts its activity to PremiumActivity and calls onPremiumAchieved
     * on that activity's UI thread.
     */
    @JvmField
    var premiumListener: ModuleFactory? = null

    @JvmField
    val pendingProducts = mutableSetOf<String>()

    /**
     * Used by runOnMainThread to queue work coming from other threads onto the main looper.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Persists the FIFA whole premium flag when any of the given purchases contains that product.
     */
    fun persistFifaPurchase(purchases: List<FunsolPurchase?>) {
        // A purchase counts when either its skus list or its products list contains
        // "fifa_whole_premium". Null purchases and null lists count as not owned.
        val owned = purchases.any { purchase ->
            purchase?.skus?.contains("fifa_whole_premium") == true ||
                purchase?.products?.contains("fifa_whole_premium") == true
        }
        if (!owned) return
        // prefs can only be created here if an activity has been recorded. Otherwise an existing
        // prefs is used, and with neither the flag is not written.
        currentActivity?.applicationContext?.let { appCtx ->
            if (prefs == null) prefs = AdManagerState(appCtx)
        }
        prefs?.preferences?.edit { putBoolean("fifa_whole_premium_purchased", true) }
        logBilling("FIFA whole premium purchase persisted")
    }

    /**
     * Check if BillingManager is ready (initialized and connected)
     */
    fun isReady(): Boolean = billingReady && billingManager != null && BillingState.isConnected

    fun init(activity: Activity) = initialize(activity)

    fun initialize(activity: Activity) {
        currentActivity = activity
        // The cached premium flag is reloaded on every call, even when billing is already set up.
        initPremiumCache(activity)

        // Repeat calls only record the activity, so the ids and the client are set up once per
        // initialization.
        if (billingInitialized && billingManager != null) {
            currentActivity = activity
            return
        }

        if (billingManager == null) {
            billingManager = BillingManager(activity)
        }

        billingManager?.let { manager ->
            BillingState.subsPlanIds.value += listOf("subs_plans", "subscription_offers")
            BillingState.purchaseOfferIds.value += listOf("purchase_offers", "fifa_whole_premium")
            BillingState.isSetup = true
            BillingState.listener = BillingStateUpdater(manager, activity, false)

            // A client is created only when none exists, so a second setup keeps the current
            // connection. The manager's billingClientWrapper acts both as the purchase listener
            // and as the connection state listener.
            if (BillingState.billingClient == null) {
                BillingState.isConnected = false
                BillingLogger.log("Setup new billing client")
                BillingState.purchaseListener = manager.billingClientWrapper
                // Pending purchases are enabled for one-time products, and the client is built to
                // reconnect to Play by itself after losing the service connection.
                BillingState.billingClient = BillingClient
                    .newBuilder(manager.activity)
                    .setListener(BillingState.purchaseListener!!)
                    .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                    )
                    .enableAutoServiceReconnection()
                    .build()
                BillingLogger.log("Connect start with Google Play")
                BillingState.billingClient?.startConnection(manager.billingClientWrapper)
            }
        }

        billingInitialized = true
    }

    /**
     * Launch purchase flow
     * @param activity Activity context
     * @param planType Plan to purchase
     */
    @JvmStatic
    fun launchPlanPurchase(
        activity: Activity,
        planType: PlanType
    ) {
        val productId = planType.productId

        if (!billingInitialized) {
            initialize(activity)
        }

        currentActivity = activity

        // If initialize could not produce a manager, the request is dropped without feedback.
        val manager = billingManager ?: return

        // Subscriptions use the plan's offer only when the lookup finds price info for it. For
        // example, an offerId with no matching price info falls back to offerId null, which buys
        // the base product.
        if (planType.isSubscription) {
            val offerId = planType.offerId

            if (!offerId.isNullOrBlank() && isOfferAvailable(activity, productId, offerId)) {
                // Specific offer is available - use it
                manager.launchSubscriptionPurchase(activity, productId, offerId)
            } else {
                // Specific offer not available - fall back to the base product
                manager.launchSubscriptionPurchase(activity, productId, null)
            }
            return
        } else {
            val offerId = planType.offerId
            val basePlanId = planType.basePlanId

            // In-app plans use the offer only when both offerId and basePlanId are present and the
            // lookup finds them. With only a base plan, the base plan is bought, and with neither,
            // the plain product is bought.
            if (!offerId.isNullOrBlank() && !basePlanId.isNullOrBlank() &&
                isPlanOfferAvailable(activity, planType)
            ) {
                manager.launchInAppPurchase(activity, productId, offerId, basePlanId)
            } else if (!basePlanId.isNullOrBlank()) {
                manager.launchInAppPurchase(activity, productId, null, basePlanId)
            } else {
                manager.launchInAppPurchase(activity, productId)
            }
            return
        }
    }


    /** Buys the subscription base plan [productId], with [offerId] when given. */
    fun launchPurchase(activity: Activity, productId: String, offerId: String? = null) {
        if (!billingInitialized) {
            initialize(activity)
        }
        currentActivity = activity
        // There is no availability check here: offerId goes straight to the manager, and nothing
        // happens if the manager is still null.
        billingManager?.launchSubscriptionPurchase(activity, productId, offerId)
    }

    fun launchOfferPurchase(
        activity: FragmentActivity,
        request: OfferRequest
    ) {
        val productId = request.productId

        if (!billingInitialized) {
            initialize(activity)
        }

        currentActivity = activity

        val manager = billingManager ?: return

        val offerId = request.offerId

        // A blank offerId or a lookup miss falls back to buying the product without an offer.
        if (offerId.isNotBlank() && isOfferAvailable(activity, productId, offerId)) {
            // Specific offer available - use it
            manager.launchSubscriptionPurchase(activity, productId, offerId)
        } else {
            // Specific offer not available - fall back to the primary product
            manager.launchSubscriptionPurchase(activity, productId, null)
        }
    }

    /**
     * Check if a specific offer is available for the given product
     * @param activity Activity context
     * @param productId Product ID
     * @param offerId Offer ID to check
     * @return true if offer is available, false otherwise
     */
    fun isOfferAvailable(activity: Activity, productId: String, offerId: String): Boolean {
        return try {
            // When no manager exists yet, a BillingManager is built only to reach its
            // productLookup. Any exception during the lookup counts as unavailable.
            val manager = billingManager ?: BillingManager(activity)
            val priceInfo = manager.productLookup.lookup(
                productId = productId,
                offerId = offerId
            )
            priceInfo != null
        } catch (e: Exception) {
            Log.w(TAG, "isOfferAvailable failed", e)
            false
        }
    }

    fun isPlanOfferAvailable(activity: Activity, planType: PlanType): Boolean {
        // Only non-subscription plans with both an offerId and a basePlanId are looked up; every
        // other plan returns false at once.
        if (planType.isSubscription) {
            return false
        }
        val offerId = planType.offerId ?: return false
        val basePlanId = planType.basePlanId ?: return false
        return try {
            val manager = billingManager ?: BillingManager(activity)
            val priceInfo = manager.productLookup.lookupInAppPlan(
                productId = planType.productId,
                offerId = offerId,
                basePlanId = basePlanId
            )
            priceInfo != null
        } catch (e: Exception) {
            Log.w(TAG, "isInAppPlanOfferAvailable failed", e)
            false
        }
    }

    fun logBilling(message: String) {
        Log.i(TAG, "logBilling: $message")
    }

    fun refreshPremiumStatus(activity: AppCompatActivity) {
        currentActivity = activity
        prefs = prefs ?: AdManagerState(activity.applicationContext)

        // An existing setup is torn down: the shared id, detail, purchase and product caches are
        // emptied and a ready client is disconnected. Then initialize builds a new client and
        // starts a fresh connection.
        if (billingInitialized && billingManager != null) {
            logBilling("refreshPremiumStatus: reconnecting billing to sync purchases")
            if (billingManager != null) {
                BillingState.subsPlanIds.value.clear()
                BillingState.purchaseOfferIds.value.clear()
                BillingState.subscriptionDetails.value.clear()
                BillingState.activePurchases.value.clear()
                BillingState.inAppDetails.value.clear()
                BillingState.cachedProducts().clear()
                BillingState.billingClient?.takeIf { it.isReady }?.let { client ->
                    BillingLogger.log("BillingHelper instance release: ending connection...")
                    client.endConnection()
                }
                // The reference is cleared even when the client was not ready, because initialize
                // only builds a client when this is null.
                BillingState.billingClient = null
            }
            billingInitialized = false
            billingReady = false
            billingManager = null
            initialize(activity)
        } else {
            initialize(activity)
        }
    }


    fun activatePremium(activity: Activity?, persist: Boolean) {
        // With persist false, the flags stay as checkPremiumStatus left them, but the ads are
        // still cleared and the app still restarts.
        if (persist) {
            isPremium = true
            prefs?.preferences?.edit { putBoolean("premium_user_ha", true) }
            logBilling("activatePremium: premium flag persisted")
        }

        // Destroy all cached ads/resources before navigating to SplashActivity
        AdStateHelper.interstitialAd = null
        AdStateHelper.isLoading = false
        RewardedAdHolder.rewardedAd = null
        RewardedAdHolder.rewardListener = null
        RewardedAdHolder.isRewardLoading = false
        RewardedAdHolder.isRewardShowing = false
        RewardedAdHolder.isRewardEarned = false
        val nativeAdsList = AdHolder.adList
        // Each holder is destroyed before its reference is nulled below. The native ad list is
        // destroyed item by item and then cleared.
        listOf(
            AdHolder.splashAd,
            AdHolder.genericAd,
            AdHolder.exitAd,
            AdHolder.appOpenBackfillAd,
            AdHolder.interBackfillAd,
            AdHolder.homeAd,
            AdHolder.shortsFeedAd,
            AdHolder.shortsFeedNextAd
        ).forEach { it?.destroy() }
        nativeAdsList.forEach { it.destroy() }
        nativeAdsList.clear()
        AdHolder.splashAd = null
        AdHolder.genericAd = null
        AdHolder.exitAd = null
        AdHolder.appOpenBackfillAd = null
        AdHolder.interBackfillAd = null
        AdHolder.homeAd = null
        AdHolder.shortsFeedAd = null
        AdHolder.shortsFeedNextAd = null
        AdHolder.shortsAdUnitId = ""
        AdHolder.shortsFallbackAdUnitId = ""
        AdHolder.interBackfillLoading = false
        AdHolder.shortsLoading = false
        AdHolder.genericLoading = false
        AdHolder.splashLoading = false
        AdHolder.appOpenBackfillLoading = false
        AdHolder.homeLoading = false
        AdHolder.exitLoading = false
        ViewFinder.isBound = false
        ViewFinder.isShown = false

        premiumListener?.let { listener ->
            val premiumActivity = listener.activity as PremiumActivity
            premiumActivity.runOnUiThread { premiumActivity.onPremiumAchieved() }
        }
        // Without a given or recorded activity, the restart is skipped, although the ad state has
        // already been cleared.
        val targetActivity = activity ?: currentActivity ?: return
        if (targetActivity is PremiumActivity) {
            targetActivity.setResult(Activity.RESULT_OK)
        }
        // NEW_TASK together with CLEAR_TASK starts SplashActivity in a fresh task, and
        // finishAffinity closes the activities left in the current one. The
        // "extra_premium_restart" extra marks a restart after premium was gained.
        val intent = Intent(targetActivity, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (persist) putExtra("extra_premium_restart", true)
        }
        targetActivity.startActivity(intent)
        targetActivity.finishAffinity()
    }
    fun getPriceFormatted(activity: FragmentActivity, productId: String, offerId: String?): String {
        return try {
            val priceInfo = if (!offerId.isNullOrBlank()) {
                val lookup = ProductLookup()
                activity.createDeviceProtectedStorageContext()
                    .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
                lookup.lookup(productId, offerId)
            } else {
                val lookup = ProductLookup()
                activity.createDeviceProtectedStorageContext()
                    .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
                lookup.lookup(productId, null)
            }
            // Returns an empty string when there is no price info, the price is blank, or the
            // lookup throws.
            priceInfo?.price?.takeIf { it.isNotBlank() } ?: ""
        } catch (e: Exception) {
            ""
        }
    }
    fun getInAppPlanPrice(activity: FragmentActivity, offerId: String): String {
        val planType = PlanType.PRIMARY_YEARLY
        return try {
            val manager = billingManager ?: BillingManager(activity)
            // Always looks up the "fifa_whole_premium" product on the "fifa-whole-premium" base
            // plan; only the offer varies. A missing or blank price, or an exception, gives an
            // empty string.
            val priceInfo = manager.productLookup.lookupInAppPlan(
                productId = "fifa_whole_premium",
                offerId = offerId,
                basePlanId = "fifa-whole-premium"
            )
            priceInfo?.price?.takeIf { it.isNotBlank() } ?: ""
        } catch (e: Exception) {
            Log.w(TAG, "inAppPlanPriceFormatted failed", e)
            ""
        }
    }

    @JvmStatic
    fun initPremiumCache(activity: Context) {
        prefs = prefs ?: AdManagerState(activity.applicationContext)
        // The line above makes prefs non-null here, and a missing key reads as not premium.
        isPremium = prefs!!.preferences.getBoolean("premium_user_ha", false)
    }
    /**
     * Check premium status by querying BillingClient directly.
     * Checks:
     * 1. activePurchases from BillingState
     * 2. purchase_offers product directly
     * 3. fifa_whole_premium product for eligible users
     * 4. SharedPreferences fallback
     *
     * @param manager BillingManager instance (for SharedPreferences fallback)
     * @param activity Activity context
     * @return true if user has any premium subscription
     */
    fun checkPremiumStatus(
        manager: BillingManager,
        activity: Activity?
    ): Boolean {
        val context = activity ?: currentActivity
        // When connected, the FIFA flag is taken from the live purchase state and written back, so
        // a purchase that is no longer owned clears it. When disconnected, the stored value is
        // rewritten unchanged.
        context?.applicationContext?.let { appCtx ->
            if (prefs == null) prefs = AdManagerState(appCtx.applicationContext)
            val fifaPurchased = if (BillingState.isConnected) {
                BillingManager.isProductPurchased("fifa_whole_premium")
            } else {
                prefs?.preferences?.getBoolean("fifa_whole_premium_purchased", false) == true
            }
            prefs?.preferences?.edit { putBoolean("fifa_whole_premium_purchased", fifaPurchased) }
        }
        val before = isPremium

        val persistedPremium = prefs?.preferences?.getBoolean("premium_user_ha", false) == true
        val prefsFlag = manager.preferences.getBoolean("is_premium_user", false)
        val clientReady = BillingState.isConnected

        // Without a context only the billing preference flag is used
        val appContext = context?.applicationContext
        // Example: connected, no active subscriptions and no "purchase_offers", but
        // "fifa_whole_premium" is owned and PremiumChecks.isEligible is true, which gives true.
        // The same purchase for a user who is not eligible gives false.
        val purchaseBased = if (appContext != null) {
            if (!clientReady) {
                // If Play is not connected yet, do not override premium state
                prefsFlag
            } else {
                val activeSubscriptionPurchased = BillingState.activePurchases.value.isNotEmpty()

                activeSubscriptionPurchased ||
                    BillingManager.isProductPurchased("purchase_offers") ||
                    (clientReady && BillingManager.isProductPurchased(
                        "fifa_whole_premium"
                    ) && PremiumChecks.isEligible(appContext))
            }
        } else {
            prefsFlag
        }
// Update cached flag based on confirmed purchases
        if (purchaseBased) {
            // A positive result is trusted at any time. A negative result only counts when Play is
            // connected; otherwise the stored "premium_user_ha" value is kept.
            isPremium = true
            prefs?.preferences?.edit { putBoolean("premium_user_ha", true) }
        } else if (clientReady) {
            // Only trust negatives when Play is connected
            isPremium = false
            prefs?.preferences?.edit { putBoolean("premium_user_ha", false) }
        } else {
            // No active connection yet; keep existing cached value instead of wiping premium
            isPremium = persistedPremium
        }

        val after = isPremium

        logBilling(
            "Premium check: isPurchased=$after (was=$before, billing=$purchaseBased, cached=$persistedPremium, clientReady=$clientReady)"
        )
        Log.d("Tunnel", "onBillingPurchased: premium purchased set to $after")

        // activatePremium runs only on a change. False to true persists the flag and restarts the
        // app; true to false restarts without persisting; an unchanged state does nothing. It goes
        // through runOnMainThread because it starts activities.
        if (after && !before) {
            runOnMainThread { activatePremium(activity, true) }
        } else if (!after && before) {
            runOnMainThread { activatePremium(activity, false) }
        }

        return isPremium
    }

    private fun runOnMainThread(action: () -> Unit) {
        // On the main thread the action runs at once, before checkPremiumStatus returns; on other
        // threads it is posted and runs later.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post(action)
        }
    }



}
