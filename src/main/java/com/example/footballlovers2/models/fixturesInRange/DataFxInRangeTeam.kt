/*
 * Describes one fixture returned by a date-range query, reusing the league, participant, score,
 * period and state types from the fixturesResponseNew package. Every field except id is nullable,
 * so readers must handle missing values. group_id and aggregate_id are typed Any? and need a cast
 * before use.
 */
package com.example.footballlovers2.models.fixturesInRange

import androidx.annotation.Keep
import com.example.footballlovers2.models.fixturesResponseNew.LocalTeamFx
import com.example.footballlovers2.models.fixturesResponseNew.PeriodFx
import com.example.footballlovers2.models.fixturesResponseNew.ScoresFx
import com.example.footballlovers2.models.fixturesResponseNew.StateFx
import com.example.footballlovers2.models.fixturesResponseNew.leagueFx

@Keep
data class DataFxInRangeTeam(
    val id: Int,
    val sport_id: Int?,
    val league_id: Int?,
    val season_id: Long?,
    val stage_id: Long?,
    val group_id: Any?,
    val aggregate_id: Any?,
    val round_id: Long?,
    val state_id: Long?,
    val venue_id: Int?,
    val name: String?,
    val starting_at: String?,
    val result_info: String?,
    val leg: String?,
    val details: String?,
    val length: Int?,
    val placeholder: Boolean?,
    val last_processed_at: String?,
    val has_odds: Boolean?,
    val starting_at_timestamp: String?,
    val league : leagueFx? ,
    val participants: List<LocalTeamFx> ? ,
    val scores: List<ScoresFx> ? ,
    val periods:  List<PeriodFx> ? ,
    val state: StateFx ?
)
