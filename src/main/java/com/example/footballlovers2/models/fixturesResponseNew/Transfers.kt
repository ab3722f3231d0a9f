/*
 * Holds one player transfer: raw ids, date, flags and amount beside nested player, type, team and
 * position objects, every field nullable.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class Transfers(
    val id: Int?,
    val player_id: Any?,
    val type_id: Any?,
    val from_team_id: Any?,
    val to_team_id: Int?,
    val position_id: Int?,
    val date: String?,
    val career_ended: Boolean?,
    val completed: Boolean?,
    val amount: Any?,
    val player: PlayerTransfer?,
    val type: TypeTranfer?,
    val fromteam: FromTeam?,
    val toteam: FromTeam?,
    val position: PositionTransfer?,
    val detailedposition: PositionTransfer?
)
