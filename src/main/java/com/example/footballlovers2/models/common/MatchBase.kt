/*
 * Pairs a version number with a list of match details.
 */
package com.example.footballlovers2.models.common

import androidx.annotation.Keep

@Keep
data class MatchBase(
    val version : Long,
    val data: List<MatchDetail>
)
