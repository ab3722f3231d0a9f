/*
 * Paging details of a NewsResponse, with non-null fields and no defaults.
 */
package com.example.footballlovers2.models.newsResponse

import androidx.annotation.Keep

@Keep
data class PaginationInfo(
    val next: String,
    val page: Int,
    val page_size: Int,
    val previous: Any,
    val total_data: Int,
    val total_pages: Int
)
