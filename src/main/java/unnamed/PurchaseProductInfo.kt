package unnamed

/**
 * A product's price under one base plan (or in-app purchase option) and offer, as the product
 * details list it; also the product a purchase flow was launched for.
 */
data class PurchaseProductInfo(
    val productId: String,
    val basePlanId: String?,
    val offerId: String?,
    val title: String,
    val productType: String,
    val price: String,
    val priceMicro: Long,
    val currencyCode: String
)
