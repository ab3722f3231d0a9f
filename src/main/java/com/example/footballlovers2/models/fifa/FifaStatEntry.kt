/*
 * Models one participant's row within a stat list, with its team, primary and secondary stat
 * values, and rank. Keys missing from the JSON keep their defaults, such as 0.0 for both values
 * and 0 for rank.
 */
package com.example.footballlovers2.models.fifa

import com.google.gson.annotations.SerializedName

data class FifaStatEntry(
    @SerializedName("ParticipantName") val participantName: String = "",
    @SerializedName("ParticiantId") val participantId: Long = 0L,
    @SerializedName("TeamId") val teamId: Int = 0,
    @SerializedName("TeamColor") val teamColor: String? = null,
    @SerializedName("StatValue") val statValue: Double = 0.0,
    @SerializedName("SubStatValue") val subStatValue: Double = 0.0,
    @SerializedName("Rank") val rank: Int = 0,
    @SerializedName("ParticipantCountryCode") val participantCountryCode: String? = null,
    @SerializedName("TeamName") val teamName: String? = null
)
