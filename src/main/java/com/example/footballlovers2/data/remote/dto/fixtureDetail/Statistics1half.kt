/*
 * Same shape as Statistic: a type with nullable home and away string values.
 */
package com.example.footballlovers2.data.remote.dto.fixtureDetail

import androidx.annotation.Keep

@Keep
data class Statistics1half(
    val away: String?,
    val home: String?,
    val type: String?
)
