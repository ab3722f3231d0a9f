/*
 * One highlight's title, HTML content and video ids; matchID is typed Any?, so it accepts any
 * value.
 */
package com.example.footballlovers2.models.highlights

import androidx.annotation.Keep

@Keep
data class DataX(
    val html_content: String?,
    val id: Int?,
    val matchID: Any?,
    val title: String?,
    val video_id: String?,
    val yt_id: String?
)
