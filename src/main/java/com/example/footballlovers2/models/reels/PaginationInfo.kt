/*
 * Page position within a reel list; its fields are non-null, but previous is typed Any.
 */
package com.example.footballlovers2.models.reels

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
