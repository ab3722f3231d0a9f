/*
 * Immutable record of away-match counts, goals and points, with every field non-null.
 */
package com.example.footballlovers2.models.tableresponse

import androidx.annotation.Keep

@Keep
data class Away(
    val draw: Int,
    val games_played: Int,
    val goals_against: Int,
    val goals_scored: Int,
    val lost: Int,
    val points: Int,
    val won: Int
)
