/*
 * One page of HighlightFeedItem entries with status, message and HighlightPagination paging
 * details.
 */
package com.example.footballlovers2.models.highlights

import androidx.annotation.Keep

@Keep
data class HighlightListResponse(
    val status: String?,
    val message: String?,
    val pagination_info: HighlightPagination?,
    val data: List<HighlightFeedItem>?
)
