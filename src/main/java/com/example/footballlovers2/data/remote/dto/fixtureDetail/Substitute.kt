/*
 * One substitute entry with the same four nullable string fields as StartingLineup.
 */
package com.example.footballlovers2.data.remote.dto.fixtureDetail

import androidx.annotation.Keep

@Keep
data class Substitute(
    val lineup_number: String?,
    val lineup_player: String?,
    val lineup_position: String?,
    val player_key: String?
)
