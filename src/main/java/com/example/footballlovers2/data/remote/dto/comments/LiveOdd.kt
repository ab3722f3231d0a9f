/*
 * Holds one live odds entry, with all six fields kept as nullable text, including value and
 * handicap.
 */
package com.example.footballlovers2.data.remote.dto.comments

import androidx.annotation.Keep

@Keep
data class LiveOdd(
    val handicap: String?,
    val odd_name: String?,
    val suspended: String?,
    val type: String?,
    val upd: String?,
    val value: String?
)
