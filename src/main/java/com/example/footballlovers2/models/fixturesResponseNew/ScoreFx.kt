/*
 * Pairs a non-null goal count with an optional participant label.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class ScoreFx(
    val goals: Int,
    val participant: String?
)
