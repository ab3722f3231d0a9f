package unnamed

/**
 * Rows grouped under a string resource title; rows may contain nulls.
 */
data class LineupPlayerStatSection(
    val titleRes: Int,
    val rows: List<Any?>,
)
