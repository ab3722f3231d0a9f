/*
 * One team's details with a nested Coache list, a Player list and a Venue; any of these may be
 * null.
 */
package com.example.footballlovers2.data.remote.dto.team

import androidx.annotation.Keep

@Keep
data class TeamDetailResponseItem(
    val coaches: List<Coache>?,
    val players: List<Player>?,
    val team_badge: String?,
    val team_country: String?,
    val team_founded: String?,
    val team_key: String?,
    val team_name: String?,
    val venue: Venue?
)
