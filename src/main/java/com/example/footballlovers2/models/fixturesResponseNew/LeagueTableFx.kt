/*
 * Immutable league record in which only id is non-null; @Keep stops code shrinkers from removing
 * or renaming the class.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class LeagueTableFx(
    val id: Int,
    val sport_id: Int?,
    val country_id: Int?,
    val name: String?,
    val active: Boolean?,
    val short_code: String?,
    val image_path: String?,
    val type: String?,
    val sub_type: String?,
    val last_played_at: String?,
    val has_jerseys: Boolean?
)
