/*
 * Wraps one required ScoreFx with nullable ids linking it to a fixture, type and participant.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class ScoresFx(
    val id: Int?,
    val fixture_id: Int?,
    val type_id: Int?,
    val participant_id: Int?,
    val score: ScoreFx,
    val description: String?,
)
