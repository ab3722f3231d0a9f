/*
 * Holds a team's color and kit colors as non-null strings.
 */
package com.example.footballlovers2.models.fixtureinfo

import androidx.annotation.Keep

@Keep
data class Localteam(
    val color: String,
    val kit_colors: String
)
