package com.example.footballlovers2.models.leagueFixtures

import androidx.annotation.Keep

/**
 * A day's fixtures grouped by league, one Data per league.
 */
@Keep
data class LeagueFixturesResponse(
    val `data`: List<Data>?,
    val pagination: Pagination?,
    val timezone: String?
)
