/*
 * One page of news: raw Data entries plus status, message and pagination details.
 */
package com.example.footballlovers2.models.newsResponse

import androidx.annotation.Keep

@Keep
data class NewsResponse(
    val data: List<Data>,
    val message: Any,
    val pagination_info: PaginationInfo,
    val status: String
)
