/*
 * Links a team name and image path to its numeric Sportmonks id.
 */
package com.example.footballlovers2.models.fifa

data class FifaWorldCupSportmonksTeam(
    val sportmonksId: Int,
    val name: String,
    val imagePath: String
)
