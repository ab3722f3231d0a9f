/*
 * Holds one fixture record with numeric ids for sport, league, season, stage and state, text
 * fields kept as strings, and optional nested league, participants, scores, periods, state and
 * events; nullable fields may be absent.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class DataFx(

    val id: Int?,
    val sport_id: Int,
    val league_id: Int,
    val season_id: Int,
    val stage_id: Int,
    val group_id: Int?,
    val aggregate_id: Int?,
    val round_id: Int?,
    val state_id: Int,
    val venue_id: Int?,
    val name: String?,
    val starting_at: String?,
    val result_info: String?,
    val leg: String?,
    val details: String?,
    val length: String?,
    val placeholder: String?,
    val last_processed_at: String?,
    val has_odds: String?,
    val starting_at_timestamp: String?,
    val league: leagueFx?,
    val participants: List<LocalTeamFx>?,
    val scores: List<ScoresFx>?,
    val periods: List<PeriodFx>?,
    val state: StateFx?,
    val events: List<TimeLineFx>?
)
