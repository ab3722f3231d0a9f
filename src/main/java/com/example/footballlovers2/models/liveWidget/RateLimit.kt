/*
 * Remaining requests, the requested entity and seconds until reset; none nullable.
 */
package com.example.footballlovers2.models.liveWidget

import androidx.annotation.Keep

@Keep
data class RateLimit(
    val remaining: Int,
    val requested_entity: String,
    val resets_in_seconds: Int
)
