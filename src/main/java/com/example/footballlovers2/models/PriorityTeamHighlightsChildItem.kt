/*
 * One highlight video: its link, an optional thumbnail, and the competition, title and date as
 * strings.
 */
package com.example.footballlovers2.models

import androidx.annotation.Keep

@Keep
data class PriorityTeamHighlightsChildItem(
    val videoLink: String,
    val thumbnail: String?,
    val competition: String,
    val title: String,
    val date: String
)
