/*
 * Holds nullable home, away and draw prediction values as floats.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class PredictionsFxx(
    val home: Float?,
    val away: Float?,
    val draw: Float?,
)
