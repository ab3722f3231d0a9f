/*
 * Knockout bracket payload: main rounds, optional special rounds and a nullable draw-order flag.
 */
package com.example.footballlovers2.knockout.data.dto

import androidx.annotation.Keep

@Keep
data class KnockoutResponse(
    val rounds: List<KnockoutRound>?,
    val hasDrawOrder: Boolean? = null,
    val special: List<KnockoutRound>? = null,
)
