package unnamed

/** The subscription offers the FIFA paywall starts: a base plan and the offer asked for on it. */
enum class OfferRequest(val productId: String, val offerId: String) {
    TRIAL("weekly-1", "3day-free-trial"),
    FIFTY_PERCENT("weekly-2", "50-off")
}
