package unnamed

/**
 * Rows grouped under a string resource title.
 */
data class LineupPlayerStatSection(
    val titleRes: Int,
    val rows: List<LineupPlayerStatRow>,
)
