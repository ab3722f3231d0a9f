/*
 * Holds two teams' pressure values, both of which default to zero.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class PressureData (
    var team1Pressure: Float = 0f,
    var team2Pressure: Float = 0f,
)
