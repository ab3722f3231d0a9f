/*
 * Holds one bracket round: its stage, display label and matches.
 */
package com.example.footballlovers2.knockout.domain.model

data class BracketRoundUi(
    val stage: String,
    val stageLabel: String,
    val matches: List<BracketMatchUi>
)
