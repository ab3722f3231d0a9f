/*
 * Builds a knockout tournament bracket out of inflated match cards placed inside nested layouts,
 * then draws elbow-shaped connector lines from each card to the card it feeds in the next round.
 * Callers set `bracketScale`, `contentWidth` and the final and bronze round indices, then fill
 * `roundsRow`: `addRound` adds columns to it directly, while `buildColumns` and `buildRows` return
 * unattached layouts for the caller to place. Every card passes through `setMatchTags`, which
 * stores its round, match, side, center and bronze flags as view tags and records it in
 * `matchViews`. `onLayout` turns those tagged cards into `MatchAnchor` entries with bounds in this
 * view's coordinates. `dispatchDraw` pairs each anchor with its target and strokes the path before
 * the children draw.
 */
package com.example.footballlovers2.knockout.presentation.knockout.bracket.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.example.footballlovers2.knockout.domain.model.BracketMatchUi
import com.example.footballlovers2.knockout.domain.model.BracketOrientation
import com.example.footballlovers2.knockout.domain.model.BracketRoundUi
import com.example.footballlovers2.knockout.domain.model.BracketSide
import com.example.footballlovers2.knockout.domain.model.MatchBadge
import com.soccer.football.livescores.news.R

import unnamed.ClickDispatcher2
import unnamed.ConnectorPaints
import unnamed.MatchAnchor
import unnamed.MappingFunction
import unnamed.MatchClickListener
import unnamed.loadTeamInfo

class KnockoutBracketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Shared by every card, row and column inflation below.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * Read by `dispatchDraw` to choose horizontal or vertical elbows; `setOrientation` also flips
     * `roundsRow` to match.
     */
    @JvmField var orientation = BracketOrientation.HORIZONTAL
    private val matchWidth: Int
    @JvmField val matchHeight: Int
    private val roundGap: Int
    @JvmField val matchGap: Int
    private val bronzeGap: Int

    private val stageLabelMargin: Int
    private val connectorPaints: ConnectorPaints

    /**
     * Every card built by this view, in creation order; `onLayout` reads their tags, so each entry
     * must have gone through `setMatchTags`.
     */
    @JvmField val matchViews: MutableList<View> = mutableListOf()
    /**
     * Rebuilt from `matchViews` on every layout pass and consumed by `dispatchDraw`; bounds are
     * only valid after layout.
     */
    @JvmField val connectors: MutableList<MatchAnchor> = mutableListOf()

    /**
     * Sole direct child of this view; it hosts `roundsRow` and is sized to the full content in
     * `onMeasure`.
     */
    private val contentFrame = FrameLayout(context).apply {
        clipChildren = false
    }

    /**
     * Root of the bracket content: rounds and columns are appended here left to right, or top to
     * bottom after `setOrientation(VERTICAL)`.
     */
    @JvmField val roundsRow = LinearLayout(context).apply {
        this.orientation = LinearLayout.HORIZONTAL
        clipChildren = false
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Left-side anchors below this index step up by one round, and the anchor one below it
     * connects into this round.
     */
    @JvmField var finalRoundIndex = 4
    /**
     * Right-side rounds count down toward this index, and an anchor at exactly this index connects
     * to `finalRoundIndex`.
     */
    @JvmField var bronzeRoundIndex = 5
    /**
     * Multiplier on the per-pair slot span `2 * (matchHeight + matchGap)` used to space cards
     * within a round.
     */
    @JvmField var bracketScale = 1
    /**
     * Used as the cross-axis size of round rows and columns, and as the minimum height of
     * highlight columns.
     */
    @JvmField var contentWidth = 0

    init {
        matchWidth = resources.getDimensionPixelSize(R.dimen.knockout_match_width)
        matchHeight = resources.getDimensionPixelSize(R.dimen.knockout_match_height)
        roundGap = resources.getDimensionPixelSize(R.dimen.knockout_round_gap)
        matchGap = resources.getDimensionPixelSize(R.dimen.knockout_match_gap)
        resources.getDimensionPixelSize(R.dimen.knockout_stage_header_height)
        val padding = resources.getDimensionPixelSize(R.dimen.knockout_bracket_padding)
        bronzeGap = resources.getDimensionPixelSize(R.dimen.knockout_bronze_below_final_gap)
        stageLabelMargin = resources.getDimensionPixelSize(R.dimen.knockout_stage_label_margin_side)

        // Gives a line width of 1.5 dp in pixels, e.g. density 3 gives 4.5 px.
        val strokeWidth = resources.displayMetrics.density * 1.5f
        val connectorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.knockout_connector)
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
        }

        val winnerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.knockout_winner)
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
        }

        connectorPaints = ConnectorPaints(
            connectorPaint = connectorPaint,
            winnerPaint = winnerPaint
        )

        // Clears the skip-drawing flag that a ViewGroup has by default, so this view takes part in
        // its own draw pass.
        setWillNotDraw(false)
        // Children, and the lines drawn near them, may extend beyond their parents' bounds instead
        // of being cut off.
        clipChildren = false
        clipToPadding = false
        // The same padding offsets `roundsRow` in `onLayout` and is added to the content size in
        // `onMeasure`.
        setPadding(padding, padding, padding, padding)

        contentFrame.addView(
            roundsRow,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        )
        addView(contentFrame, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Adds one column to `roundsRow` holding a round and an optional second round below it; the
     * second round's cards are tagged `roundIndex + 1` and as bronze, so `dispatchDraw` draws no
     * lines from them. Nothing is added when `topRound` is null.
     */
    fun addRound(
        topRound: BracketRoundUi?,
        bottomRound: BracketRoundUi?,
        roundIndex: Int,
        highlightWinner: Boolean
    ) {
        if (topRound == null) return

        val spacing = roundGap

        // Highlight mode places cards absolutely in a FrameLayout by top margin; otherwise the
        // rounds are stacked as inflated row layouts.
        if (highlightWinner) {
            val column = FrameLayout(context).apply { clipChildren = false }
            // With `bracketScale` 1, `matchHeight` 100 and `matchGap` 20, the span is 240 and
            // `topOffset` is 120 - 50 = 70, which centers a card in the span; the clamp keeps it
            // inside [0, 140].
            val scaledHeight = bracketScale * 2 * (matchHeight + matchGap)

            val topOffset = (scaledHeight / 2 - matchHeight / 2).coerceIn(0, scaledHeight - matchHeight)
            // All top-round cards get the same `topOffset`; `addMatchCard` tags them as center
            // cards so they can be connector targets.
            topRound.matches.forEachIndexed { index, match ->
                addMatchCard(column, match, roundIndex, index, topOffset, isBronze = false)
            }

            // Places the bronze cards directly under the top card: with the numbers above and a
            // `bronzeGap` of 16, the offset is 70 + 100 + 16 = 186.
            val bottomOffset = topOffset + matchHeight + bronzeGap
            bottomRound?.matches?.forEachIndexed { index, match ->
                addMatchCard(column, match, roundIndex + 1, index, bottomOffset, isBronze = true)
            }

            // Recomputes the bronze card's offset (186 in the example) and makes the column tall
            // enough for its bottom edge at 286, but never shorter than `contentWidth`.
            val columnHeight = if (bottomRound != null) {
                val scaledHeightBronze = bracketScale * 2 * (matchHeight + matchGap)
                val bronzeOffset = (scaledHeightBronze / 2 - matchHeight / 2)
                    .coerceIn(0, scaledHeightBronze - matchHeight) + matchHeight + bronzeGap
                maxOf(contentWidth, bronzeOffset + matchHeight)
            } else {
                contentWidth
            }

            roundsRow.addView(
                column,
                LinearLayout.LayoutParams(matchWidth, columnHeight).apply {
                    marginStart = spacing
                    marginEnd = spacing
                }
            )
        } else {
            // Non-highlight column: rows are centered horizontally and the bronze row sits half a
            // round gap below the top row.
            val column = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                clipChildren = false
            }

            column.addView(
                createRoundRow(topRound, roundIndex, true, true, false),
                LinearLayout.LayoutParams(contentWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
            )
            bottomRound?.let {
                column.addView(
                    createRoundRow(it, roundIndex + 1, true, true, true),
                    LinearLayout.LayoutParams(contentWidth, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = spacing / 2
                    }
                )
            }

            roundsRow.addView(
                column,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = spacing / 2
                    topMargin = spacing / 2
                }
            )
        }
    }

    /**
     * Inflates a labeled row for one round and lays its cards out horizontally through
     * `addMatchCards` with `vertical = false`, so each card's offset becomes a start margin. The
     * row is inflated against `roundsRow` for its layout params but is not attached.
     */
    private fun createRoundRow(
        round: BracketRoundUi,
        roundIndex: Int,
        isCenter: Boolean,
        contentIsLeft: Boolean,
        isBronze: Boolean
    ): View {
        val row = inflater.inflate(R.layout.view_knockout_round_row, roundsRow, false)
        val stageText = row.findViewById<TextView>(R.id.roundLabel)
        stageText.text = round.stageLabel

        // Keeps the divisor below at least 1, so an empty round still yields a defined offset.
        val matchCount = round.matches.size.coerceAtLeast(1)
        val labelOffset = if (matchCount <= 0) {
            0
        } else {
            // Equals the start offset of the first card, so a center row's label lines up with
            // that card: span 240 and one match give 240 / 2 - 50 = 70.
            val span = bracketScale * 2 * (matchGap + matchHeight)
            (span / (matchCount * 2) - matchHeight / 2).coerceIn(0, span - matchHeight)
        }

        // Center and left-content rows both start-align the label; only right-content rows align
        // it to the end.
        val gravity = if (isCenter) {
            Gravity.START or Gravity.CENTER_VERTICAL
        } else if (contentIsLeft) {
            Gravity.START or Gravity.CENTER_VERTICAL
        } else {
            Gravity.END or Gravity.CENTER_VERTICAL
        }
        stageText.layoutParams = (stageText.layoutParams as FrameLayout.LayoutParams).apply {
            this.gravity = gravity
            // The start margin is the card offset plus the side margin for center rows, the side
            // margin alone for left rows and zero for right rows; the end margin mirrors this.
            marginStart = when {
                isCenter -> labelOffset + stageLabelMargin
                contentIsLeft -> stageLabelMargin
                else -> 0
            }
            marginEnd = when {
                isCenter -> 0
                contentIsLeft -> 0
                else -> stageLabelMargin
            }
        }

        val container = row.findViewById<FrameLayout>(R.id.matchesContainer)
        addMatchCards(container, round.matches, roundIndex, contentIsLeft, isCenter, false, isBronze)
        // The container is one card tall and `contentWidth` wide, so cards spread along its width.
        container.layoutParams = LinearLayout.LayoutParams(contentWidth, matchHeight)
        return row
    }

    /**
     * Lays out a bracket side as vertical columns, one per round, with a spacer `roundGap` wide
     * between them. Cards are tagged as non-center and take `startsLeft` as their side. `reversed`
     * lists the rounds last-first, but indices still count up from `initialRoundIndex` in display
     * order, so the caller must choose indices that fit the stepping rules in `dispatchDraw`. The
     * result is returned unattached.
     */
    fun buildColumns(
        side: BracketSide,
        startsLeft: Boolean,
        initialRoundIndex: Int,
        reversed: Boolean
    ): LinearLayout {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            clipChildren = false
        }
        val rounds = if (reversed) side.rounds.reversed() else side.rounds

        rounds.forEachIndexed { idx, round ->
            if (idx > 0) {
                row.addView(
                    View(context),
                    LinearLayout.LayoutParams(roundGap, contentWidth)
                )
            }

            val roundIndex = initialRoundIndex + idx
            val column = inflater.inflate(R.layout.view_knockout_round_column, roundsRow, false)
            column.findViewById<TextView>(R.id.roundLabel).text = round.stageLabel
            val container = column.findViewById<FrameLayout>(R.id.matchesContainer)
            // `vertical = true` turns each card's slot offset into a top margin within the column.
            addMatchCards(container, round.matches, roundIndex, startsLeft, false, true, false)
            container.layoutParams = LinearLayout.LayoutParams(matchWidth, contentWidth)
            row.addView(column, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, contentWidth))
        }

        return row
    }

    /**
     * Vertical-orientation counterpart of `buildColumns`: each round becomes a labeled row from
     * `createRoundRow`, stacked with `roundGap` spacers and tagged non-center. The result is
     * returned unattached.
     */
    fun buildRows(
        side: BracketSide,
        startsLeft: Boolean,
        initialRoundIndex: Int,
        reversed: Boolean
    ): LinearLayout {
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            clipChildren = false
        }
        val rounds = if (reversed) side.rounds.reversed() else side.rounds

        rounds.forEachIndexed { idx, round ->
            if (idx > 0) {
                container.addView(
                    View(context),
                    LinearLayout.LayoutParams(contentWidth, roundGap)
                )
            }
            val roundIndex = initialRoundIndex + idx
            val row = createRoundRow(round, roundIndex, false, startsLeft, false)
            container.addView(row, LinearLayout.LayoutParams(contentWidth, LinearLayout.LayoutParams.WRAP_CONTENT))
        }

        return container
    }

    /**
     * Adds a single card at a fixed top margin. It is always tagged as a left, center card, which
     * lets cards in other columns target it.
     */
    private fun addMatchCard(
        parent: FrameLayout,
        match: BracketMatchUi,
        roundIndex: Int,
        matchIndex: Int,
        marginTop: Int,
        isBronze: Boolean
    ) {
        // Inflated without a parent; the FrameLayout params passed to `addView` supply its size.
        val view = inflater.inflate(R.layout.item_knockout_match, null)
        bindMatchCard(view, match)
        parent.addView(
            view,
            FrameLayout.LayoutParams(matchWidth, matchHeight).apply {
                topMargin = marginTop
            }
        )
        setMatchTags(view, roundIndex, matchIndex, true, true, isBronze)
    }

    /**
     * Places the cards of one round evenly along a segment `bracketScale * 2 * (matchGap +
     * matchHeight)` long, centering each card in an equal share of it.
     */
    private fun addMatchCards(
        parent: FrameLayout,
        matches: List<BracketMatchUi>,
        roundIndex: Int,
        isLeft: Boolean,
        isCenter: Boolean,
        vertical: Boolean,
        isBronze: Boolean
    ) {
        matches.forEachIndexed { matchIndex, match ->
            val view = inflater.inflate(R.layout.item_knockout_match, null)
            bindMatchCard(view, match)
            val slotCount = matches.size
            val matchSlotHeight = matchHeight
            val normalizedIndex = matchIndex
            val offset = if (slotCount <= 0) {
                0
            } else {
                val segmentHeight = bracketScale * 2 * (matchGap + matchHeight)
                // With a segment of 480 (scale 2, height 100, gap 20) and two matches, each share
                // is 240: match 0 gets 120 * 1 - 50 = 70, match 1 gets 120 * 3 - 50 = 310, and the
                // clamp keeps both within [0, 380].
                val topMargin = (segmentHeight / (slotCount * 2)) * (normalizedIndex * 2 + 1) - (matchHeight / 2)
                topMargin.coerceIn(0, segmentHeight - matchSlotHeight)
            }

            val layoutParams = if (vertical) {
                FrameLayout.LayoutParams(matchWidth, matchHeight).apply {
                    topMargin = offset
                }
            } else {
                FrameLayout.LayoutParams(matchWidth, matchHeight).apply {
                    marginStart = offset
                }
            }

            parent.addView(view, layoutParams)
            // Tags are set after `addView`, but the card only gets bounds later, in layout.
            setMatchTags(view, roundIndex, matchIndex, isLeft, isCenter, isBronze)
        }
    }

    /**
     * Stores a card's bracket position as view tags and registers it in `matchViews`; `onLayout`
     * casts the round and match index tags to Int and the side and center tags to Boolean.
     */
    private fun setMatchTags(
        view: View,
        roundIndex: Int,
        matchIndex: Int,
        isLeft: Boolean,
        isCenter: Boolean,
        isBronze: Boolean
    ) {
        view.setTag(R.id.tag_round_index, roundIndex)
        view.setTag(R.id.tag_match_index, matchIndex)
        view.setTag(R.id.tag_is_left_side, isLeft)
        view.setTag(R.id.tag_is_center, isCenter)
        view.setTag(R.id.tag_is_bronze, isBronze)
        matchViews.add(view)
    }

    /**
     * Fills one card from a match: a click listener, both teams, the stadium row, either a colored
     * score or date and time, the badge, and the tag that decides whether the outgoing connector
     * uses the winner paint.
     */
    private fun bindMatchCard(view: View, match: BracketMatchUi) {
        val clickAction = MappingFunction(this)
        view.setTag(R.id.tag_is_match_card, true)
        view.isClickable = true
        view.isFocusable = true
        // Each card gets its own listener, built from this view and the match it shows.
        view.setOnClickListener(ClickDispatcher2(5, clickAction, match))

        val homeFlag = view.findViewById<ImageView>(R.id.homeTeamFlag)
        val homeName = view.findViewById<TextView>(R.id.homeTeam)
        loadTeamInfo(homeFlag, homeName, match.homeTeam, match.homeTeamTbd, match.homeFlagUrl, match.homeWinner)

        val awayFlag = view.findViewById<ImageView>(R.id.awayTeamFlag)
        val awayName = view.findViewById<TextView>(R.id.awayTeam)
        loadTeamInfo(awayFlag, awayName, match.awayTeam, match.awayTeamTbd, match.awayFlagUrl, match.awayWinner)

        val dateGroup = view.findViewById<View>(R.id.matchDateTimeGroup)
        val dateLine = view.findViewById<TextView>(R.id.matchDateLine)
        val timeLine = view.findViewById<TextView>(R.id.matchTimeLine)
        val score = view.findViewById<TextView>(R.id.matchScore)
        val badge = view.findViewById<TextView>(R.id.matchBadge)

        val stadiumRow = view.findViewById<android.widget.LinearLayout>(R.id.stadiumRow)
        val stadiumIcon = view.findViewById<ImageView>(R.id.stadiumIcon)
        val stadiumName = view.findViewById<TextView>(R.id.stadiumName)

        if (match.stadiumName.isNotBlank()) {
            stadiumRow.visibility = View.VISIBLE
            stadiumName.text = match.stadiumName
            // The stadium text and icon share one tint taken from the host's color resource.
            val stadiumTextColor = stadiumName.context.getColor(match.stadiumHost.colorRes)
            stadiumName.setTextColor(stadiumTextColor)
            stadiumIcon.imageTintList = android.content.res.ColorStateList.valueOf(stadiumTextColor)
        } else {
            stadiumRow.visibility = View.GONE
        }

        // A result is shown only when neither score is "-"; otherwise the card shows date and
        // time.
        val isResultMatch = match.homeScore != "-" && match.awayScore != "-"
        if (isResultMatch) {
            dateGroup.visibility = View.GONE
            score.visibility = View.VISIBLE

            val winnerColor = score.context.getColor(R.color.knockout_winner)
            val defaultColor = score.context.getColor(R.color.knockout_text_primary)
            val dashColor = score.context.getColor(R.color.knockout_text_secondary)

            val homeScoreText = match.homeScore
            val awayScoreText = match.awayScore
            val separator = " - "
            // For scores "2" and "1" the text is "2 - 1": home span [0,1), dash span [1,4), away
            // span [4,5).
            val fullText = homeScoreText + separator + awayScoreText

            val spannable = android.text.SpannableString(fullText)

            val homeColor = if (match.homeWinner) winnerColor else defaultColor
            val awayColor = if (match.awayWinner) winnerColor else defaultColor

            val homeLen = homeScoreText.length
            val dashEnd = homeLen + separator.length

            spannable.setSpan(
                android.text.style.ForegroundColorSpan(homeColor),
                0,
                homeLen,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                android.text.style.ForegroundColorSpan(dashColor),
                homeLen,
                dashEnd,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                android.text.style.ForegroundColorSpan(awayColor),
                dashEnd,
                spannable.length,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            score.text = spannable
        } else {
            dateGroup.visibility = View.VISIBLE
            score.visibility = View.GONE
            // Prefers separate date and time labels when both are present, falls back to the raw
            // date on one line, and otherwise hides both lines.
            val hasDateTimeLabels = match.matchDateLabel.isNotBlank() && match.matchTimeLabel.isNotBlank()
            if (hasDateTimeLabels) {
                dateLine.text = match.matchDateLabel
                timeLine.text = match.matchTimeLabel
                dateLine.visibility = View.VISIBLE
                timeLine.visibility = View.VISIBLE
            } else if (match.matchDate.isNotBlank()) {
                dateLine.text = match.matchDate
                dateLine.visibility = View.VISIBLE
                timeLine.visibility = View.GONE
            } else {
                dateLine.visibility = View.GONE
                timeLine.visibility = View.GONE
            }
        }

        // A null badge hides the view; the FINAL and BRONZE branches each set their own
        // background, text and text color.
        when (match.badge) {
            MatchBadge.FINAL -> {
                badge.visibility = View.VISIBLE
                badge.setBackgroundResource(R.drawable.bg_badge_final)
                badge.setText(R.string.knockout_badge_final)
                badge.setTextColor(badge.context.getColor(R.color.knockout_badge_final_text))
            }
            MatchBadge.BRONZE -> {
                badge.visibility = View.VISIBLE
                badge.setBackgroundResource(R.drawable.bg_badge_bronze)
                badge.setText(R.string.knockout_badge_bronze)
                badge.setTextColor(badge.context.getColor(R.color.knockout_badge_bronze_text))
            }
            null -> badge.visibility = View.GONE
        }

        // Read in `onLayout` with `== true`, so a finished match draws its connector in the winner
        // paint.
        view.setTag(R.id.tag_connector_advancement, match.isFinished)
    }

    /**
     * Does not call the FrameLayout layout logic; it lays out `contentFrame` and `roundsRow`
     * directly, then rebuilds `connectors` from the final card positions.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        contentFrame.layout(0, 0, measuredWidth, measuredHeight)
        // Runs after `contentFrame.layout`, whose own pass would place `roundsRow` at its origin;
        // this call moves it in by this view's padding.
        roundsRow.layout(
            paddingLeft,
            paddingTop,
            paddingLeft + roundsRow.measuredWidth,
            paddingTop + roundsRow.measuredHeight
        )

        connectors.clear()
        matchViews.forEach { view ->
            val roundIndex = view.getTag(R.id.tag_round_index) as Int
            val matchIndex = view.getTag(R.id.tag_match_index) as Int
            val isLeft = view.getTag(R.id.tag_is_left_side) as Boolean
            val isCenter = view.getTag(R.id.tag_is_center) as Boolean
            // Bronze and advancement tags are compared with `true`, so a missing tag counts as
            // false.
            val isBronze = view.getTag(R.id.tag_is_bronze) == true
            val showWinnerLine = view.getTag(R.id.tag_connector_advancement) == true

            // Card bounds in this view's coordinates
            var rectLeft = view.left.toFloat()
            var rectTop = view.top.toFloat()
            var parent = view.parent
            // Adds each ancestor's offset up to this view, e.g. a card at (10, 70) in a column at
            // (300, 0) inside a row at (16, 16) ends up at (326, 86).
            while (parent is View && parent != this) {
                rectLeft += parent.left
                rectTop += parent.top
                parent = parent.parent
            }

            connectors.add(
                MatchAnchor(
                    roundIndex = roundIndex,
                    matchIndex = matchIndex,
                    bounds = RectF(
                        rectLeft,
                        rectTop,
                        rectLeft + view.width,
                        rectTop + view.height
                    ),
                    isLeftSide = isLeft,
                    isCenter = isCenter,
                    isBronze = isBronze,
                    showsAdvancementLine = showWinnerLine
                )
            )
        }
    }

    /**
     * Lines are drawn before `super.dispatchDraw`, so the cards paint over them; with fewer than
     * two anchors no line can be formed and only the children draw.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (connectors.size < 2) {
            super.dispatchDraw(canvas)
            return
        }

        // Center and bronze cards only receive lines and never start one.
        connectors.forEach { anchor ->
            if (anchor.isCenter || anchor.isBronze) return@forEach

            // Left-side rounds count up to the final, right-side rounds count down to it
            val targetRoundIndex = when {
                // With `finalRoundIndex` 4 and `bronzeRoundIndex` 5: left rounds 0-2 go to the
                // next round, left round 3 goes to 4, right round 6 goes to 5, right round 5 goes
                // to 4, and any other index draws nothing.
                anchor.isLeftSide && anchor.roundIndex < finalRoundIndex - 1 -> anchor.roundIndex + 1
                anchor.isLeftSide && anchor.roundIndex == finalRoundIndex - 1 -> finalRoundIndex
                !anchor.isLeftSide && anchor.roundIndex > bronzeRoundIndex -> anchor.roundIndex - 1
                !anchor.isLeftSide && anchor.roundIndex == bronzeRoundIndex -> finalRoundIndex
                else -> null
            } ?: return@forEach

            // Two consecutive matches feed one match in the target round, so matches 2 and 3 both
            // point to match 1.
            val targetMatchIndex = anchor.matchIndex / 2
            // The target must be a non-bronze card in that round with that match index, either on
            // the same side or a center card; if none exists the anchor draws nothing.
            val target = connectors.firstOrNull {
                !it.isBronze &&
                    it.roundIndex == targetRoundIndex &&
                    it.matchIndex == targetMatchIndex &&
                    (it.isLeftSide == anchor.isLeftSide || it.isCenter)
            } ?: return@forEach

            val targetIsLeft = target.isLeftSide
            val targetIsCenter = target.isCenter
            val targetBounds = target.bounds

            // Winner paint for cards whose match is finished, the normal connector paint
            // otherwise.
            val paint = if (anchor.showsAdvancementLine) {
                connectorPaints.winnerPaint
            } else {
                connectorPaints.connectorPaint
            }

            val path = Path()
            if (orientation == BracketOrientation.HORIZONTAL) {
                // Left cards leave from their right edge and right cards from their left edge,
                // each at vertical center.
                val startX = if (anchor.isLeftSide) anchor.bounds.right else anchor.bounds.left
                val startY = anchor.bounds.centerY()

                // A center target is entered on the edge facing the anchor's side; side targets
                // are entered on the edge facing the center.
                val targetX = when {
                    targetIsCenter && anchor.isLeftSide -> targetBounds.left
                    targetIsCenter && !anchor.isLeftSide -> targetBounds.right
                    targetIsLeft -> targetBounds.right
                    else -> targetBounds.left
                }
                val targetY = targetBounds.centerY()

                // Three-segment elbow: across to the horizontal midpoint, e.g. 230 between 200 and
                // 260, then down or up to the target's center line, then across into it.
                val midX = (startX + targetX) / 2f
                path.moveTo(startX, startY)
                path.lineTo(midX, startY)
                path.lineTo(midX, targetY)
                path.lineTo(targetX, targetY)
            } else {
                // In vertical mode the left side is the upper half: cards leave from their bottom
                // edge, right-side cards from their top edge.
                val startX = anchor.bounds.centerX()
                val startY = if (anchor.isLeftSide) anchor.bounds.bottom else anchor.bounds.top

                val targetX = targetBounds.centerX()
                val targetY = when {
                    targetIsCenter && anchor.isLeftSide -> targetBounds.top
                    targetIsCenter && !anchor.isLeftSide -> targetBounds.bottom
                    targetIsLeft -> targetBounds.top
                    else -> targetBounds.bottom
                }

                // The same elbow turned ninety degrees: down to the vertical midpoint, across to
                // the target's center, then into its top or bottom edge.
                val midY = (startY + targetY) / 2f
                path.moveTo(startX, startY)
                path.lineTo(startX, midY)
                path.lineTo(targetX, midY)
                path.lineTo(targetX, targetY)
            }

            canvas.drawPath(path, paint)
        }

        super.dispatchDraw(canvas)
    }

    /**
     * The rounds are measured with no limit so the bracket keeps its natural size. `contentFrame`
     * is then forced to that size plus padding, while this view's own size is `resolveSize` of
     * that within the parent's constraints.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        roundsRow.measure(unspecified, unspecified)

        val contentWidth = roundsRow.measuredWidth + paddingLeft + paddingRight
        val contentHeight = roundsRow.measuredHeight + paddingTop + paddingBottom

        val exactWidth = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY)
        val exactHeight = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)

        contentFrame.measure(exactWidth, exactHeight)
        setMeasuredDimension(
            resolveSize(contentWidth, widthMeasureSpec),
            resolveSize(contentHeight, heightMeasureSpec)
        )
    }

    fun setOnMatchClickListener(listener: MatchClickListener?) {
        // Card clicks are handled by each card's own click listener.
    }

    /**
     * Changes both the line routing in `dispatchDraw` and the direction in which `roundsRow`
     * stacks rounds; it should be called before rounds are added so the layouts match.
     */
    fun setOrientation(mode: BracketOrientation) {
        this.orientation = mode
        roundsRow.orientation =
            if (mode == BracketOrientation.HORIZONTAL) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
    }

    companion object {
        /** Read by the card click's mapping function; the cards carry no offset of their own. */
        const val DEFAULT_OFFSET = 0
    }
}
