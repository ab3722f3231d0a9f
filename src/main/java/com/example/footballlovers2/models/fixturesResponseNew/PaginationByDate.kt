/*
 * Holds paging state: item count, page size, current page, a next-page string and a has_more flag,
 * each nullable.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class PaginationByDate(
    val count: Int?,
    val per_page: Int?,
    val current_page: Int?,
    val next_page: String?,
    val has_more: Boolean?
)
