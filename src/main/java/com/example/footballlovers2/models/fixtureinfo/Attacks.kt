/*
 * Holds two non-null attack counts, plain and dangerous, compared by value.
 */
package com.example.footballlovers2.models.fixtureinfo

import androidx.annotation.Keep

@Keep
data class Attacks(
    val attacks: Int,
    val dangerous_attacks: Int
)
