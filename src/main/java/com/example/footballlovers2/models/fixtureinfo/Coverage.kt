/*
 * Four non-null Boolean flags: one for predictions and three for topscorer kinds.
 */
package com.example.footballlovers2.models.fixtureinfo

import androidx.annotation.Keep

@Keep
data class Coverage(
    val predictions: Boolean,
    val topscorer_assists: Boolean,
    val topscorer_cards: Boolean,
    val topscorer_goals: Boolean
)
