/*
 * Immutable tally of games, wins, draws, losses, goals scored and conceded, and points.
 */
package com.example.footballlovers2.models.tableresponse

import androidx.annotation.Keep

@Keep
data class Home(
    val draw: Int,
    val games_played: Int,
    val goals_against: Int,
    val goals_scored: Int,
    val lost: Int,
    val points: Int,
    val won: Int
)
