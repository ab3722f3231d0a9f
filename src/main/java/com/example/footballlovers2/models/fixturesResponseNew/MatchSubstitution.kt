package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

/**
 * matchTime is display text such as "85'", not a number.
 */
@Keep
data class MatchSubstitution(
    val matchTime: String, // e.g., "85'"
    val playerOut: String, // e.g., "Haaland"
    val playerIn: String,  // e.g., "Foden"
    val isHome: Boolean    // If the substitution was made by the home team
)
