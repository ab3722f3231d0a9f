package com.example.footballlovers2.premium

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.funsol.iap.billing.model.ErrorType
import com.soccer.football.livescores.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdManagerState
import unnamed.BillingState
import unnamed.FunsolPurchase

/**
 * The premium job: the premium screen shows the benefits and the plans with the store's prices;
 * choosing one starts the purchase flow, which ends unpaid, so premium stays off; a purchase that
 * the test sets on the stand-in turns premium on, and the screens that check premium follow it.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumJobTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun premiumScreenPricesPurchaseEndsUnpaidATestPurchaseTurnsPremiumOn() {
        val premiumClass = premiumActivityClass()
        assumeTrue(Billing.helperClass != null && premiumClass != null)
        Billing.reset()
        AdManagerState(app).prefs.edit().clear().commit()
        Billing.start(Robolectric.buildActivity(Activity::class.java).setup().get())

        val premium = Robolectric.buildActivity(premiumClass!!, Intent().putExtra("extra_paywall_variant", 0)).setup().get()
        Billing.idle()
        val root = premium.window.decorView
        assertTrue(texts(root).contains("No ads"))
        val weekly = root.findViewById<TextView>(R.id.weekly_option)
        val monthly = root.findViewById<TextView>(R.id.monthly_option)
        assertEquals("$1.99 / week", weekly.text.toString())
        assertEquals("$4.99 / month", monthly.text.toString())

        // the purchase flow ends as the user leaving it: nothing bought
        val results = recordPurchaseResults()
        weekly.performClick()
        root.findViewById<View>(R.id.continue_button).performClick()
        Billing.idle()
        assertEquals("weekly", BillingState.pendingProductInfo!!.basePlanId)
        assertEquals(listOf(ErrorType.USER_CANCELED), results)
        assertFalse(Billing.isPremium)
        assertFalse(premium.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)

        // a purchase that the test sets: the premium check at the app's next start (MainActivity
        // refreshes it) turns premium on and restarts the app through the splash
        Billing.testPurchase("subs_plans", "subs")
        Billing.call("refreshPremiumStatus", premium)
        Billing.idle()
        assertTrue(Billing.isPremium)
        assertTrue(AdManagerState(app).prefs.getBoolean("premium_user_ha", false))
        val restart = shadowOf(app).nextStartedActivity
        assertEquals("com.example.footballlovers2.activities.SplashActivity", restart.component!!.className)
        assertTrue(restart.getBooleanExtra("extra_premium_restart", false))
        assertTrue(premium.isFinishing)

        // screens that check premium follow it: the premium screen closes itself, and a new
        // process reads premium from the store
        assertTrue(Robolectric.buildActivity(premiumClass).setup().get().isFinishing)
        Billing.helperClass!!.getField("isPremium").setBoolean(null, false)
        Billing.call("initPremiumCache", app)
        assertTrue(Billing.isPremium)
    }

    /** The purchase errors the billing code reports from now on, still passed on to the app. */
    private fun recordPurchaseResults(): MutableList<ErrorType> {
        val seen = mutableListOf<ErrorType>()
        val appListener = BillingState.listener!!
        BillingState.listener = object : BillingState.Listener {
            override fun onError(error: ErrorType) = appListener.onError(error)
            override fun onPurchaseError(error: ErrorType) {
                seen += error
                appListener.onPurchaseError(error)
            }
            override fun onPurchaseSuccess(purchases: List<FunsolPurchase>) = appListener.onPurchaseSuccess(purchases)
            override fun onPurchasesFetched() = appListener.onPurchasesFetched()
        }
        return seen
    }
}

internal fun premiumActivityClass(): Class<out Activity>? =
    try {
        @Suppress("UNCHECKED_CAST")
        Class.forName("com.example.footballlovers2.activities.PremiumActivity") as Class<out Activity>
    } catch (_: ClassNotFoundException) {
        null
    }

internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
