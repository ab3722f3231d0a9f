/*
 * Immutable standings-row record whose fields are all nullable, nesting Away, Home, Overall,
 * StandingsX, Team and TotalX; group_id, group_name and status are Any?, so they accept any type
 * of value.
 */
package com.example.footballlovers2.models.tableresponse

import androidx.annotation.Keep

@Keep
data class DataX(
    val away: Away?,
    val group_id: Any?,
    val group_name: Any?,
    val home: Home?,
    val id: Int?,
    val league_id: Int?,
    val name: String?,
    val overall: Overall?,
    val points: Int?,
    val position: Int?,
    val recent_form: String?,
    val resource: String?,
    val result: String?,
    val round_id: Int?,
    val round_name: Int?,
    val season_id: Int?,
    val stage_id: Int?,
    val stage_name: String?,
    val standings: StandingsX?,
    val status: Any?,
    val team: Team?,
    val team_id: Int?,
    val team_name: String?,
    val total: TotalX?
)
