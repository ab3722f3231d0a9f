/*
 * Ties a statistics record to player, team and season ids; only id, jersey_number and season are
 * non-null.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class PlayersStatisticsFx(
    val id: Long,
    val player_id: Int?,
    val team_id: Int?,
    val season_id: Int?,
    val position_id: Long?,
    val jersey_number: Int,
    val season: PlayerSeasonFx
)
