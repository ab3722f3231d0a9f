/*
 * Turns an in-play reply into one LiveWidget per fixture, in list order, pairing each side's name,
 * logo and current goals.
 */
package com.example.footballlovers2.models.liveWidget

import com.example.footballlovers2.models.LiveWidget

fun LiveInPlayResponse.toLiveWidgets(): ArrayList<LiveWidget> {
    return data.map { matchData ->
        val homeScore = matchData.scores.find { it.description == "CURRENT" && it.score.participant == "home" }?.score?.goals ?: 0
        val awayScore = matchData.scores.find { it.description == "CURRENT" && it.score.participant == "away" }?.score?.goals ?: 0
        // Sides are matched by meta.location, not list order; a missing meta falls back to the
        // placeholder name.
        val homeTeam = matchData.participants.find { it.meta?.location == "home" }
        val awayTeam = matchData.participants.find { it.meta?.location == "away" }

        LiveWidget(
            fixtureId = matchData.id,
            localTeamName = homeTeam?.name ?: "Team 1",
            localTeamLogo = homeTeam?.image_path?.toString() ?: "",
            localTeamGoal = homeScore,
            visitorTeamName = awayTeam?.name ?: "Team 2",
            visitorTeamLogo = awayTeam?.image_path?.toString() ?: "",
            visitorTeamGoal = awayScore,
        )
    }.toCollection(ArrayList())
}
