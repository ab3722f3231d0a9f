/*
 * Temperature readings for four parts of a day; only night is non-null.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class TemperatureFx(
    val day: Float?,
    val morning: Float?,
    val evening: Float?,
    val night: Float
)
