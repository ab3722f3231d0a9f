/*
 * Keeps three non-null card counts as separate Int fields, compared by value.
 */
package com.example.footballlovers2.models.fixtureinfo

import androidx.annotation.Keep

@Keep
data class Cards(
    val redcards: Int,
    val yellowcards: Int,
    val yellowredcards: Int
)
