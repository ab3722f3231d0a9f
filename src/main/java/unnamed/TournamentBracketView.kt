package unnamed

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * Custom view that lays out a bracket of rounds.
 * Contains a BracketCanvasView behind per-match MatchCardView children,
 * divider views between rounds, and a header and footer bound from the summary round.
 */
class TournamentBracketView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null) {

    var rounds: List<Round> = emptyList()
        set(value) {
            field = value
            // Reset cached bind state so the next rebuild binds header, footer and cards again
            lastLayoutWidthDp = -1
            // Clearing cached bind state makes every card bind again against the new rounds, even
            // if its key is reused.
            matchStates.clear()
            // The old rounds' cards and dividers go, so none stays on screen with old data.
            (matchViews.values + dividerViews.values).forEach { removeView(it) }
            matchViews.clear()
            dividerViews.clear()
            // Children are built only once a width is known. Otherwise onLayout or onMeasure
            // builds them later.
            val pw = widthPx
            if (pw > 0) {
                updateEngine(pw)
                rebuildChildren(widthPx)
            }
            requestLayout()
        }

    var selectedIndex: Int = 0
        set(value) { field = value; requestLayout() }

    var dragFrac: Float = 0f
        set(value) { field = value; requestLayout(); invalidate() }

    @JvmField var widthPx: Int = 0
    @JvmField var widthDp: Int = 0
    @JvmField var layoutEngine: BracketLayout? = null

    private var contentHeight: Int = 0

    /** Set once children have been built; onLayout builds them if it is still unset. */
    private var laidOut = false

    @JvmField val canvas = BracketCanvasView(context, null)
    /**
     * Round index sits in the high 32 bits and match index in the low 32, so round 2, match 3
     * gives (2 shl 32) or 3 = 8589934595, and key shr 32 gives back 2. Match indices come from a
     * counter that starts at 0, so they are never negative and never spill into the round bits.
     */
    @JvmField val matchViews = LinkedHashMap<Long, MatchCardView>() // key = (roundIdx shl 32) or matchIdx
    @JvmField val dividerViews = LinkedHashMap<Long, CenterLineView>()
    @JvmField var header: HeaderView? = null
    @JvmField var footer: FooterView? = null
    private var lastLayoutWidthDp: Int = -1
    @JvmField val matchStates = LinkedHashMap<Long, CardBindState>()

    init {
        // Lay out left-to-right; RTL mirroring is done by hand in layoutChild
        layoutDirection = LAYOUT_DIRECTION_LTR
        clipChildren = true
        canvas.elevation = 0f
        addView(canvas, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun updateEngine(availableWidthPx: Int) {
        if (rounds.isEmpty()) layoutEngine = null
        if (availableWidthPx <= 0 || rounds.isEmpty()) return
        widthPx = availableWidthPx
        val density = resources.displayMetrics.density
        // Only set widthDp on first pass
        if (widthDp == 0) {
            widthDp = RoundingUtils.roundToInt(availableWidthPx / density)
        }
        val isRTL = resources.configuration.layoutDirection == LAYOUT_DIRECTION_RTL
        layoutEngine = BracketLayout(rounds, availableWidthPx, widthDp, density, isRTL)
    }

    private fun rebuildChildren(availableWidthPx: Int) {
        updateEngine(availableWidthPx)
        val engine = layoutEngine ?: return
        val density = resources.displayMetrics.density

        val cardWidthPx = RoundingUtils.roundToInt(engine.cardWidth)
        val cardHeightPx = RoundingUtils.roundToInt(engine.cardHeight)
        // Each divider is half a column gap wide and sits in the gap left of its card.
        val dividerWidthPx = RoundingUtils.roundToInt(engine.columnGap / 2f)
        val footerWidthPx = RoundingUtils.roundToInt(engine.footerWidth)

        // Create header view once
        if (header == null) {
            val hv = HeaderView(context, null).apply {
                elevation = 4f * density
                onHeightMeasuredListener = { this@TournamentBracketView.requestLayout() }
            }
            addView(hv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            header = hv
        }
        // Create footer view once
        if (footer == null) {
            val fv = FooterView(context, null).apply {
                elevation = 6f * density
                onHeightMeasuredListener = { this@TournamentBracketView.requestLayout() }
            }
            addView(fv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            footer = fv
        }

        // Create or reuse match views — key = (roundIdx shl 32) or matchIdx
        rounds.forEachIndexed { rIdx, round ->
            if (round.isSummary) return@forEachIndexed
            // Counts matches within one round so keys match those built in onLayout. Summary
            // rounds get no card or divider views.
            var mIdx = 0
            round.matches.forEach { match ->
                val key = (rIdx.toLong() shl 32) or mIdx.toLong()
                var mv = matchViews[key]
                if (mv == null) {
                    mv = MatchCardView(context)
                    addView(mv, LayoutParams(cardWidthPx, cardHeightPx))
                    matchViews[key] = mv
                }

                // Skip re-bind when match and dimensions are unchanged
                val state = CardBindState(match, cardWidthPx, cardHeightPx, widthDp)
                // A card binds only when its match or sizes differ from the state it was last
                // bound with.
                if (matchStates[key] != state) {
                    matchStates[key] = state
                    mv.bind(match, cardWidthPx, cardHeightPx, widthDp)
                }

                // Create divider views — only for rounds > 0
                if (rIdx >= 1 && key !in dividerViews) {
                    val dv = CenterLineView(context)
                    addView(dv, LayoutParams(dividerWidthPx, cardHeightPx))
                    dividerViews[key] = dv
                }
                mIdx++
            }
        }

        // Re-bind header + footer when the width in dp changes
        val widthChanged = lastLayoutWidthDp != widthDp
        if (widthChanged) {
            lastLayoutWidthDp = widthDp
            // The header binds to the first match of the first summary round, and the footer to
            // that round's summaryMatch. Both re-bind only when widthDp changes.
            val firstRound = rounds.firstOrNull { it.isSummary }
            firstRound?.matches?.firstOrNull()?.let { firstMatch ->
                header?.bind(firstMatch, widthDp)
            }
            val footerRound = rounds.firstOrNull { it.isSummary }
            footerRound?.summaryMatch?.let { fin ->
                footer?.bind(fin, footerWidthPx, widthDp)
            }
        }
        laidOut = true
    }

    /**
     * Measure and place a child view at an absolute position.
     * Measures the child first if it has no measured size yet.
     * Handles RTL by mirroring x within the total view width.
     */
    private fun layoutChild(child: View, x: Int, y: Int) {
        // Children already measured keep their size. Layout params of MATCH_PARENT or WRAP_CONTENT
        // are not positive, so the width falls back to widthPx and the height is measured
        // UNSPECIFIED.
        if (child.measuredWidth == 0 || child.measuredHeight == 0) {
            child.measure(
                MeasureSpec.makeMeasureSpec(
                    if (child.layoutParams.width > 0) child.layoutParams.width else widthPx,
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                    if (child.layoutParams.height > 0) child.layoutParams.height else 0,
                    if (child.layoutParams.height > 0) MeasureSpec.EXACTLY else MeasureSpec.UNSPECIFIED
                )
            )
        }
        val totalW = if (width > 0) width else widthPx
        val isRTL = resources.configuration.layoutDirection == LAYOUT_DIRECTION_RTL
        // Mirrors x for RTL. With totalW 1080, x 100 and a child 300 wide, the child's left edge
        // is 1080 - 100 - 300 = 680.
        val l = if (isRTL) totalW - x - child.measuredWidth else x
        child.layout(l, y, l + child.measuredWidth, y + child.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val w = if (width > 0) width else widthPx

        // Build children now if no earlier pass has done so (e.g. width was 0)
        if (!laidOut && w > 0) {
            updateEngine(w)
            rebuildChildren(w)
        }

        // Canvas covers the full content area
        canvas.layout(0, 0, w, contentHeight)

        val engine = layoutEngine ?: return
        val spacing = engine.sectionSpacing
        val contentTop = engine.contentTop
        val engineRounds = engine.rounds
        // Compute transition once, reuse for both visibility and card positioning
        val sel = selectedIndex
        val ts = engine.transitionState(dragFrac, sel)
        // Visible rounds: both rounds of the transition and the round after each
        val lo = ts.fromIndex
        val hi = ts.toIndex
        // Keeps both ends of the transition and the round after each, dropping indices past the
        // end. With lo 2 and hi 3 this is {2, 3, 4}.
        val visRounds = listOf(
            lo, lo + 1,
            hi, hi + 1,
        ).distinct().sorted().filter { it in engineRounds.indices }.toSet()

        canvas.setLayoutEngine(engine)
        canvas.setTransitionState(ts)
        canvas.invalidate()

        matchViews.forEach { (key, mv) ->
            mv.visibility = if ((key shr 32).toInt() in visRounds) VISIBLE else GONE
        }
        dividerViews.forEach { (key, dv) ->
            dv.visibility = if ((key shr 32).toInt() in visRounds) VISIBLE else GONE
        }

        for (roundIdx in visRounds) {
            if (rounds[roundIdx].isSummary) continue
            var mIdx = 0
            rounds[roundIdx].matches.forEach { match ->
                val key = (roundIdx.toLong() shl 32) or mIdx.toLong()
                val (absX, y) = engine.matchPosition(roundIdx, mIdx, ts)
                val xPx = absX
                val cY = y

                // Phase 0 stays opaque, phase 1 fades out, any other phase fades in
                val fadeAlpha = when (BracketLayout.fadePhase(roundIdx, ts)) {
                    0 -> 1f
                    1 -> {
                        val exp = ts.progress
                        val frac = (1f - exp) / (1f - ts.fadeOutStart)
                        ClampUtils.clamp(frac, 0f, 1f)
                    }
                    else -> {
                        val exp = ts.progress
                        val frac = exp / ts.fadeInEnd
                        ClampUtils.clamp(frac, 0f, 1f)
                    }
                }

                val cardX = xPx

                // Place card view
                matchViews[key]?.let { mv ->
                    layoutChild(mv, RoundingUtils.roundToInt(cardX), RoundingUtils.roundToInt(cY))
                    mv.alpha = fadeAlpha
                }

                // Place divider view half a column gap left of the card
                if (roundIdx >= 1) {
                    dividerViews[key]?.let { dv ->
                        val dividerX = RoundingUtils.roundToInt(xPx - engine.columnGap / 2f)
                        layoutChild(dv, dividerX, RoundingUtils.roundToInt(cY))
                        dv.alpha = fadeAlpha
                    }
                }

                mIdx++
            }
        }

        // Header: show if any visible round is a summary round, placed at Y = contentTop
        val hasVisibleSummary = visRounds.any { roundIdx ->
            roundIdx in rounds.indices && rounds[roundIdx].isSummary
        }
        var headerYpx = 0
        var headerMeasuredHeight = 0
        if (header != null) {
            if (hasVisibleSummary) {
                header!!.visibility = VISIBLE
                headerYpx = RoundingUtils.roundToInt(contentTop)
                layoutChild(header!!, RoundingUtils.roundToInt(engine.columnX(ts)), headerYpx)
                // Update engine with actual header height
                headerMeasuredHeight = header!!.measuredHeight
                // The measured header height is written back so the footer Y fallback and the next
                // height pass use the real value.
                if (headerMeasuredHeight > 0) engine.headerHeight = headerMeasuredHeight.toFloat()
                header!!.alpha = engine.summaryAlpha(ts)
            } else {
                header!!.visibility = GONE
            }
        }
        // Footer: animated alpha — only shown while the engine's summary round has a summary match
        val summaryRound = rounds.firstOrNull { it.isSummary }
        val finalsMatch = summaryRound?.summaryMatch
        val summaryRoundIndex = engine.summaryRoundIndex
        // With no summary round index, or no summaryMatch at that index, the footer alpha is 0.
        val finalAlpha = if (summaryRoundIndex >= 0) {
            if (engineRounds.getOrNull(summaryRoundIndex)?.summaryMatch != null) engine.summaryAlpha(ts) else 0f
        } else 0f
        if (footer != null) {
            // The footer is hidden outright once it has faded to near zero, not left in place
            // while invisible.
            if (finalsMatch != null && finalAlpha > 0.001f) {
                footer!!.visibility = VISIBLE
                val fW = RoundingUtils.roundToInt(engine.footerWidth)
                // The footer re-binds only when its layout width differs from the engine footer
                // width.
                if (footer!!.layoutParams.width != fW) {
                    footer!!.bind(finalsMatch, fW, widthDp)
                }
                // Position Y: after actual measured header, or contentTop + engine estimate
                val footerYpx = if (hasVisibleSummary && headerMeasuredHeight > 0) {
                    RoundingUtils.roundToInt(headerYpx + headerMeasuredHeight + spacing)
                } else {
                    RoundingUtils.roundToInt(
                        contentTop + (if (engine.headerHeight > 0) engine.headerHeight else engine.estimatedHeaderHeight) + spacing
                    )
                }
                val columnXpx = RoundingUtils.roundToInt(engine.columnX(ts))
                // The footer follows the summary column's x and is shifted by footerOffsetX.
                layoutChild(footer!!, RoundingUtils.roundToInt(engine.footerOffsetX) + columnXpx, footerYpx)
                // Record the measured footer height
                if (footer!!.measuredHeight > 0) engine.footerHeight = footer!!.measuredHeight.toFloat()
                footer!!.alpha = finalAlpha
            } else {
                footer!!.visibility = GONE
                footer!!.alpha = 0f
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specWidth = MeasureSpec.getSize(widthMeasureSpec)

        // Recompute engine for a known width
        if (specWidth > 0) {
            // widthDp is recomputed for every known width, so updateEngine's first-pass rule does
            // not keep a stale value here.
            widthPx = specWidth
            widthDp = RoundingUtils.roundToInt(specWidth / resources.displayMetrics.density)
            updateEngine(specWidth)
            // Rebuild children with new width (reuses views)
            rebuildChildren(specWidth)
        }

        // Measure header first to get actual height for Y positioning
        // snapshot: engine may be null if no width is known yet
        val localEngine = layoutEngine
        val localHeader = header
        val localFooter = footer

        // Header and footer are measured before the height is computed, so engine.headerHeight and
        // footerHeight hold measured values rather than estimates.
        if (localHeader != null) {
            val headerWidthSpec = MeasureSpec.makeMeasureSpec(specWidth, MeasureSpec.EXACTLY)
            localHeader.measure(headerWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        }
        if (localEngine != null) {
            // Force engine to use measured header height for layout positioning
            val measuredHeaderHeight = localHeader?.measuredHeight ?: 0
            if (measuredHeaderHeight > 0) localEngine.headerHeight = measuredHeaderHeight.toFloat()
        }
        // Measure footer (will be positioned in onLayout)
        if (localFooter != null) {
            val footerWidthSpec = MeasureSpec.makeMeasureSpec(
                if (localEngine != null) RoundingUtils.roundToInt(localEngine.footerWidth) else specWidth,
                MeasureSpec.EXACTLY
            )
            localFooter.measure(footerWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        }
        // Force engine footer measurements
        if (localEngine != null) {
            val measuredFooterHeight = localFooter?.measuredHeight ?: 0
            if (measuredFooterHeight > 0) localEngine.footerHeight = measuredFooterHeight.toFloat()
        }

        // Use engine height if available, otherwise 0
        val h = if (localEngine != null) {
            val sel = selectedIndex
            val ts = localEngine.transitionState(dragFrac, sel)
            val sel2 = selectedIndex
            val hi = ts.toIndex
            // Taller of the selected round and, mid-transition, the target round, plus contentTop,
            // plus 96 scaled. For example, 800 and 1000 with contentTop 120 and scale 1 gives 1000
            // + 120 + 96 = 1216.
            val absMax = maxOf(
                localEngine.roundHeight(sel2),
                if (ts.inTransition) localEngine.roundHeight(hi) else 0f,
            ) + localEngine.contentTop
            RoundingUtils.roundToInt(localEngine.scale * 96f + absMax)
        } else {
            0
        }
        contentHeight = h
        // The height comes from the engine alone and ignores heightMeasureSpec. It is 0 until an
        // engine exists.
        setMeasuredDimension(specWidth, h)

        // Measure cards and dividers at their exact layout sizes
        matchViews.values.forEach { mv ->
            val w = MeasureSpec.makeMeasureSpec(mv.layoutParams.width, MeasureSpec.EXACTLY)
            val cardHeightSpec = MeasureSpec.makeMeasureSpec(mv.layoutParams.height, MeasureSpec.EXACTLY)
            mv.measure(w, cardHeightSpec)
        }
        dividerViews.values.forEach { dv ->
            val w = MeasureSpec.makeMeasureSpec(dv.layoutParams.width, MeasureSpec.EXACTLY)
            val cardHeightSpec = MeasureSpec.makeMeasureSpec(dv.layoutParams.height, MeasureSpec.EXACTLY)
            dv.measure(w, cardHeightSpec)
        }

        // Canvas fills the measured size
        val cw = MeasureSpec.makeMeasureSpec(specWidth, MeasureSpec.EXACTLY)
        val chDraw = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
        canvas.measure(cw, chDraw)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds so card sizes match the new width before the next layout.
        if (w > 0) {
            widthPx = w
            widthDp = RoundingUtils.roundToInt(w / resources.displayMetrics.density)
            updateEngine(w)
            // Rebuild children so card sizes match the new width before the next layout
            rebuildChildren(w)
            requestLayout()
        }
    }
}
