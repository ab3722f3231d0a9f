/*
 * Groups substitution entries by side, with an AwayX list and a HomeX list, either possibly null.
 */
package com.example.footballlovers2.data.remote.dto.fixtureDetail

import androidx.annotation.Keep

@Keep
data class Substitutions(
    val away: List<AwayX>?,
    val home: List<HomeX>?
)
