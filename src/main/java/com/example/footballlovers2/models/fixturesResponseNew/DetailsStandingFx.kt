/*
 * One standing detail: a required integer value with an optional type.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class DetailsStandingFx(
    val id: Long,
    val value: Int,
    val type: StandingDetailTypeFx?
)
