/*
 * One highlight in a listed feed: title, video and thumbnail links, publish time and league name.
 */
package com.example.footballlovers2.models.highlights

import androidx.annotation.Keep

@Keep
data class HighlightFeedItem(
    val title: String?,
    val video_link: String?,
    val thumbnail_link: String?,
    val published_at: String?,
    val league: String?
)
