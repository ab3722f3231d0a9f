/*
 * One bracket round: its participant count, stage label, matchups and an optional started flag.
 */
package com.example.footballlovers2.knockout.data.dto

import androidx.annotation.Keep

@Keep
data class KnockoutRound(
    val participantCount: Int,
    val stage: String,
    val matchups: List<Matchup>,
    val started: Boolean? = null
)
