/*
 * Immutable holder for a group's ids, name and start and end strings, all nullable.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class GroupTableFx(
    val id: Int?,
    val sport_id: Int?,
    val league_id: Int?,
    val season_id: Int?,
    val stage_id: Int?,
    val name: String?,
    val starting_at: String?,
    val ending_at: String?
)
