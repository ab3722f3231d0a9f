/*
 * Holds a venue's name, city and country code, each nullable and defaulting to null.
 */
package com.example.footballlovers2.knockout.data.dto

import androidx.annotation.Keep

@Keep
data class VenueInfo(
    val name: String? = null,
    val city: String? = null,
    val countryCode: String? = null
)
