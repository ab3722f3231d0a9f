/*
 * Bundles three nullable lists: matches between the two teams, then each team's own recent
 * results.
 */
package com.example.footballlovers2.data.remote.dto.headtohead

import androidx.annotation.Keep

@Keep
data class HeadToHeadResponse(
    val firstTeam_VS_secondTeam: List<FirstTeamVSSecondTeam>?,
    val firstTeam_lastResults: List<FirstTeamLastResult>?,
    val secondTeam_lastResults: List<SecondTeamLastResult>?
)
