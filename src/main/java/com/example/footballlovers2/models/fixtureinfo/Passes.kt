/*
 * Holds pass counts as integers, with the percentage as a double.
 */
package com.example.footballlovers2.models.fixtureinfo

import androidx.annotation.Keep

@Keep
data class Passes(
    val accurate: Int,
    val percentage: Double,
    val total: Int
)
