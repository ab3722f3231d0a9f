/*
 * Holds a latitude and longitude pair as two non-nullable Double values.
 */
package com.example.footballlovers2.models.comments

data class Coordinates(
    val lat: Double,
    val lon: Double
)
