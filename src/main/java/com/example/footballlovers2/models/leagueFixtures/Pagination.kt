/*
 * Where a list of results stands among its pages; all fields nullable.
 */
package com.example.footballlovers2.models.leagueFixtures

import androidx.annotation.Keep

@Keep
data class Pagination(
    val count: Int?,
    val current_page: Int?,
    val has_more: Boolean?,
    val next_page: Any?,
    val per_page: Int?
)
