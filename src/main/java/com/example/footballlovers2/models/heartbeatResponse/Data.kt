/*
 * Holds the last login and username nested inside a heartbeat response.
 */
package com.example.footballlovers2.models.heartbeatResponse

import androidx.annotation.Keep

@Keep
data class Data(
    val last_login: String?,
    val username: String?
)
