/*
 * Ties a match's round and position to its drawn RectF bounds and layout flags.
 */
package unnamed

import android.graphics.RectF

data class MatchAnchor(
    val roundIndex: Int,
    val matchIndex: Int,
    val bounds: RectF,
    val isLeftSide: Boolean,
    val isCenter: Boolean,
    val isBronze: Boolean,
    val showsAdvancementLine: Boolean
)
