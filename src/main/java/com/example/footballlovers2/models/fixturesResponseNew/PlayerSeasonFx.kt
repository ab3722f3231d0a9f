/*
 * Season data pairing a non-null Int id with a non-null name.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class PlayerSeasonFx(
    val id: Int,
    val name: String
)
