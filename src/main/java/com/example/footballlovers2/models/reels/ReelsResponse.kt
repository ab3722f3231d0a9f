/*
 * Wraps one reel-list reply: a list that may hold null entries, plus paging and status.
 */
package com.example.footballlovers2.models.reels

import androidx.annotation.Keep

@Keep
data class ReelsResponse(
    val data: List<Data?>?,
    val message: Any?,
    val pagination_info: PaginationInfo?,
    val status: String?
)
