/*
 * Every field is nullable, so any value may be absent; id is Long while the other ids are Int,
 * team_id is a String, and extra_minute, reason and var_result are Any? needing type checks.
 */
package com.example.footballlovers2.models.fixtureinfo

import androidx.annotation.Keep

@Keep
data class DataX(
    val extra_minute: Any?,
    val fixture_id: Int?,
    val id: Long?,
    val injuried: Boolean?,
    val minute: Int?,
    val on_pitch: Boolean?,
    val player_id: Int?,
    val player_name: String?,
    val reason: Any?,
    val related_player_id: Int?,
    val related_player_name: String?,
    val result: String?,
    val team_id: String?,
    val type: String?,
    val var_result: Any?
)
