/*
 * Holds a player's numeric ids and image path; only id is non-null, the rest may be null.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class PlayerInfoFx(
    val id: Int,
    val sport_id: Int?,
    val country_id: Int?,
    val nationality_id: Int?,
    val city_id: Int?,
    val position_id: Int?,
    val detailed_position_id: Int?,
    val image_path: String?
)
