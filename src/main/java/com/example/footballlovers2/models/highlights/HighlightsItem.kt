/*
 * Holds one highlight record: competition, date, links, thumbnail, title and its Video entries.
 */
package com.example.footballlovers2.models.highlights

import androidx.annotation.Keep

@Keep
data class HighlightsItem(
    val competition: String,
    val competitionUrl: String,
    val date: String,
    val matchviewUrl: String,
    val thumbnail: String,
    val title: String,
    val videos: List<Video>
)
