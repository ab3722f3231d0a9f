/*
 * Shows a single child, measured at its natural size, as content the user pans with one finger and
 * pinch-zooms, applied through the child's scale and translation rather than by scrolling. Pan
 * offsets and scale live in this layout, and each gesture change goes through applyTransform,
 * which recomputes the pan limits from the scaled child size and clamps the offsets. Touch
 * interception lets taps on views tagged as match cards reach them and claims any other touch
 * straight away. A card touch is taken over once it moves past the touch slop. resetZoom should
 * run after layout, since computeMinScale falls back to 1 until both the child and this view have
 * sizes.
 */
package com.example.footballlovers2.knockout.presentation.knockout.bracket.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.soccer.football.livescores.news.R
import kotlin.math.roundToInt
import unnamed.PanZoomListener

class FreePanScrollLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Last pointer position, used to compute per-move deltas; refreshed whenever the tracked
     * pointer changes so a pan never jumps.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var isScaling = false
    /**
     * Where the current gesture started, compared against touchSlop to decide when a card touch
     * becomes a drag.
     */
    private var downX = 0f
    private var downY = 0f
    private var isDragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Offset of the viewport's top-left into the scaled child, in screen pixels, kept within
     * 0..maxPan by applyTransform.
     */
    private var panX = 0f
    private var panY = 0f
    /**
     * How far the scaled child extends past the view; zero when it fits.
     */
    private var maxPanX = 0f
    private var maxPanY = 0f
    private var scale = 1f
    /**
     * Scale set by resetZoom and the 100% reference for getZoomPercent.
     */
    private var fitScale = 1f
    private val maxScale = MAX_SCALE
    /**
     * Float read from a dimen resource; resetZoom multiplies the fit-to-view scale by it.
     */
    private val defaultZoom: Float = TypedValue().let { tv ->
        resources.getValue(R.dimen.knockout_default_zoom_factor, tv, true)
        tv.float
    }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            isScaling = true
            return true
        }
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val fx = detector.focusX
            val fy = detector.focusY
            // The lower bound is the scale at which the whole child fits, so pinching in cannot
            // shrink content below fitting the view.
            val newScale = (scale * detector.scaleFactor)
                .let { it.coerceIn(maxOf(MIN_SCALE, computeMinScale()), maxScale) }
            if (newScale != scale) {
                // Keeps the content point under the focus fixed: at scale 1 with panX 100, focus x
                // 50 and new scale 2, panX becomes (100+50)*2-50 = 250, and the point under the
                // finger is 150/1 = 150 before and 300/2 = 150 after.
                val factor = newScale / scale
                panX = (panX + fx) * factor - fx
                panY = (panY + fy) * factor - fy
                scale = newScale
                applyTransform()
            }
            return true
        }
        override fun onScaleEnd(detector: ScaleGestureDetector) { isScaling = false }
    })

    init {
        isClickable = true
        clipToPadding = false
        clipChildren = false
    }

    fun setOnPanZoomListener(listener: PanZoomListener?) {}

    /**
     * Scaled size minus view size gives the pan range: a 2000 px wide child at scale 0.5 is 1000
     * px, so in an 800 px view maxPanX is 200.
     */
    fun applyTransform() {
        val child = getChildAt(0) ?: return
        val child0 = getChildAt(0)
        if (child0 != null) {
            val sw = child0.measuredWidth * scale
            val sh = child0.measuredHeight * scale
            maxPanX = maxOf(0f, sw - width)
            maxPanY = maxOf(0f, sh - height)
        }
        panX = panX.coerceIn(0f, maxPanX)
        panY = panY.coerceIn(0f, maxPanY)
        child.scaleX = scale
        child.scaleY = scale
        // A pivot at the top-left makes scaling grow from the origin, so the translation is simply
        // the negated pan offset.
        child.pivotX = 0f
        child.pivotY = 0f
        child.translationX = -panX
        child.translationY = -panY
    }

    fun resetZoom() {
        // The fit scale times defaultZoom, clamped so it never drops below fitting the whole
        // child.
        fitScale = (computeMinScale() * defaultZoom).coerceIn(maxOf(MIN_SCALE, computeMinScale()), maxScale)
        scale = fitScale
        // The first applyTransform computes maxPanY for the new scale so panY can be centred
        // vertically; the second call applies that centring.
        applyTransform()
        panX = 0f
        panY = maxPanY / 2f
        applyTransform()
    }

    /**
     * Percent relative to fitScale: fitScale 0.5 and scale 1 give 200. fitScale is floored at 0.01
     * before dividing, and the result is never below 1.
     */
    fun getZoomPercent(): Int {
        val mf = if (fitScale < 0.01f) 0.01f else fitScale
        val pct = (scale / mf * 100f).roundToInt()
        return if (pct < 1) 1 else pct
    }

    /**
     * Fit scale is the smaller of the two ratios: a 1600x900 child in an 800x900 view gives
     * min(0.5, 1) = 0.5. The result is clamped to MIN_SCALE..MAX_SCALE, and 1 is returned while
     * any size is still zero.
     */
    fun computeMinScale(): Float {
        val c = getChildAt(0) ?: return 1f
        if (c.measuredWidth <= 0 || c.measuredHeight <= 0 || width <= 0 || height <= 0) return 1f
        val sx = width.toFloat() / c.measuredWidth
        val sy = height.toFloat() / c.measuredHeight
        return minOf(sx, sy).coerceIn(MIN_SCALE, maxScale)
    }

    /**
     * Walks every ancestor so no outer scroll container claims the gesture while this layout is
     * panning.
     */
    fun requestParentDisallowIntercept(disallow: Boolean) {
        var parent = getParent()
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow)
            parent = parent.getParent()
        }
    }

    /**
     * Returning false stops the layout from moving to show a child rectangle on request, such as
     * on focus changes; pan changes come from touch and resetZoom instead.
     */
    override fun requestChildRectangleOnScreen(child: View, rect: Rect, immediate: Boolean): Boolean = false

    // A touch that lands on a match card is left to the card; anywhere else the layout takes it for panning.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (childCount == 0) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                isDragging = false
                val root = getChildAt(0)
                // Maps the screen point into the child's unscaled coordinates by undoing
                // translation then scale: x 100 with panX 200 at scale 2 gives 150.
                val hitCard = if (root != null) findMatchCardAt(root, (ev.x + panX) / scale, (ev.y + panY) / scale) else null
                if (hitCard != null) return false
                lastTouchX = ev.x
                lastTouchY = ev.y
                // Touches off any card are claimed from the DOWN on, and ancestors are told not to
                // intercept.
                requestParentDisallowIntercept(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging) {
                    val dx = Math.abs(ev.x - downX)
                    val dy = Math.abs(ev.y - downY)
                    // Past the slop a card touch becomes a drag; lastTouch restarts here so the
                    // first pan step leaves out the slop distance.
                    if (dx > touchSlop || dy > touchSlop) {
                        isDragging = true
                        lastTouchX = ev.x
                        lastTouchY = ev.y
                        return true
                    }
                }
                if (isDragging) return true
            }
            // A second finger always goes to this layout, so a pinch can start even over a card.
            MotionEvent.ACTION_POINTER_DOWN -> {
                requestParentDisallowIntercept(true)
                return true
            }
        }
        return isDragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (childCount == 0) return false
        // Every event feeds the scale detector first so its pinch state stays current.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                lastTouchY = event.y
                requestParentDisallowIntercept(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                event.pointerCount
                // Single-finger panning is skipped during a pinch; pan decreases as the finger
                // moves right because the content follows the finger.
                if (!isScaling && event.pointerCount == 1) {
                    val dx = event.x - lastTouchX
                    val dy = event.y - lastTouchY
                    if (dx != 0f || dy != 0f) {
                        panX = (panX - dx).coerceIn(0f, maxPanX)
                        panY = (panY - dy).coerceIn(0f, maxPanY)
                        applyTransform()
                    }
                }
                // Recorded even when no pan happened, so the pan does not jump when a pinch ends.
                lastTouchX = event.x
                lastTouchY = event.y
                return true
            }
            MotionEvent.ACTION_POINTER_UP -> {
                event.pointerCount
                // With two fingers down, the one remaining is index 1 when index 0 lifted,
                // otherwise index 0.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastTouchX = event.getX(remaining)
                lastTouchY = event.getY(remaining)
                return true
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                event.pointerCount
                requestParentDisallowIntercept(true)
                lastTouchX = event.x
                lastTouchY = event.y
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Lets ancestors intercept touches again once the gesture ends.
                isScaling = false
                requestParentDisallowIntercept(false)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 0) return
        val child = getChildAt(0)
        // The child sits at the origin with its measured size; its place on screen comes from
        // applyTransform, re-run because sizes may have changed.
        child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        applyTransform()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        if (childCount > 0) {
            // UNSPECIFIED lets the child take its full natural size regardless of this view, while
            // the layout itself takes the size it is offered.
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        }
        setMeasuredDimension(w, h)
    }

    companion object {
        private const val MIN_SCALE = 0.15f
        private const val MAX_SCALE = 3f

        // Returns the topmost view tagged as a match card under the point, given in root's own coordinates.
        fun findMatchCardAt(root: View, localX: Float, localY: Float): View? {
            // The tag must be Boolean true; a tagged view that misses the point returns null
            // without checking its descendants.
            if (root.getTag(R.id.tag_is_match_card) == true) {
                if (localX >= 0 && localX < root.width && localY >= 0 && localY < root.height) {
                    return root
                }
            } else if (root is ViewGroup) {
                val vhc = root.childCount
                // Children are tried last to first so the one drawn on top wins; each child's left
                // and top shift the point into that child's frame.
                var i = vhc - 1
                while (i >= 0) {
                    val child = root.getChildAt(i)
                    val childX = localX - child.left
                    val childY = localY - child.top
                    val hit = findMatchCardAt(child, childX, childY)
                    if (hit != null) return hit
                    i--
                }
            }
            return null
        }
    }
}
