/*
 * Groups coach, missing-player, starting-lineup and substitute lists, and any of these lists may
 * be null.
 */
package com.example.footballlovers2.data.remote.dto.fixtureDetail

import androidx.annotation.Keep

@Keep
data class Away(
    val coach: List<Coach>?,
    val missing_players: List<Any>?,
    val starting_lineups: List<StartingLineup>?,
    val substitutes: List<Substitute>?
)
