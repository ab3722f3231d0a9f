/*
 * Ties a qualification description and its hex color string to the table positions it covers.
 */
package com.example.footballlovers2.models.fifa

data class FifaTableQualRule(
    val description: String,
    val colorHex: String,
    val positions: Set<Int>
)
