/*
 * Non-null news entry built by toNewsItemList, where each missing text becomes an empty string.
 */
package com.example.footballlovers2.models.newsResponse

import androidx.annotation.Keep

@Keep
data class NewsItem(
    val author: Author,
    val date_published: String,
    val description: String,
    val id: Int,
    val image: String,
    val news_type: String,
    val title: String
)
