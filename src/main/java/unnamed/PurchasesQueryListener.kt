/*
 * Handles the answer to one purchase query during an acknowledgement retry. On success it keeps
 * only completed purchases that are not yet acknowledged, adds their number to the shared
 * QueryResultHolder and sends one acknowledge request for each, handled by an AcknowledgeListener.
 * The shared AtomicInteger counts the queries still outstanding, so whichever answer brings it to
 * zero logs the total.
 */
package unnamed

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import java.util.concurrent.atomic.AtomicInteger

/**
 * Answer to one of the two purchase queries of an acknowledgement retry ([attempt]): every
 * completed purchase of [productType] that is still unacknowledged is acknowledged again.
 */
class PurchasesQueryListener(
    private val queryState: QueryResultHolder,
    private val productType: String,
    private val remaining: AtomicInteger,
    private val attempt: Int,
    private val client: BillingClient,
    private val handler: BillingPurchaseHandler
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val unacknowledged = purchases.filter {
                it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
            }
            // The holder is shared by the listeners of one retry, so the read-and-add is done
            // while holding its lock.
            synchronized(queryState) { queryState.count += unacknowledged.size }
            for (purchase in unacknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                client.acknowledgePurchase(params, AcknowledgeListener(productType, purchase, handler, attempt))
            }
        } else {
            // A failed query adds nothing to the count but still counts down below, so the total
            // is logged anyway.
            BillingLogger.log("No $productType purchases found while retrying acknowledgment")
        }
        // The last of the two answers reports the total.
        if (remaining.decrementAndGet() == 0) {
            BillingLogger.log("Retry $attempt: ${queryState.count} purchases sent for acknowledgment again")
        }
    }
}
