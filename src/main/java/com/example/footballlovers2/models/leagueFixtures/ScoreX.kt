package com.example.footballlovers2.models.leagueFixtures

import androidx.annotation.Keep

/**
 * participant is "home" or "away".
 */
@Keep
data class ScoreX(
    val goals: Int,
    val participant: String
)
