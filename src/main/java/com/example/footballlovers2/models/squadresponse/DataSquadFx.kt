/*
 * Holds one squad entry for a player; only id and player_id are non-null, and api_player_key
 * defaults to null.
 */
package com.example.footballlovers2.models.squadresponse

import androidx.annotation.Keep

@Keep
data class DataSquadFx(
    val id: Int,
    val transfer_id: Long?,
    val player_id: Int,
    val team_id: Long?,
    val position_id: Long?,
    val detailed_position_id: Long?,
    val jersey_number: Int?,
    val start: String?,
    val end: String?,
    val player: PlayerSquadFx?,
    val api_player_key: String? = null
)
