/*
 * Reports how consuming one purchase ended by writing a log line with its products; nothing else
 * changes, so there is no retry or state update here.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase

/** Answer to the consumption of [purchase]; the outcome is logged. */
class ConsumeListener(private val purchase: Purchase) : ConsumeResponseListener {

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        // Every response code other than OK takes the failure branch, which adds the billing
        // result's debug message.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            BillingLogger.log("Purchase consumed: ${purchase.products}")
        } else {
            BillingLogger.log("Consuming ${purchase.products} failed: ${billingResult.debugMessage}")
        }
    }
}
