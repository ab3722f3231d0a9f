/*
 * One fixture's id, plus the name, logo and goals of the local and visitor teams.
 */
package com.example.footballlovers2.models

import androidx.annotation.Keep

@Keep
data class LiveWidget(
    val fixtureId: Int,
    val localTeamName: String,
    val localTeamLogo: String,
    val localTeamGoal: Int,
    val visitorTeamName: String,
    val visitorTeamLogo: String,
    val visitorTeamGoal: Int
)
