/*
 * Groups one league's fixtures under its id, name and logo; the list starts empty and is mutable.
 */
package com.example.footballlovers2.models

import androidx.annotation.Keep

@Keep
data class FixturesInLeague(
    var leagueId: Int,
    var leagueName: String,
    var leagueLogo: String,
    var hasMoreLeagues: Boolean = false,
    var fixtures: MutableList<Fixtures> = mutableListOf()
)
