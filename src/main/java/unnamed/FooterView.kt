/*
 * Rebuilds the third-place section on every bind: a heading, a divider and a match card, each
 * sized from the given pixel width and scaled by widthDp. The footer's own width is forced to
 * widthPx, while its height follows its children, and any later change of that height is reported
 * through onHeightMeasuredListener.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.soccer.football.livescores.news.R

/** The third-place match under the final: its heading over a match card. */
class FooterView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /** Told when a new bind changes the footer's height. */
    var onHeightMeasuredListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun bind(match: Match, widthPx: Int, widthDp: Int) {
        // Clears the previous bind's children, so binding again never stacks a second heading and
        // card.
        removeAllViews()
        val density = resources.displayMetrics.density
        val palette = ResourceUtils.palette(context)
        // Reuses existing layout params and only overrides their width; fresh ones wrap their
        // content in height.
        layoutParams = (layoutParams ?: LayoutParams(widthPx, LayoutParams.WRAP_CONTENT)).also { it.width = widthPx }
        val title = TextView(context).apply {
            setText(R.string.knockout_badge_bronze)
            setTextColor(palette.thirdPlaceHeaderText)
            CursorUtil.setScaledTextSize(this, 12, widthDp)
        }
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val line = View(context).apply { setBackgroundColor(palette.thirdPlaceHeaderLine) }
        addView(line, LayoutParams(LayoutParams.MATCH_PARENT, RoundingUtils.roundToInt(density)).apply {
            topMargin = ResultUtils.scaledPx(density, 4, widthDp)
            bottomMargin = ResultUtils.scaledPx(density, 8, widthDp)
        })
        val cardHeight = ResultUtils.scaledPx(density, 64, widthDp)
        val card = MatchCardView(context)
        addView(card, LayoutParams(widthPx, cardHeight))
        // The card is bound with the same height its layout params give it, 64 scaled by widthDp.
        card.bind(match, widthPx, cardHeight, widthDp)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only height changes notify; a relayout at the same height, or a change of width alone,
        // does not.
        if (h != oldh) onHeightMeasuredListener?.invoke()
    }
}
