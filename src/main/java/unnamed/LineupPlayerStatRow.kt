package unnamed

/**
 * Holds one row as an integer label and its string value; equality compares both.
 */
data class LineupPlayerStatRow(val labelRes: Int, val value: String)
