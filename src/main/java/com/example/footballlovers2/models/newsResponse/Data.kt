/*
 * One raw news entry with every field optional; toNewsItemList turns it into a non-null NewsItem.
 */
package com.example.footballlovers2.models.newsResponse

import androidx.annotation.Keep

@Keep
data class Data (
    val author: Author? = null,
    val date_published: String? = null,
    val description: String? = null,
    val id: Int=0,
    val image: String? = null,
    val news_type: String? = null,
    val title: String? = null
)
