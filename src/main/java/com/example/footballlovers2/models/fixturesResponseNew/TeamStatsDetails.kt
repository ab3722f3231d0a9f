/*
 * Ties one team statistic's value to its type. The ids are Any?, so their runtime type is not
 * fixed here.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class TeamStatsDetails(
    val id: Any?,
    val team_statistic_id: Any?,
    val type_id: Any?,
    val value: TeamStatsValue?,
    val type: TeamStatsType?
)
