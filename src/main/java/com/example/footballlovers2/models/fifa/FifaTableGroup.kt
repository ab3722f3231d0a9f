/*
 * Holds one standings group: its teams, qualification rules, and the table positions marked as
 * qualifying or possibly qualifying.
 */
package com.example.footballlovers2.models.fifa

data class FifaTableGroup(
    val name: String,
    val id: String?,
    val qualNextPositions: Set<Int>,
    val qualNextPossiblePositions: Set<Int>,
    val rules: List<FifaTableQualRule>,
    val teams: List<FifaTableTeam>
)
