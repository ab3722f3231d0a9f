package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.funsol.iap.billing.model.ErrorType
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Play client's listener for [manager]: once connected it fetches the product details, then
 * the purchases Play reports, then tells BillingState.listener; it also receives the result of
 * every purchase flow.
 */
class BillingClientWrapper(@JvmField val manager: BillingManager) : BillingClientStateListener,
    PurchasesUpdatedListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            BillingLogger.log("Billing setup failed: ${billingResult.debugMessage}")
            return
        }
        BillingLogger.log("Connected with Google Play")
        BillingState.isConnected = true
        CoroutineScope(Dispatchers.Main).launch {
            val subscriptionSignal = CompletableDeferred<Unit>()
            val inAppSignal = CompletableDeferred<Unit>()
            fetchProducts(subscriptionSignal, inAppSignal)
            subscriptionSignal.await()
            inAppSignal.await()
            val done = CompletableDeferred<Unit>()
            fetchActivePurchases(done)
            done.await()
            BillingState.listener?.onPurchasesFetched()
        }
    }

    override fun onBillingServiceDisconnected() {
        BillingLogger.log("Disconnected from Google Play")
        BillingState.isConnected = false
    }

    /**
     * Queries the details of the subscription ids, then of the in-app ids, whatever happened to the
     * first query; each signal completes when its answer has been stored.
     */
    fun fetchProducts(subscriptionSignal: CompletableDeferred<Unit>, inAppSignal: CompletableDeferred<Unit>) {
        queryProducts(BillingState.subsPlanIds.value, "subs", subscriptionSignal)
        queryProducts(BillingState.purchaseOfferIds.value, "inapp", inAppSignal)
    }

    /** An empty id list completes [signal] at once, so anything waiting on it can proceed. */
    private fun queryProducts(ids: List<String>, productType: String, signal: CompletableDeferred<Unit>) {
        if (ids.isEmpty()) {
            signal.complete(Unit)
            return
        }
        val billingClient = BillingState.billingClient
        if (billingClient == null) {
            BillingLogger.log("Billing client null while fetching all $productType products")
            BillingState.listener?.onError(ErrorType.SERVICE_DISCONNECTED)
            signal.complete(Unit)
            return
        }
        val products = ids.map { id ->
            BillingLogger.log("$productType product id: $id")
            QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(productType).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // The callback completes the signal once the answer is stored.
        billingClient.queryProductDetailsAsync(params, ProductDetailsCallback(signal, if (productType == "subs") 1 else 0))
    }

    /**
     * Queries the subscriptions and one-time products Play reports as owned and hands each
     * completed purchase to the purchase handler; [done] completes when both answers are in.
     */
    fun fetchActivePurchases(done: CompletableDeferred<Unit>) {
        val client = BillingState.billingClient
        // Without a client, the error is reported and done is completed at once, so whoever waits
        // on it is never left suspended.
        if (client == null) {
            BillingLogger.log("Billing client is null while fetching active purchases")
            BillingState.listener?.onError(ErrorType.SERVICE_DISCONNECTED)
            done.complete(Unit)
            return
        }
        // The count starts at 2, one for each purchase query below; the last answer completes done.
        val remainingQueries = AtomicInteger(2)
        for (productType in listOf("subs", "inapp")) {
            val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
            client.queryPurchasesAsync(params) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Pending and unspecified purchases are not handled.
                    val purchased = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    BillingLogger.log("${purchased.size} $productType purchases found")
                    for (purchase in purchased) {
                        BillingLogger.log("$productType purchase = ${purchase.products.first()}")
                        manager.productHelper.handlePurchase(purchase, productType)
                    }
                } else {
                    BillingLogger.log("No $productType purchases found")
                }
                if (remainingQueries.decrementAndGet() == 0) {
                    done.complete(Unit)
                }
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Each purchase is recorded before the success listener below, which checks the
                // premium status from the recorded purchases. A null list on OK reports nothing.
                if (purchases != null) {
                    val productType = BillingState.pendingProductInfo?.productType
                    purchases.forEach { purchase ->
                        manager.productHelper.handlePurchase(purchase, productType.orEmpty())
                    }
                    // Product types other than "subs" and "inapp", or no current product, produce
                    // no success callback.
                    if (productType == "subs") {
                        BillingState.listener?.onPurchaseSuccess(BillingState.activePurchases.value.toListData())
                    } else if (productType == "inapp") {
                        BillingState.listener?.onPurchaseSuccess(BillingState.inAppPurchases.value.toListData())
                    }
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                BillingLogger.log("User pressed back or canceled a dialog. Response code: ${result.responseCode}")
                BillingState.listener?.onPurchaseError(ErrorType.USER_CANCELED)
            }

            // Disconnection and timeout are both reported as SERVICE_DISCONNECTED.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                BillingLogger.log("Initialization error: service disconnected/timeout. Trying to reconnect...")
                BillingState.listener?.onPurchaseError(ErrorType.SERVICE_DISCONNECTED)
            }

            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                BillingLogger.log("Network connection is down. Response code: ${result.responseCode}")
                BillingState.listener?.onPurchaseError(ErrorType.SERVICE_UNAVAILABLE)
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                BillingLogger.log("Billing API version is not supported for the type requested. Response code: ${result.responseCode}")
                BillingState.listener?.onPurchaseError(ErrorType.BILLING_UNAVAILABLE)
            }

            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                BillingLogger.log("Requested product is not available for purchase. Response code: ${result.responseCode}")
                BillingState.listener?.onPurchaseError(ErrorType.ITEM_UNAVAILABLE)
            }

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                BillingLogger.log("Invalid arguments provided to the API. Response code: ${result.responseCode}")
                BillingState.listener?.onPurchaseError(ErrorType.DEVELOPER_ERROR)
            }

            BillingClient.BillingResponseCode.ERROR -> {
                BillingLogger.log("Fatal error during the API action. Response code: ${result.responseCode}")
                BillingState.listener?.onPurchaseError(ErrorType.ERROR)
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                BillingLogger.log("Failure to purchase since item is already owned. Response code: ${result.responseCode}")
                BillingState.listener?.onPurchaseError(ErrorType.ITEM_ALREADY_OWNED)
            }

            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                BillingLogger.log("Failure to consume since item is not owned. Response code: ${result.responseCode}")
                BillingState.listener?.onPurchaseError(ErrorType.ITEM_NOT_OWNED)
            }

            else -> {
                BillingLogger.log("Initialization error: ")
                BillingState.listener?.onPurchaseError(ErrorType.ERROR)
            }
        }
    }
}

/** The purchases as the purchase listener receives them. */
fun List<Purchase>.toListData(): List<FunsolPurchase> = map { purchase ->
    FunsolPurchase(
        purchase.products,
        purchase.purchaseState,
        purchase.purchaseToken,
        purchase.isAcknowledged,
        purchase.packageName,
        purchase.developerPayload,
        purchase.isAutoRenewing,
        purchase.orderId,
        purchase.originalJson,
        purchase.purchaseTime,
        purchase.quantity,
        purchase.signature,
        ArrayList(purchase.products)
    )
}
