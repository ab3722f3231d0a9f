/*
 * Pairs a non-null DataX payload with message and status strings.
 */
package com.example.footballlovers2.models.notificationApiResponse

import androidx.annotation.Keep

@Keep
data class NotificationDeleteResponse(
    val data: DataX,
    val message: String,
    val status: String
)
