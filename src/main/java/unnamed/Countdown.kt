/*
 * A content block holding a target time in epoch milliseconds and a subtitle.
 */
package unnamed

data class Countdown(
    val targetEpochMillis: Long,
    val subtitle: String
) : ContentBlock()
