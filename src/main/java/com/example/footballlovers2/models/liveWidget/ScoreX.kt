package com.example.footballlovers2.models.liveWidget

import androidx.annotation.Keep

/**
 * participant is "home" or "away".
 */
@Keep
data class ScoreX(
    val goals: Int,
    val participant: String
)
