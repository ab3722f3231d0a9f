/*
 * Describes one season with nullable ids, flags, date strings and an optional SeasonLeague; only
 * games_in_current_week is non-nullable.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class Seasons(
    val id: Int?,
    val sport_id: Int?,
    val league_id: Int?,
    val name: String?,
    val finished: Boolean?,
    val pending: Boolean?,
    val is_current: Boolean?,
    val started_at: String?,
    val ending_at: String?,
    val games_in_current_week: Boolean,
    val league: SeasonLeague?
)
