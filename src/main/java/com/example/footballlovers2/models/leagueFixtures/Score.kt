package com.example.footballlovers2.models.leagueFixtures

import androidx.annotation.Keep

/**
 * One side's goals; description "CURRENT" is the running score.
 */
@Keep
data class Score(
    val description: String,
    val fixture_id: Int?,
    val id: Int,
    val participant_id: Int?,
    val score: ScoreX,
    val type_id: Int
)
