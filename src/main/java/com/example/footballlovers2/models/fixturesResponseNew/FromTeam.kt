/*
 * Describes a team: name, gender, short code, country id, image path, type and last-played time,
 * with every field nullable.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class FromTeam(
    val id: Int?,
    val gender: String?,
    val name: String?,
    val short_code: String?,
    val country_id: Int?,
    val image_path: String?,
    val type: String?,
    val last_played_at: String?
)
