package com.example.footballlovers2.premium

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.footballlovers2.activities.PremiumActivity
import com.example.footballlovers2.alarms.AppPieces
import com.example.footballlovers2.alarms.AppRule
import com.soccer.football.livescores.news.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AdManagerState
import unnamed.AppConfig
import unnamed.BillingHelper
import unnamed.BillingState

/**
 * The paywalls: the remote paywall variant decides what Home's PRO button opens; the World Cup
 * card of a match tab opens the World Cup paywall (variant 4); each variant opens its paywall in
 * its mode with the offers' prices; a paywall's purchase ends unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @get:Rule
    val appRule = AppRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshStart() {
        Billing.reset()
        AdManagerState(app).prefs.edit().clear().commit()
    }

    /** The next test's process owns nothing and has the shipped paywall variant. */
    @After
    fun shippedState() {
        Billing.reset()
        AppConfig.paywallVariant = 0
    }

    /** The premium screen as the intent [variant] names opens it, billing started as at the app's start. */
    private fun open(variant: Int): FragmentActivity {
        Billing.start(Robolectric.buildActivity(Activity::class.java).setup().get())
        val activity = AppPieces.open(Intent(app, PremiumActivity::class.java).putExtra("extra_paywall_variant", variant)) as FragmentActivity
        Billing.idle()
        return activity
    }

    private fun nav(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView3) as NavHostFragment).navController

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun eachVariantOpensItsPaywallInItsMode() {
        val expected = mapOf(
            0 to (R.id.premiumFragment to null),
            1 to (R.id.subscriptionPaywallFragment to "TRIAL"),
            2 to (R.id.subscriptionPaywallFragment to "DISCOUNT"),
            3 to (R.id.premiumFragment to null),
            4 to (R.id.fifaSubscriptionPaywallFragment to "TRIAL"),
            5 to (R.id.fifaSubscriptionPaywallFragment to "DISCOUNT")
        )
        for ((variant, shown) in expected) {
            val entry = nav(open(variant)).currentBackStackEntry!!
            assertEquals("variant $variant", shown.first, entry.destination.id)
            assertEquals("variant $variant", shown.second, entry.arguments?.getString("paywall_mode"))
        }
    }

    @Test
    fun thePaywallsShowTheOffersWithTheirPrices() {
        var activity = open(1)
        assertEquals("Free trial, then $1.99", text(activity, R.id.tv_pricing))
        assertEquals("Start free trial", text(activity, R.id.btn_cta))

        activity = open(2)
        assertEquals("$0.99 instead of $1.99", text(activity, R.id.tv_pricing))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_offer_badge).visibility)

        activity = open(5)
        assertEquals("$0.99 instead of $1.99", text(activity, R.id.tv_pricing))
        assertEquals("Unlock the World Cup", text(activity, R.id.tv_title))
    }

    @Test
    fun theRemoteVariantMakesHomesProOpenTheTrialPaywallWhosePurchaseEndsUnpaid() {
        // The remote setting paywall_variant as a fetch brings it (the shipped default is 0).
        AppConfig.paywallVariant = 1
        val main = AppPieces.startMain()
        main.findViewById<View>(R.id.premium_button).performClick()
        val paywall = AppPieces.open(AppPieces.nextStarted()!!) as FragmentActivity
        Billing.idle()
        assertEquals(R.id.subscriptionPaywallFragment, nav(paywall).currentDestination!!.id)

        // Its button goes through the loading step to the trial offer's purchase, which ends
        // unpaid back on the paywall.
        paywall.findViewById<View>(R.id.btn_cta_container).performClick()
        Billing.idle()
        assertEquals("weekly-1", BillingState.pendingProductInfo!!.basePlanId)
        assertEquals("3day-free-trial", BillingState.pendingProductInfo!!.offerId)
        assertEquals(R.id.subscriptionPaywallFragment, nav(paywall).currentDestination!!.id)
        assertFalse(BillingHelper.isPremium)
        assertNull(AppPieces.nextStarted())
    }

    @Test
    fun theWorldCupPaywallOfAMatchTabBuysTheTrialAndEndsUnpaid() {
        // What a match tab's World Cup card sends (ActivityLambda).
        val paywall = open(4)
        paywall.findViewById<View>(R.id.btn_cta_container).performClick()
        Billing.idle()
        assertEquals("weekly-1", BillingState.pendingProductInfo!!.basePlanId)
        assertEquals("3day-free-trial", BillingState.pendingProductInfo!!.offerId)
        assertFalse(BillingHelper.isPremium)
        assertFalse(paywall.isFinishing)
        assertNull(AppPieces.nextStarted())
    }
}
