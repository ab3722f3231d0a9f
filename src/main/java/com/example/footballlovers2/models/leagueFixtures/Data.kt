package com.example.footballlovers2.models.leagueFixtures

import androidx.annotation.Keep

/**
 * One league with its fixtures in today.
 */
@Keep
data class Data(
    val active: Boolean?,
    val category: Any?,
    val country_id: Int?,
    val has_jerseys: Boolean?,
    val id: Int?,
    val image_path: String?,
    val last_played_at: Any?,
    val name: String?,
    val short_code: Any?,
    val sport_id: Int?,
    val sub_type: Any?,
    val today: List<Today>?,
    val type: String?
)
