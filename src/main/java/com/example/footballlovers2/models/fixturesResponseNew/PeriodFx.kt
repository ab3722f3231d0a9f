/*
 * Holds one match period's data; only id and description are non-null.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class PeriodFx(
    val id: Int,
    val fixture_id: Int?,
    val type_id: Int?,
    val started: Long?,
    val ended: Long?,
    val counts_from: Int?,
    val ticking: Boolean?,
    val sort_order: Int?,
    val description: String,
    val time_added: Int?,
    val period_length: Int?,
    val minutes: Int?,
    val seconds: Int?
)
