/*
 * One home-side entry in Substitutions: substitution, player id and time, all as nullable strings.
 */
package com.example.footballlovers2.data.remote.dto.fixtureDetail

import androidx.annotation.Keep

@Keep
data class HomeX(
    val substitution: String?,
    val substitution_player_id: String?,
    val time: String?
)
