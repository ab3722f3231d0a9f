/*
 * Wraps a nullable Data payload with required message and status strings.
 */
package com.example.footballlovers2.models.notificationApiResponse

import androidx.annotation.Keep

@Keep
data class NotificationApiResponse(
    val data: Data?,
    val message: String,
    val status: String
)
