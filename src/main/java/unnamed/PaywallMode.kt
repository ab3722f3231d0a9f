package unnamed

/** How a paywall prices its plan: a free trial, or the discount offer. */
enum class PaywallMode {
    TRIAL,
    DISCOUNT
}
