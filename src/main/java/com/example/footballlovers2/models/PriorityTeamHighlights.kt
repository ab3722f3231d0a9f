/*
 * A team's name, a nullable image URL and thumbnail, and a nullable list of highlight items.
 */
package com.example.footballlovers2.models

import androidx.annotation.Keep

@Keep
data class PriorityTeamHighlights(
    val name: String,
    val imageUrl: String?,
    val videos: List<PriorityTeamHighlightsChildItem>?,
    val thumbnail: String?
)
