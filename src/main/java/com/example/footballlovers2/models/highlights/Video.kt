/*
 * Holds one video's embed string, id and title, kept from shrinking.
 */
package com.example.footballlovers2.models.highlights

import androidx.annotation.Keep

@Keep
data class Video(
    val embed: String,
    val id: String,
    val title: String
)
