/*
 * Wraps a single DataX highlight with the request's status and message.
 */
package com.example.footballlovers2.models.highlights

import androidx.annotation.Keep

@Keep
data class HighlightByIdResponse(
    val `data`: DataX?,
    val message: String?,
    val status: String?
)
