/*
 * Holds a team's season statistics; id and team_id are typed Any?, so they need casts before use.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class TeamsStatisticsFx(
    val id: Any?,
    val team_id: Any?,
    val season_id: Int?,
    val has_values: Boolean?,
    val details: List<TeamStatsDetails>?
)
