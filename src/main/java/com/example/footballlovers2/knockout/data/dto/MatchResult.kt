/*
 * Holds one knockout match's scores, status flags, penalties, date, id and venue.
 */
package com.example.footballlovers2.knockout.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The penalty fields default to -1 only in Kotlin calls; Gson skips these defaults, so absent ints
 * parse as 0.
 */
@Keep
data class MatchResult(
    val homeScore: Int,
    val awayScore: Int,
    val started: Boolean = false,
    val finished: Boolean = false,
    val penaltyShootOutHome: Int = -1,
    val penaltyShootOutAway: Int = -1,
    val matchDate: String? = null,
    @SerializedName("matchID") val matchID: Long? = null,
    val venueInfo: VenueInfo? = null
)
