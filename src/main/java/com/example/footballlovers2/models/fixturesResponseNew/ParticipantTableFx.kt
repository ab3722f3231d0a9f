/*
 * Holds one participant's details; data class equality and hashCode compare all twelve fields.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class ParticipantTableFx(
    val id: Int,
    val sport_id: Int?,
    val country_id: Int?,
    val venue_id: Int?,
    val gender: String?,
    val name: String?,
    val short_code: String?,
    val image_path: String?,
    val founded: Int?,
    val type: String?,
    val placeholder: Boolean?,
    val last_played_at: String?
)
