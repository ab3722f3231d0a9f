package com.example.footballlovers2.premium

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.example.footballlovers2.activities.PremiumActivity
import com.example.footballlovers2.activities.SplashActivity
import com.example.footballlovers2.alarms.AppPieces
import com.example.footballlovers2.alarms.AppRule
import com.example.footballlovers2.alarms.AppPieces.texts
import com.funsol.iap.billing.model.ErrorType
import com.soccer.football.livescores.news.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdManagerState
import unnamed.BillingHelper
import unnamed.BillingState
import unnamed.FunsolPurchase

/**
 * From the main screen: Home's PRO button opens the premium screen with the benefits and
 * the plans at the store's prices; choosing one starts the purchase flow, which ends unpaid, so
 * premium stays off; once the test holds a purchase, the same choice ends bought: premium turns on,
 * the app restarts through the splash, and the screens that check premium follow it.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumJobTest {
    @get:Rule
    val appRule = AppRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshStart() {
        Billing.reset()
        AdManagerState(app).prefs.edit().clear().commit()
    }

    /** The next test's process owns nothing: the purchase a test held is gone. */
    @After
    fun nothingOwned() {
        Billing.reset()
    }

    @Test
    fun homesProButtonOpensThePlansWhosePurchaseEndsUnpaidUntilTheTestHoldsOne() {
        // The main screen connects billing (MainActivity refreshes the premium status).
        val main = AppPieces.startMain()
        main.findViewById<View>(R.id.premium_button).performClick()
        val premium = AppPieces.open(AppPieces.nextStarted()!!)
        assertTrue(premium is PremiumActivity)
        Billing.idle()
        val root = premium.window.decorView
        assertTrue(texts(root).contains("No ads"))
        val weekly = root.findViewById<TextView>(R.id.weekly_option)
        assertEquals("$1.99 / week", weekly.text.toString())
        assertEquals("$4.99 / month", root.findViewById<TextView>(R.id.monthly_option).text.toString())

        // The purchase flow ends as the user leaving it: nothing bought, the screen stays.
        val results = recordPurchaseResults()
        weekly.performClick()
        root.findViewById<View>(R.id.continue_button).performClick()
        Billing.idle()
        assertEquals("weekly", BillingState.pendingProductInfo!!.basePlanId)
        assertEquals(listOf(ErrorType.USER_CANCELED), results)
        assertFalse(BillingHelper.isPremium)
        assertFalse(premium.isFinishing)
        assertNull(AppPieces.nextStarted())

        // With a purchase the test holds, the same choice ends bought: premium on, kept, and the
        // app restarts through the splash in a cleared task (from the main screen, which started
        // billing).
        Billing.testPurchase("subs_plans", BillingClient.ProductType.SUBS)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.findViewById<View>(R.id.continue_button).performClick()
        Billing.idle()
        assertTrue(BillingHelper.isPremium)
        assertTrue(AdManagerState(app).prefs.getBoolean("premium_user_ha", false))
        val restart = AppPieces.nextStarted()!!
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.getBooleanExtra("extra_premium_restart", false))
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(main.isFinishing)

        // Screens that check premium follow it: Home shows no PRO button, and the premium screen
        // closes itself.
        val home = AppPieces.startMain()
        assertEquals(View.GONE, home.findViewById<View>(R.id.premium_button).visibility)
        assertTrue(AppPieces.open(Intent(app, PremiumActivity::class.java)).isFinishing)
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
