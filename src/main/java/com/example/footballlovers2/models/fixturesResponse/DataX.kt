/*
 * Describes one fixture event: its minute and extra minute, the player and assisting player, team,
 * type and result.
 */
package com.example.footballlovers2.models.fixturesResponse

import androidx.annotation.Keep

/**
 * Unlike the other models, none of these fields is nullable, and reason is typed Any.
 */
@Keep
data class DataX(
    val extra_minute: Int,
    val fixture_id: Int,
    val id: Long,
    val minute: Int,
    val player_assist_id: Int,
    val player_assist_name: String,
    val player_id: Int,
    val player_name: String,
    val reason: Any,
    val result: String,
    val team_id: String,
    val type: String
)
