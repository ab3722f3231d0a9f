package unnamed

import com.android.billingclient.api.ProductDetails

/** Finds the fetched product details (BillingState) that a purchase flow is launched with. */
class AcknowledgeTracker {

    /**
     * A subscription whose base plan [id] has the offer [offerId] (null: the base plan itself), or
     * the in-app product [id]. [purchaseOptionId] is matched later, by findOneTimeOffer.
     */
    fun findProductDetails(id: String, offerId: String?, purchaseOptionId: String?, type: String): ProductDetails? {
        return if (type == "subs") {
            BillingState.subscriptionDetails.value.firstOrNull { details ->
                details.subscriptionOfferDetails?.any { it.basePlanId == id && it.offerId == offerId } == true
            }
        } else {
            BillingState.inAppDetails.value.firstOrNull { it.productId == id }
        }
    }

    /** The one-time offer [offerId] (null: no offer) under [purchaseOptionId] (null: any option). */
    fun findOneTimeOffer(
        details: ProductDetails,
        offerId: String?,
        purchaseOptionId: String?
    ): ProductDetails.OneTimePurchaseOfferDetails? {
        return oneTimeOffers(details).firstOrNull {
            it.offerId == offerId && (purchaseOptionId == null || it.purchaseOptionId == purchaseOptionId)
        }
    }

    fun oneTimeOffers(details: ProductDetails): List<ProductDetails.OneTimePurchaseOfferDetails> {
        return details.oneTimePurchaseOfferDetailsList ?: emptyList()
    }
}
