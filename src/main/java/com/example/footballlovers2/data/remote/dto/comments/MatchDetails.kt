/*
 * Holds one match's league, team, score, date and status fields as nullable strings, plus nullable
 * lists of LiveComment and LiveOdd entries; scores and match_id stay as text.
 */
package com.example.footballlovers2.data.remote.dto.comments

import androidx.annotation.Keep

@Keep
data class MatchDetails(
    val country_name: String?,
    val league_name: String?,
    val live_comments: List<LiveComment>?,
    val live_odds: List<LiveOdd>?,
    val match_awayteam_name: String?,
    val match_awayteam_score: String?,
    val match_date: String?,
    val match_hometeam_name: String?,
    val match_hometeam_score: String?,
    val match_id: String?,
    val match_status: String?,
    val match_time: String?
)
