/*
 * Nullable venue address, city, name and surface, plus capacity stored as text.
 */
package com.example.footballlovers2.data.remote.dto.team

import androidx.annotation.Keep

@Keep
data class Venue(
    val venue_address: String?,
    val venue_capacity: String?,
    val venue_city: String?,
    val venue_name: String?,
    val venue_surface: String?
)
