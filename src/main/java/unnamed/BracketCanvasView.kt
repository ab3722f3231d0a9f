package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Draws, under the round-swipe board's cards, the joins from each pair of cards to the card of the
 * next round that they feed: out of each card's trailing edge to the middle of the column gap,
 * and down the gap between the pair. The last half gap into the card is its CenterLineView.
 */
class BracketCanvasView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var engine: BracketLayout? = null
    private var transition: TransitionState? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * 2f
        strokeCap = Paint.Cap.ROUND
    }

    fun setLayoutEngine(engine: BracketLayout) {
        this.engine = engine
    }

    fun setTransitionState(ts: TransitionState) {
        transition = ts
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val engine = engine ?: return
        val ts = transition ?: return
        paint.color = ColorScheme.get(context).color
        val rounds = engine.rounds
        val mirror = engine.isRTL
        fun x(value: Float) = if (mirror) width - value else value
        for (roundIndex in 0 until rounds.size - 1) {
            val next = rounds[roundIndex + 1]
            if (rounds[roundIndex].isSummary || next.isSummary) continue
            val jointX = engine.columnX(roundIndex, ts) + engine.cardWidth + engine.columnGap / 2f
            if (jointX < 0 || engine.columnX(roundIndex, ts) > width) continue
            for (target in next.matches.indices) {
                val feeders = listOf(target * 2, target * 2 + 1).filter { it < rounds[roundIndex].matches.size }
                if (feeders.isEmpty()) continue
                val centres = feeders.map { engine.matchPosition(roundIndex, it, ts).second + engine.cardHeight / 2f }
                val edge = engine.columnX(roundIndex, ts) + engine.cardWidth
                centres.forEach { y -> canvas.drawLine(x(edge), y, x(jointX), y, paint) }
                canvas.drawLine(x(jointX), centres.first(), x(jointX), centres.last(), paint)
            }
        }
    }
}
