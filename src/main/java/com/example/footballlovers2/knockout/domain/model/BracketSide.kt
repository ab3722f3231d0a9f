/*
 * Wraps the list of bracket rounds that make up one bracket side.
 */
package com.example.footballlovers2.knockout.domain.model

data class BracketSide(
    val rounds: List<BracketRoundUi>
)
