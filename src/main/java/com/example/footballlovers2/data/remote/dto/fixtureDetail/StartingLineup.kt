/*
 * One starting-lineup entry: number, player, position and player key, each a nullable string.
 */
package com.example.footballlovers2.data.remote.dto.fixtureDetail

import androidx.annotation.Keep

@Keep
data class StartingLineup(
    val lineup_number: String?,
    val lineup_player: String?,
    val lineup_position: String?,
    val player_key: String?
)
