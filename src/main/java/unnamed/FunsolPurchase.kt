/*
 * Immutable value holding a purchase's identifiers, state flags, timing, raw JSON and signature;
 * only orderId may be null.
 */
package unnamed

data class FunsolPurchase(
    val products: List<*>,
    val purchaseState: Int,
    val purchaseToken: String,
    val isAcknowledged: Boolean,
    val packageName: String,
    val developerPayload: String,
    val isAutoRenewing: Boolean,
    val orderId: String?,
    val originalJson: String,
    val purchaseTime: Long,
    val quantity: Int,
    val signature: String,
    val skus: ArrayList<*>
)
