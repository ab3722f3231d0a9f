package unnamed

/** What a match card was last bound with, so an unchanged card is not bound again. */
data class CardBindState(
    val match: Match,
    val widthPx: Int,
    val heightPx: Int,
    val widthDp: Int
)
