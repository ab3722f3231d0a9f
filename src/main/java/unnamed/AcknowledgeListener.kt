package unnamed

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Answer to the acknowledgement of [purchase] ([productType]). A failure queries the purchases
 * again after 3 s with the next [attempt], so the acknowledgement is retried; the handler stops
 * after its last retry.
 */
class AcknowledgeListener(
    private val productType: String,
    private val purchase: Purchase,
    private val handler: BillingPurchaseHandler,
    private val attempt: Int
) : AcknowledgePurchaseResponseListener {

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            BillingLogger.log("$productType purchase acknowledged: ${purchase.products}")
            return
        }
        BillingLogger.log("Acknowledgment failed (${billingResult.debugMessage}), retrying")
        Handler(Looper.getMainLooper()).postDelayed({ handler.queryActivePurchases(attempt + 1) }, 3000L)
    }
}
