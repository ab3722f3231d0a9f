/*
 * Carries four lineup fields as nullable Strings, so any may be missing.
 */
package com.example.footballlovers2.data.remote.dto.fixtureDetail

import androidx.annotation.Keep

/**
 * Keeps shrinking tools from removing or renaming this class and its fields.
 */
@Keep
data class Coach(
    val lineup_number: String?,
    val lineup_player: String?,
    val lineup_position: String?,
    val player_key: String?
)
