/*
 * A nullable record of one participant's pressure value at a given minute of a fixture.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class PressureFx(
    val id: Int?,
    val fixture_id: Int?,
    val participant_id: Int?,
    val minute: Int?,
    val pressure: Float?
)
