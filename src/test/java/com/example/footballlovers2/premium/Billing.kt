package com.example.footballlovers2.premium

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.robolectric.Shadows.shadowOf
import unnamed.BillingHelper
import unnamed.BillingState

/**
 * The billing state the premium tests share: a fresh start of the billing code, and a purchase
 * that a test sets on the Play Billing stand-in.
 */
internal object Billing {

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
        BillingHelper.billingInitialized = false
        BillingHelper.billingReady = false
        BillingHelper.isPremium = false
        BillingHelper.billingManager = null
        BillingHelper.prefs = null
        BillingHelper.currentActivity = null
    }

    /** What the app's start does (SplashActivity): connect and fetch products and purchases. */
    fun start(activity: Activity) {
        BillingHelper.initialize(activity)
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
