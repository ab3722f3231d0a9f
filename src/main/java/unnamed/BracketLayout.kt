package unnamed

import kotlin.math.abs
import kotlin.math.pow

/**
 * The geometry of the round-swipe board: the selected round's cards stacked in the first column,
 * the next round's column beside it with each card centred between the two it comes from. A swipe
 * slides the columns by one column pitch. Sizes scale with the width in dp against 360.
 */
class BracketLayout(
    val rounds: List<Round>,
    availableWidthPx: Int,
    widthDp: Int,
    density: Float,
    val isRTL: Boolean
) {
    val scale: Float = widthDp / 360f
    private val margin = 16f * scale * density
    @JvmField val cardWidth: Float = availableWidthPx * 0.68f
    @JvmField val cardHeight: Float = 64f * scale * density
    val columnGap: Float = 28f * scale * density
    val sectionSpacing: Float = 12f * scale * density
    val contentTop: Float = 12f * scale * density
    val footerWidth: Float = availableWidthPx - 2f * margin
    @JvmField val bronzeCardWidth: Float = footerWidth
    val footerOffsetX: Float = 0f
    val estimatedHeaderHeight: Float = 140f * scale * density
    val estimatedFooterHeight: Float = 110f * scale * density
    var headerHeight: Float = 0f
    var footerHeight: Float = 0f

    /** Index of the summary round (the final), or -1. */
    val summaryRoundIndex: Int = rounds.indexOfFirst { it.isSummary }

    private val rowPitch get() = cardHeight + sectionSpacing
    private val columnPitch get() = cardWidth + columnGap

    /**
     * dragFrac is the swipe offset as a fraction of the width: below 0 the board moves toward the
     * next round, above 0 toward the previous one.
     */
    fun transitionState(dragFrac: Float, selectedIndex: Int): TransitionState {
        val from = selectedIndex.coerceIn(0, (rounds.size - 1).coerceAtLeast(0))
        val to = when {
            dragFrac < 0f -> from + 1
            dragFrac > 0f -> from - 1
            else -> from
        }.coerceIn(0, (rounds.size - 1).coerceAtLeast(0))
        val progress = if (to == from) 0f else abs(dragFrac).coerceIn(0f, 1f)
        return TransitionState(from, to, progress, FADE_OUT_START, FADE_IN_END)
    }

    /** The round at the first column, fractional while a swipe is under way. */
    private fun base(ts: TransitionState): Float = ts.fromIndex + (ts.toIndex - ts.fromIndex) * ts.progress

    /** The left edge (before RTL mirroring) of a round's column. */
    fun columnX(roundIndex: Int, ts: TransitionState): Float = margin + (roundIndex - base(ts)) * columnPitch

    /** The left edge of the summary round's column. */
    fun columnX(ts: TransitionState): Float =
        if (summaryRoundIndex >= 0) columnX(summaryRoundIndex, ts) else margin

    /**
     * A match card's top-left corner. Each column further right doubles the row pitch, so a card
     * sits centred between its two feeders.
     */
    fun matchPosition(roundIndex: Int, matchIndex: Int, ts: TransitionState): Pair<Float, Float> {
        val slot = rowPitch * 2f.pow(roundIndex - base(ts))
        val y = contentTop + (matchIndex + 0.5f) * slot - rowPitch / 2f
        return columnX(roundIndex, ts) to y
    }

    /** The height the round needs below contentTop when it is in the first column. */
    fun roundHeight(index: Int): Float {
        val round = rounds.getOrNull(index) ?: return 0f
        return if (round.isSummary) {
            (if (headerHeight > 0) headerHeight else estimatedHeaderHeight) + sectionSpacing +
                (if (round.summaryMatch != null) (if (footerHeight > 0) footerHeight else estimatedFooterHeight) else 0f)
        } else {
            round.matches.size * rowPitch
        }
    }

    /** Full while the summary column is in or next to the first column, fading one column further out. */
    fun summaryAlpha(ts: TransitionState): Float {
        if (summaryRoundIndex < 0) return 0f
        val distance = summaryRoundIndex - base(ts)
        val outside = when {
            distance < 0f -> -distance
            distance > 1f -> distance - 1f
            else -> 0f
        }
        return (1f - outside).coerceIn(0f, 1f)
    }

    companion object {
        const val FADE_OUT_START = 0.5f
        const val FADE_IN_END = 0.5f

        /**
         * 0 for a column that stays in view, 1 for the one leaving it (fading out), 2 for the one
         * coming into it (fading in).
         */
        @JvmStatic
        fun fadePhase(roundIndex: Int, ts: TransitionState): Int {
            if (!ts.inTransition) return 0
            return if (ts.toIndex > ts.fromIndex) {
                when (roundIndex) {
                    ts.fromIndex -> 1
                    ts.toIndex + 1 -> 2
                    else -> 0
                }
            } else {
                when (roundIndex) {
                    ts.fromIndex + 1 -> 1
                    ts.toIndex -> 2
                    else -> 0
                }
            }
        }
    }
}
