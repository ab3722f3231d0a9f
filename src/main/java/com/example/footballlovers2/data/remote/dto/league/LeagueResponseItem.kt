/*
 * One league's country, ids, logos, names and season, all nullable strings that callers must
 * null-check.
 */
package com.example.footballlovers2.data.remote.dto.league

import androidx.annotation.Keep

@Keep
data class LeagueResponseItem(
    val country_id: String?,
    val country_logo: String?,
    val country_name: String?,
    val league_id: String?,
    val league_logo: String?,
    val league_name: String?,
    val league_season: String?
)
