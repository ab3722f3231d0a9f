/*
 * Holds a player with a required id, height and weight, a list of statistics and a position.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class PlayersFx(
    val id: Int,
    val common_name: String?,
    val firstname: String?,
    val lastname: String?,
    val name: String?,
    val display_name: String?,
    val image_path: String?,
    val height: Int,
    val weigth: Int,
    val date_of_birth: String?,
    val gender: String?,
    val statistics: List<PlayersStatisticsFx>,
    val position: PlayerPositionFx
)
