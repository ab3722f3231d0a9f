/*
 * Holds one knockout pairing: both teams' ids and names, stage and draw order, with optional
 * scores, winner, flags and match results.
 */
package com.example.footballlovers2.knockout.data.dto

import androidx.annotation.Keep

@Keep
data class Matchup(
    val homeTeamId: Long,
    val awayTeamId: Long,
    val drawOrder: Int,
    val stage: String,

    val homeTeam: String,
    val awayTeam: String,
    val homeTeamShortName: String? = null,
    val awayTeamShortName: String? = null,

    val tbdTeam1: Boolean? = null,
    val tbdTeam2: Boolean? = null,

    val winner: Long? = null,

    val homeScore: Int? = null,
    val awayScore: Int? = null,

    val homeTeamFlagUrl: String? = null,
    val awayTeamFlagUrl: String? = null,

    val matches: List<MatchResult>? = null
)
