/*
 * Pairs the local and visitor coach ids as non-null Int values.
 */
package com.example.footballlovers2.models.fixtureinfo

import androidx.annotation.Keep

@Keep
data class Coaches(
    val localteam_coach_id: Int,
    val visitorteam_coach_id: Int
)
