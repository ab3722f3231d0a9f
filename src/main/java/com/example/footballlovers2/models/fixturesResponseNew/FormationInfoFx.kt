/*
 * Records one participant's formation string and location within a fixture; every field is
 * nullable.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class FormationInfoFx(
    val id: Int?,
    val fixture_id: Int?,
    val participant_id: Int?,
    val formation: String?,
    val location: String?
)
