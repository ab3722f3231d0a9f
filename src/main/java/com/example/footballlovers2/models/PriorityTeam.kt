/*
 * A team's name and secondName, with an image URL that may be null.
 */
package com.example.footballlovers2.models

import androidx.annotation.Keep

@Keep
data class PriorityTeam(
    val name: String,
    val secondName: String,
    val imageUrl: String?
)
