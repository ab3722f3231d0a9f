/*
 * Describes one player transfer: ids for sport, type, teams and positions, plus optional nested
 * team, position and type objects; only id and player are declared non-null.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class TeamTransfersFx(
    val id: Int,
    val sport_id: Int?,
    val type_id: Int?,
    val from_team_id: Int?,
    val to_team_id: Int?,
    val position_id: Int?,
    val detailed_position_id: Int?,
    val date: String?,
    val career_ended: Boolean?,
    val completed: Boolean?,
    val amount: Long?,
    val player: TransfersPlayersFx,
    val fromteam: FromTeam?,
    val toteam: FromTeam?,
    val position: PlayerPositionFx?,
    val type: TeamStatsType?,
    val detailedposition: PlayerPositionFx?
)
