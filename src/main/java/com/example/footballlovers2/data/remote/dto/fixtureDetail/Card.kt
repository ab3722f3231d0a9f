package com.example.footballlovers2.data.remote.dto.fixtureDetail

import androidx.annotation.Keep

/**
 * One booking. Only the side that was booked has its fault and player id filled; time is text.
 */
@Keep
data class Card(
    val away_fault: String?,
    val away_player_id: String?,
    val card: String?,
    val home_fault: String?,
    val home_player_id: String?,
    val info: String?,
    val score_info_time: String?,
    val time: String?
)
