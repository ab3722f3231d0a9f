package com.example.footballlovers2.models.leagueFixtures

import androidx.annotation.Keep

/**
 * A team in a fixture; meta.location tells home from away.
 */
@Keep
data class Participant(
    val country_id: Int?,
    val founded: Int?,
    val gender: String?,
    val id: Int?,
    val image_path: String?,
    val last_played_at: String?,
    val meta: Meta?,
    val name: String?,
    val placeholder: Boolean?,
    val short_code: String?,
    val sport_id: Int?,
    val type: String?,
    val venue_id: Int?
)
