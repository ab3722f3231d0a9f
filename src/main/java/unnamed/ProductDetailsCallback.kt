package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import kotlinx.coroutines.CompletableDeferred

/**
 * Receives the product details of one query: [kind] 1 for subscriptions, 0 for in-app products.
 * The details and one price entry per base plan (or purchase option) and offer go into
 * BillingState; [signal] is completed either way.
 */
class ProductDetailsCallback(
    private val signal: CompletableDeferred<Unit>,
    private val kind: Int
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, result: QueryProductDetailsResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val found = result.productDetailsList
            BillingLogger.log("${found.size} product details found")
            for (details in found) {
                if (kind == 1) {
                    BillingState.subscriptionDetails.value.add(details)
                    details.subscriptionOfferDetails?.forEach { offer ->
                        // The first pricing phase is what the offer charges first (the base plan
                        // has just one).
                        val phase = offer.pricingPhases.pricingPhaseList.first()
                        BillingState.cachedProducts().add(
                            PurchaseProductInfo(
                                details.productId, offer.basePlanId, offer.offerId, details.title,
                                details.productType, phase.formattedPrice, phase.priceAmountMicros,
                                phase.priceCurrencyCode
                            )
                        )
                    }
                } else {
                    BillingState.inAppDetails.value.add(details)
                    details.oneTimePurchaseOfferDetailsList?.forEach { offer ->
                        BillingState.cachedProducts().add(
                            PurchaseProductInfo(
                                details.productId, offer.purchaseOptionId, offer.offerId, details.title,
                                details.productType, offer.formattedPrice, offer.priceAmountMicros,
                                offer.priceCurrencyCode
                            )
                        )
                    }
                }
            }
        } else {
            BillingLogger.log("Product details query failed: ${billingResult.debugMessage}")
        }
        signal.complete(Unit)
    }
}
