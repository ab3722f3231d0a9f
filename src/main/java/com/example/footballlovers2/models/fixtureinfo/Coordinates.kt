/*
 * Stores a latitude and longitude pair as Double values, compared by value.
 */
package com.example.footballlovers2.models.fixtureinfo

import androidx.annotation.Keep

@Keep
data class Coordinates(
    val lat: Double,
    val lon: Double
)
