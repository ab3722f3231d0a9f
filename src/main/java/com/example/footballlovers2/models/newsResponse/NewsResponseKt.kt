/*
 * Converts a raw news response into NewsItem values, replacing each missing text field with an
 * empty string.
 */
package com.example.footballlovers2.models.newsResponse

import unnamed.imageBaseUrl

/**
 * Shared fallback used when an entry has no author.
 */
val emptyAuthor = Author(
    id= 0,
    name= "",
    info= "",
    image= ""
)


fun NewsResponse.toNewsItemList(): MutableList<NewsItem> {
    return data.map { data ->
        val author = data.author?.let {
            Author(
                id= it.id,
                name = it.name ?: "",
                info = it.info ?: "",
                image = it.image ?: ""
            )
        } ?: emptyAuthor
        NewsItem(
            author = author,
            date_published = data.date_published ?: "",
            description = data.description ?: "",
            id = data.id,
            image = imageBaseUrl + (data.image ?: ""),
            news_type = data.news_type ?: "",
            title = data.title ?: ""
        )
    }.toMutableList()
}
