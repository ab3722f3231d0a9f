/*
 * Holds one side's team sheet from a Lineup: coach, missing players, starting lineup and
 * substitutes, each list nullable; missing_players elements are untyped Any.
 */
package com.example.footballlovers2.data.remote.dto.fixtureDetail

import androidx.annotation.Keep

@Keep
data class Home(
    val coach: List<Coach>?,
    val missing_players: List<Any>?,
    val starting_lineups: List<StartingLineup>?,
    val substitutes: List<Substitute>?
)
