/*
 * Holds one bracket match ready to display: teams, scores as strings, winner flags, date and
 * stadium labels, optional flag URLs and a badge. The defaults describe an unplayed match with
 * both teams TBD, id 0 and no flags, for which TeamFlagResolver returns no URL.
 */
package com.example.footballlovers2.knockout.domain.model

data class BracketMatchUi(
    val stage: String,
    val stageLabel: String,
    val homeTeam: String,
    val awayTeam: String,
    val homeScore: String,
    val awayScore: String,
    val homeWinner: Boolean,
    val awayWinner: Boolean,
    val isFinished: Boolean = false,
    val drawOrder: Int,
    val matchDate: String,
    val matchDateLabel: String = "",
    val matchTimeLabel: String = "",
    val stadiumName: String = "",
    val stadiumHost: StadiumHost = StadiumHost.UNKNOWN,
    val homeTeamTbd: Boolean = true,
    val awayTeamTbd: Boolean = true,
    val homeTeamId: Long = 0,
    val awayTeamId: Long = 0,
    val matchId: Long? = null,
    val homeFlagUrl: String? = null,
    val awayFlagUrl: String? = null,
    val badge: MatchBadge? = null,
)
