/*
 * A statistic type's id, name, code, model type and group, all nullable.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class TypeStatistics(
    val id: Int?,
    val name: String?,
    val code: String?,
    val model_type: String?,
    val stat_group: String?
)
