/*
 * Tests the rules premium rests on by calling the billing classes directly instead of going
 * through screens. Each test starts from Billing.reset and cleared preferences and ends with
 * another reset, so a purchase set by Billing.testPurchase does not reach the next test. connect
 * fills the product-id lists, then builds a client whose purchases listener and connection
 * listener are both the manager's billingClientWrapper. The state tests instead use Billing.start,
 * as the app's start does. storeFifaEnd writes the FIFA end date into preferences before billing
 * starts.
 */
package com.example.footballlovers2.premium

import android.app.Activity
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AdManagerState
import unnamed.BillingHelper
import unnamed.BillingManager
import unnamed.BillingState
import unnamed.FlagConverter
import unnamed.PremiumChecks
import unnamed.ProductLookup

/** The rules premium rests on: the store's plans and prices, premium from purchases and the stored FIFA end date, the paywall variant. */
@RunWith(RobolectricTestRunner::class)
class PremiumRulesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Milliseconds in a day: 24 × 60 × 60 = 86,400, and × 1000L gives 86,400,000 as a Long; the
     * end dates are set one day either side of now.
     */
    private val day = 24 * 60 * 60 * 1000L

    @Before
    fun freshStart() {
        // Billing.reset clears the static billing state, and the cleared preferences drop
        // premium_user_ha and any FIFA end date an earlier test wrote; both are needed for a clean
        // start.
        Billing.reset()
        AdManagerState(app).prefs.edit().clear().commit()
    }

    /** The next test's process owns nothing: the purchase a test held is gone. */
    @After
    fun nothingOwned() {
        Billing.reset()
    }

    /**
     * A bare Activity taken through its lifecycle by setup(). It is enough to build a
     * BillingManager or start billing without opening an app screen.
     */
    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The billing client and its listener connected as the billing code connects them. */
    private fun connect(): BillingManager {
        val manager = BillingManager(activity())
        // The ids are added before the client connects. no_such_product is asked for, but the
        // lookup test expects the store to leave it out of inAppDetails.
        BillingState.subsPlanIds.value += listOf("subs_plans", "subscription_offers")
        BillingState.purchaseOfferIds.value += listOf("purchase_offers", "fifa_whole_premium", "no_such_product")
        BillingState.billingClient = BillingClient.newBuilder(app).setListener(manager.billingClientWrapper).build()
        BillingState.billingClient!!.startConnection(manager.billingClientWrapper)
        // Runs what the connection posted to the main looper, so callers read BillingState after
        // the callbacks have run.
        Billing.idle()
        return manager
    }

    private fun storeFifaEnd(endEpochMillis: Long) {
        // commit writes at once, so a check made right after reads the new end date.
        AdManagerState(app).prefs.edit().putLong("fifa_whole_premium_end_epoch", endEpochMillis).commit()
    }

    @Test
    fun theStoreListsThePlansAndOffersAskedForByTheirIds() {
        connect()
        val lookup = ProductLookup()
        // weekly-1 carries the 3day-free-trial offer at Free, and weekly-2 carries 50-off at
        // $0.99. Asking weekly-2 for the trial gives null, so an offer is found only under its own
        // base plan.
        assertEquals("$1.99", lookup.lookup("weekly", null)!!.price)
        assertEquals("$4.99", lookup.lookup("month", null)!!.price)
        assertEquals("$1.99", lookup.lookup("weekly-1", null)!!.price)
        assertEquals("Free", lookup.lookup("weekly-1", "3day-free-trial")!!.price)
        assertEquals("$0.99", lookup.lookup("weekly-2", "50-off")!!.price)
        assertNull(lookup.lookup("weekly-2", "3day-free-trial"))
        // The FIFA plan is an in-app product, so it is found through lookupInAppPlan by product
        // id, not through lookup.
        assertEquals("$4.99", lookup.lookupInAppPlan("fifa_whole_premium", null, "fifa-whole-premium")!!.price)
        // The store answered two of the three in-app ids, in the order they were asked for.
        assertEquals(listOf("purchase_offers", "fifa_whole_premium"), BillingState.inAppDetails.value.map { it.productId })
    }

    @Test
    fun purchasesArePremiumOnlyWhenPlayReportsThem() {
        var manager = connect()
        // No test purchase is set here, so Play reports nothing owned. Reading with default true
        // makes the assert fail if the flag was never written.
        BillingManager.savePremiumStatus(manager)
        assertFalse(BillingManager.isProductPurchased("subs_plans"))
        assertFalse(manager.preferences.getBoolean("is_premium_user", true))

        // reset also clears testPurchases. The purchase must therefore be set after the reset and
        // before connect for the new client to report it.
        Billing.reset()
        Billing.testPurchase("subs_plans", BillingClient.ProductType.SUBS)
        manager = connect()
        BillingManager.savePremiumStatus(manager)
        assertTrue(BillingManager.isProductPurchased("subs_plans"))
        assertTrue(manager.preferences.getBoolean("is_premium_user", false))
    }

    @Test
    fun theFifaPlanCountsUntilTheStoredEndDate() {
        // With no end date stored, the FIFA plan does not count; it counts only while the stored
        // end lies after the current time.
        assertFalse(PremiumChecks.isEligible(app))
        storeFifaEnd(System.currentTimeMillis() + day)
        assertTrue(PremiumChecks.isEligible(app))
        storeFifaEnd(System.currentTimeMillis() - day)
        assertFalse(PremiumChecks.isEligible(app))
    }

    @Test
    fun thePaywallVariantsAreTheKnownOnesElseTheDefault() {
        // 3 is not a known variant and falls back to 0, like out-of-range values such as -1, 6 and
        // 42.
        for (variant in listOf(0, 1, 2, 4, 5)) assertEquals(variant, FlagConverter.toPaywallVariant(variant))
        for (variant in listOf(-1, 3, 6, 42)) assertEquals(0, FlagConverter.toPaywallVariant(variant))
    }

    @Test
    fun premiumStateFromPurchasesAndTheStoredEndDate() {
        // nothing bought
        Billing.start(activity())
        assertFalse(BillingHelper.isPremium)
        assertFalse(AdManagerState(app).prefs.getBoolean("premium_user_ha", true))

        // a subscription
        Billing.reset()
        // The order matters: reset, then the purchase, then start, because it is start's fetch
        // that finds the purchase.
        Billing.testPurchase("subs_plans", BillingClient.ProductType.SUBS)
        Billing.start(activity())
        assertTrue(BillingHelper.isPremium)
        assertTrue(AdManagerState(app).prefs.getBoolean("premium_user_ha", false))

        // the FIFA plan before its end date, then after it
        Billing.reset()
        Billing.testPurchase("fifa_whole_premium", BillingClient.ProductType.INAPP)
        storeFifaEnd(System.currentTimeMillis() + day)
        Billing.start(activity())
        assertTrue(BillingHelper.isPremium)
        assertTrue(AdManagerState(app).prefs.getBoolean("fifa_whole_premium_purchased", false))

        Billing.reset()
        Billing.testPurchase("fifa_whole_premium", BillingClient.ProductType.INAPP)
        storeFifaEnd(System.currentTimeMillis() - day)
        Billing.start(activity())
        // The same owned FIFA purchase with its end a day past leaves premium off and
        // premium_user_ha written false, so owning it is not enough.
        assertFalse(BillingHelper.isPremium)
        assertFalse(AdManagerState(app).prefs.getBoolean("premium_user_ha", true))
    }

    @Test
    fun withoutPlayTheStoredPremiumIsKept() {
        val activity = activity()
        AdManagerState(app).prefs.edit().putBoolean("premium_user_ha", true).commit()
        // With no client connected, checkPremiumStatus returns the stored premium_user_ha that
        // initPremiumCache read: true here, false after the next write.
        BillingHelper.initPremiumCache(activity)
        assertTrue(BillingHelper.checkPremiumStatus(BillingManager(activity), activity))

        AdManagerState(app).prefs.edit().putBoolean("premium_user_ha", false).commit()
        BillingHelper.initPremiumCache(activity)
        assertFalse(BillingHelper.checkPremiumStatus(BillingManager(activity), activity))
    }
}
