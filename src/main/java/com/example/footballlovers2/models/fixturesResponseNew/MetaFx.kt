/*
 * Holds a nullable location, winner flag and position; any of the three may be absent.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class MetaFx(
    val location: String?,
    val winner: Boolean?,
    val position: Int?
)
