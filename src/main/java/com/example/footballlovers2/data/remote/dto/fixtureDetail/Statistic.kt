/*
 * One statistic row: its type with home and away values kept as nullable strings.
 */
package com.example.footballlovers2.data.remote.dto.fixtureDetail

import androidx.annotation.Keep

@Keep
data class Statistic(
    val away: String?,
    val home: String?,
    val type: String?
)
