/*
 * Paging details for a highlight list: next and previous page strings, current page number, page
 * size and totals.
 */
package com.example.footballlovers2.models.highlights

import androidx.annotation.Keep

@Keep
data class HighlightPagination(
    val next: String?,
    val previous: String?,
    val total_data: Int?,
    val page: Int?,
    val total_pages: Int?,
    val page_size: Int?
)
