/*
 * Holds one team's details with its statistics list; every field is nullable, and the Any-typed
 * ones accept values of any form.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class TeamStatsFx(
    val int: Int?,
    val sport_id: Int?,
    val country_id: Any?,
    val venue_id: Any?,
    val gender: Any?,
    val image_path: String?,
    val founded: Any?,
    val type: String?,
    val last_played_at: String?,
    val statistics: List<TeamsStatisticsFx>?
)
