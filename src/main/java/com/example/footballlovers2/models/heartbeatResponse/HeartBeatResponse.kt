/*
 * Pairs a status and message with optional heartbeat Data; every field is nullable.
 */
package com.example.footballlovers2.models.heartbeatResponse

import androidx.annotation.Keep

@Keep
data class HeartBeatResponse(
    val `data`: Data?,
    val message: String?,
    val status: String?
)
