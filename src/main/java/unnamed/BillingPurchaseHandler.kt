/*
 * Handles Play Billing purchases through the client kept in BillingState. handlePurchase adds a
 * purchased item to the in-app or subscription list, acknowledges it when needed and consumes it
 * when its first product id is listed as consumable. queryActivePurchases starts the subscription
 * and in-app queries together and gives each listener the same countdown, result holder, attempt
 * number, client and this handler. Both entry points need BillingState.billingClient to be set;
 * without it they report SERVICE_DISCONNECTED to the listener and stop.
 */
package unnamed

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.funsol.iap.billing.model.ErrorType
import java.util.concurrent.atomic.AtomicInteger

public class BillingPurchaseHandler {

    public val productDetailsHelper: AcknowledgeTracker = AcknowledgeTracker()
    public val priceLookup: ProductLookup = ProductLookup()

    /**
     * Queries active subscriptions and one-time purchases again.
     *
     * [attempt] is the retry counter; nothing is queried once it exceeds [maxRetryCount].
     */
    public fun queryActivePurchases(attempt: Int) {
        // The client check runs before the retry limit, so a missing client is reported even on an
        // attempt past the limit.
        val client = BillingState.billingClient
        if (client == null) {
            BillingLogger.log("Billing client is null while fetching active purchases in retrying acknowledgment")
            BillingState.listener?.onError(ErrorType.SERVICE_DISCONNECTED)
            return
        }

        // With maxRetryCount 3, attempts 0 to 3 still query; attempt 4 logs and returns without
        // notifying the listener.
        if (attempt > maxRetryCount) {
            BillingLogger.log("Max retries reached for purchase acknowledgment")
            return
        }

        // Counts down the two asynchronous queries below
        val remaining = AtomicInteger(2)
        val queryState = QueryResultHolder(0)

        // —— QUERY #1: ALL SUBSCRIPTIONS ——
        val subParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        // Both queries are started without waiting, and either callback may arrive first.
        client.queryPurchasesAsync(
            subParams,
            PurchasesQueryListener(queryState, BillingClient.ProductType.SUBS, remaining, attempt, client, this)
        )

        // —— QUERY #2: ALL ONE-TIME (INAPP) ——
        val inAppParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        client.queryPurchasesAsync(
            inAppParams,
            PurchasesQueryListener(queryState, BillingClient.ProductType.INAPP, remaining, attempt, client, this)
        )
    }

    /**
     * Records a completed [purchase] of the given [type], acknowledges it if needed
     * and consumes it when its product is consumable.
     */
    public fun handlePurchase(purchase: Purchase, type: String) {
        val client = BillingState.billingClient
        if (client == null) {
            BillingLogger.log("Billing client is null while handling purchases")
            BillingState.listener?.onError(ErrorType.SERVICE_DISCONNECTED)
            return
        }

        // Only the PURCHASED state is recorded, acknowledged or consumed; PENDING and every other
        // state go to the else branch.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // A type other than INAPP or SUBS is added to neither list but still goes through
            // acknowledgement and consumption.
            if (type == BillingClient.ProductType.INAPP) {
                BillingState.inAppPurchases.value.add(purchase)
            } else if (type == BillingClient.ProductType.SUBS) {
                BillingState.activePurchases.value.add(purchase)
            }

            if (!purchase.isAcknowledged) {
                val acknowledge = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // The acknowledge listener starts with attempt 0.
                client.acknowledgePurchase(acknowledge, AcknowledgeListener(type, purchase, this, 0))
                BillingState.listener?.onError(ErrorType.ACKNOWLEDGE_ERROR)
            } else {
                BillingLogger.log("Item already acknowledged")
            }

            // Only products listed as consumable are consumed
            val consumables = BillingState.consumableProductIds.value
            // first() throws NoSuchElementException if the purchase lists no products; with
            // several products, only the first decides consumption.
            val purchaseId = purchase.products.first()
            if (consumables.contains(purchaseId)) {
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // Acknowledgement and consumption are both issued asynchronously, without waiting
                // for each other.
                client.consumeAsync(consumeParams, ConsumeListener(purchase))
            } else {
                BillingLogger.log("This purchase is not consumable")
            }
        } else {
            BillingLogger.log("No item purchased: ${purchase.packageName}")
            // Only PENDING raises a warning; other non-purchased states are just logged.
            if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                BillingLogger.log("Purchase is pending, cannot acknowledge until purchased")
                BillingState.listener?.onError(ErrorType.ACKNOWLEDGE_WARNING)
            }
        }
    }

    private companion object {
        /**
         * Highest attempt number that still queries.
         */
        const val maxRetryCount: Int = 3
    }
}
