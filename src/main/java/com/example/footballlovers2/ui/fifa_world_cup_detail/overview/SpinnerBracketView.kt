/*
 * Turns each setMatches list into rows, one per tie: home name aligned toward the centre, score,
 * away name aligned toward the centre, the two names splitting the spare width equally. Name
 * clicks go to the one listener from setOnTeamClick.
 */
package com.example.footballlovers2.ui.fifa_world_cup_detail.overview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.soccer.football.livescores.news.R
import unnamed.BracketTie

/** The overview's knockout matches, one row a tie; a team name click reports the team's id and name. */
class SpinnerBracketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Looked up on each click, so a listener set after setMatches still applies.
     */
    private var onTeamClick: ((Long, String) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setOnTeamClick(listener: (Long, String) -> Unit) {
        onTeamClick = listener
    }

    fun setMatches(matches: List<BracketTie>) {
        // Each call replaces all rows; an empty list leaves the view empty.
        removeAllViews()
        for (tie in matches) {
            val row = LinearLayout(context)
            row.orientation = HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            // Zero width with weight 1 on both names keeps the score centred.
            row.addView(teamText(tie.homeId, tie.homeName, Gravity.END), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            val score = TextView(context)
            score.setTextColor(context.getColor(R.color.icons))
            score.setPadding(16, 8, 16, 8)
            // A score shows only when both sides have one, e.g. 2 and null gives a dash.
            score.text = if (tie.homeScore != null && tie.awayScore != null) "${tie.homeScore} - ${tie.awayScore}" else "-"
            row.addView(score)
            row.addView(teamText(tie.awayId, tie.awayName, Gravity.START), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(row)
        }
    }

    private fun teamText(id: Long, name: String, gravity: Int): TextView {
        val text = TextView(context)
        text.text = name
        text.gravity = gravity
        text.setTextColor(context.getColor(R.color.icons))
        text.setPadding(0, 8, 0, 8)
        text.setOnClickListener { onTeamClick?.invoke(id, name) }
        return text
    }
}
