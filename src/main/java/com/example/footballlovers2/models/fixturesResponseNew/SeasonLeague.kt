/*
 * Describes a league nested in a season; every field is nullable except active, which defaults to
 * false when omitted.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class SeasonLeague(
    val id: Int?,
    val name: String?,
    val active: Boolean = false,
    val image_path: String?,
    val type: String?,
    val sub_type: String?,
    val last_played_at: String?,
    val category: Int?,
    val has_jerseys: Boolean?
)
