package unnamed

/**
 * The plans the premium screens sell: a subscription's base plan ([productId] is the base plan id)
 * or an in-app product with its purchase option [basePlanId]; [offerId] null buys the plan
 * without an offer.
 */
enum class PlanType(
    val productId: String,
    val isSubscription: Boolean,
    val offerId: String?,
    val basePlanId: String?
) {
    PRIMARY_WEEKLY("weekly", true, null, null),
    PRIMARY_YEARLY("yearly", true, null, null),
    FIFA_PLAN("fifa_whole_premium", false, null, "fifa-whole-premium")
}
