/*
 * Holds one live comment entry with nullable state, text and time strings.
 */
package com.example.footballlovers2.data.remote.dto.comments

import androidx.annotation.Keep

@Keep
data class LiveComment(
    val state: String?,
    val text: String?,
    val time: String?
)
