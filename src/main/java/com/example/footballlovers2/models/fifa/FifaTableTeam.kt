/*
 * Holds one team's standings row, with an optional logo URL and qualification indicator color.
 */
package com.example.footballlovers2.models.fifa

data class FifaTableTeam(
    val name: String,
    val id: Int,
    val tableSourceId: Int,
    val logoUrl: String?,
    val played: Int,
    val wins: Int,
    val draws: Int,
    val losses: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val position: Int,
    val points: Int,
    val goalDifference: Int,
    val qualIndicatorColor: Int?
)
