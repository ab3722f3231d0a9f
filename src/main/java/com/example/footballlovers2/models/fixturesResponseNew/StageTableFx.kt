/*
 * Immutable stage record: only id is non-null; start and end dates stay unparsed strings.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class StageTableFx(
    val id : Long,
    val sport_id : Long?,
    val league_id : Long?,
    val season_id : Long?,
    val type_id :Long?,
    val name : String?,
    val sort_order : Int?,
    val finished : Boolean?,
    val is_current : Boolean?,
    val starting_at : String?,
    val ending_at : String?,
    val games_in_current_week : String?
)
