/*
 * Records one substitution: the players coming in and going out, by id and name, with every field
 * nullable.
 */
package com.example.footballlovers2.models.fixtureinfo

import androidx.annotation.Keep

@Keep
data class SubstitutionEvent(
    val extra_minute: Any?,
    val fixture_id: Int?,
    val id: Long?,
    val injuried: Boolean?,
    val minute: Int?,
    val player: Player?,
    val player_in_id: Int?,
    val player_in_name: String?,
    val player_out_id: Int?,
    val player_out_name: String?,
    val team_id: String?,
    val type: String?
)
