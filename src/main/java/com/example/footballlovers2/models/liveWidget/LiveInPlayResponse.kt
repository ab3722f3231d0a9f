/*
 * Top-level in-play reply: fixtures plus rate limit, subscription and timezone metadata.
 */
package com.example.footballlovers2.models.liveWidget

import androidx.annotation.Keep

@Keep
data class LiveInPlayResponse(
    val data: List<Data>,
    val rate_limit: RateLimit,
    val subscription: List<Subscription>,
    val timezone: String
)
