package com.example.footballlovers2.premium

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.soccer.football.livescores.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AdManagerState
import unnamed.BillingState

/** The premium screen's paywall variants and their modes; a paywall's purchase ends unpaid. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun billingStarted() {
        assumeTrue(Billing.helperClass != null && premiumActivityClass() != null)
        Billing.reset()
        AdManagerState(app).prefs.edit().clear().commit()
        Billing.start(Robolectric.buildActivity(Activity::class.java).setup().get())
    }

    private fun open(variant: Int): FragmentActivity {
        val activity = Robolectric.buildActivity(
            premiumActivityClass()!!, Intent().putExtra("extra_paywall_variant", variant)
        ).setup().get() as FragmentActivity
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
    fun theTrialPaywallGoesThroughTheLoadingStepAndEndsUnpaid() {
        val activity = open(1)
        activity.findViewById<View>(R.id.btn_cta_container).performClick()
        Billing.idle()
        assertEquals("weekly-1", BillingState.pendingProductInfo!!.basePlanId)
        assertEquals("3day-free-trial", BillingState.pendingProductInfo!!.offerId)
        assertEquals(R.id.subscriptionPaywallFragment, nav(activity).currentDestination!!.id)
        assertFalse(Billing.isPremium)
    }

    @Test
    fun theFifaDiscountPaywallBuysTheOfferAndEndsUnpaid() {
        val activity = open(5)
        activity.findViewById<View>(R.id.btn_cta_container).performClick()
        Billing.idle()
        assertEquals("weekly-2", BillingState.pendingProductInfo!!.basePlanId)
        assertEquals("50-off", BillingState.pendingProductInfo!!.offerId)
        assertFalse(Billing.isPremium)
        assertFalse(activity.isFinishing)
        assertNull(org.robolectric.Shadows.shadowOf(app).nextStartedActivity)
    }
}
