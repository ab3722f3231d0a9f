/*
 * Wraps one team stats record in a non-nullable data property.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class TeamStatsResponse(
    val data: TeamStatsFx
)
