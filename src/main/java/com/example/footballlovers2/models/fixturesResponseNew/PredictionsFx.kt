/*
 * Wraps a fixture's predictions object with a required type_id; both ids accept a value of any
 * type.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class PredictionsFx(
    val id: Any?,
    val fixture_id: Any?,
    val predictions: PredictionsFxx?,
    val type_id: Int
)
