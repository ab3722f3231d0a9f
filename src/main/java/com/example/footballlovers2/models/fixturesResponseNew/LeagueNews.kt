/*
 * Immutable, Serializable league record in which every field may be null.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep
import java.io.Serializable

/**
 * sport_id and country_id are typed Any?, so readers must cast them.
 */
@Keep
data class LeagueNews(
    val id: Int?,
    val sport_id: Any?,
    val country_id: Any?,
    val name: String?,
    val active: Boolean?,
    val image_path: String?,
    val last_played_at: String?
): Serializable
