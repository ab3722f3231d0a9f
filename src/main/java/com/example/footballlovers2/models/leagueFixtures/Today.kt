package com.example.footballlovers2.models.leagueFixtures

import androidx.annotation.Keep

/**
 * One fixture of a league; match_status and match_live keep the API's own text.
 */
@Keep
data class Today(
    val aggregate_id: Any?,
    val details: String?,
    val group_id: Any?,
    val has_odds: Boolean?,
    val has_premium_odds: Boolean?,
    val id: Int?,
    val league_id: Int?,
    val leg: String?,
    val length: Int?,
    val name: String?,
    val participants: List<Participant>?,
    val placeholder: Boolean?,
    val result_info: Any?,
    val round_id: Any?,
    val scores: List<Score>?,
    val season_id: Int?,
    val sport_id: Int?,
    val stage_id: Int?,
    val starting_at: String?,
    val starting_at_timestamp: Int?,
    val state_id: Int?,
    val venue_id: Any?,
    val match_status: String?,
    val match_live: String?
)
