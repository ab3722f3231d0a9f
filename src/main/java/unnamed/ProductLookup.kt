package unnamed

/**
 * Finds a price in the entries that ProductDetailsCallback stored in BillingState.cachedProducts:
 * null until the product details have been fetched, or when Play lists no such plan or offer.
 */
class ProductLookup {

    /** A subscription's price under [productId] (its base plan id) and [offerId] (null: the base plan). */
    fun lookup(productId: String, offerId: String?): PurchaseProductInfo? {
        return BillingState.cachedProducts().firstOrNull {
            it.productType == "subs" && it.basePlanId == productId && it.offerId == offerId
        }
    }

    /** An in-app product's price under [offerId] and, when given, the purchase option [basePlanId]. */
    fun lookupInAppPlan(productId: String, offerId: String?, basePlanId: String?): PurchaseProductInfo? {
        return BillingState.cachedProducts().firstOrNull {
            it.productType == "inapp" && it.productId == productId && it.offerId == offerId &&
                (basePlanId == null || it.basePlanId == basePlanId)
        }
    }
}
