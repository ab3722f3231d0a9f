package com.example.footballlovers2.premium

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.robolectric.Shadows.shadowOf
import unnamed.BillingState

/**
 * The billing state the premium tests share: a fresh start of the billing code, a purchase that a
 * test sets on the Play Billing stand-in, and BillingHelper reached by name (it comes into the
 * build with SplashActivity; until then the tests that need it are skipped).
 */
internal object Billing {

    val helperClass: Class<*>? =
        try {
            Class.forName("unnamed.BillingHelper")
        } catch (_: ClassNotFoundException) {
            null
        }

    private val helper: Any? get() = helperClass?.getField("INSTANCE")?.get(null)

    /** BillingHelper's method [name] called with [args]. */
    fun call(name: String, vararg args: Any?): Any? =
        helperClass!!.methods.first { it.name == name && it.parameterCount == args.size }.invoke(helper, *args)

    val isPremium: Boolean get() = helperClass!!.getField("isPremium").getBoolean(null)

    /** Play as a new process finds it: not connected, nothing fetched, nothing bought. */
    fun reset() {
        BillingClient.testPurchases.clear()
        BillingState.billingClient = null
        BillingState.isConnected = false
        BillingState.isSetup = false
        BillingState.listener = null
        BillingState.purchaseListener = null
        BillingState.pendingProductInfo = null
        BillingState.subsPlanIds.value.clear()
        BillingState.purchaseOfferIds.value.clear()
        BillingState.subscriptionDetails.value.clear()
        BillingState.inAppDetails.value.clear()
        BillingState.activePurchases.value.clear()
        BillingState.inAppPurchases.value.clear()
        BillingState.cachedProducts().clear()
        helperClass?.let { cls ->
            cls.getField("billingInitialized").setBoolean(null, false)
            cls.getField("billingReady").setBoolean(null, false)
            cls.getField("isPremium").setBoolean(null, false)
            cls.getField("billingManager").set(null, null)
            cls.getField("prefs").set(null, null)
            cls.getField("currentActivity").set(null, null)
        }
    }

    /** What the app does at its start (SplashActivity): connect and fetch products and purchases. */
    fun start(activity: Activity) {
        call("initialize", activity)
        idle()
    }

    /** A purchase of [productId] that Play reports as owned, set by the test. */
    fun testPurchase(productId: String, type: String) {
        val json = """{"orderId":"GPA.0000-test","packageName":"com.soccer.football.livescores.news",""" +
            """"productId":"$productId","purchaseTime":1700000000000,"purchaseState":0,""" +
            """"purchaseToken":"token-$productId","acknowledged":true}"""
        BillingClient.testPurchases[type] = listOf(Purchase(json, "signature"))
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
