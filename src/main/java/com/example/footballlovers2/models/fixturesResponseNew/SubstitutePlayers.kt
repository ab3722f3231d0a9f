/*
 * Describes one substitute player. isHome is the only non-null field, and player_number and
 * api_player_key may be omitted because they default to null.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class SubstitutePlayers(
    val player_id: Int?,
    val name: String?,
    val image_path: String?,
    val isHome: Boolean, // To distinguish between the home/away team

    val player_number: String? = null,
    val api_player_key: String? = null,
)
