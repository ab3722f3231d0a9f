/*
 * Describes a statistic type; id is Any, the rest nullable strings.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class TeamStatsType(
    val id: Any?,
    val name: String?,
    val code: String?,
    val model_type: String?,
    val stat_group: String?
)
