/*
 * Describes one fixture in the in-play reply; toLiveWidgets reads only its id, participants and
 * scores.
 */
package com.example.footballlovers2.models.liveWidget

import androidx.annotation.Keep

@Keep
data class Data(
    val aggregate_id: Int,
    val details: Any,
    val group_id: Int,
    val has_odds: Boolean,
    val id: Int,
    val league_id: Int,
    val leg: String,
    val length: Int,
    val name: String,
    val participants: List<Participant>,
    val placeholder: Boolean,
    val result_info: String,
    val round_id: Int,
    val scores: List<Score>,
    val season_id: Int,
    val sport_id: Int,
    val stage_id: Int,
    val starting_at: String,
    val starting_at_timestamp: Int,
    val state_id: Int,
    val venue_id: Int
)
