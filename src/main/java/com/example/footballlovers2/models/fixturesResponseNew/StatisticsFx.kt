/*
 * Holds one statistic entry for a fixture. Only id is non-null, so every other field may arrive as
 * null.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class StatisticsFx(
    val id: Int,
    val fixture_id: Int?,
    val type_id: Int?,
    val period_id: Int?,
    val participant_id: Int?,
    val data: DataStatistics?,
    val location: String?,
    val type: TypeStatistics?
)
