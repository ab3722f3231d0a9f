package unnamed

/**
 * One column of the round-swipe board. The summary round holds the final as its match and the
 * third-place match as its summaryMatch, and is drawn as the header and footer instead of cards.
 */
data class Round(
    @JvmField val name: String,
    @JvmField val matches: List<Match>,
    @JvmField val isSummary: Boolean = false,
    @JvmField val summaryMatch: Match? = null
)
