/*
 * Holds one standings row: a participant's position, result and points, with optional nested
 * stage, league, group, participant and detail entries; only id is non-null.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class DataStandingsFx(
    val id: Long,
    val participant_id: Int?,
    val sport_id: Int?,
    val league_id: Int?,
    val season_id: Long?,
    val stage_id: Long?,
    val group_id: Any?,
    val round_id: Long?,
    val standing_rule_id: Long?,
    val position: Int?,
    val result: String?,
    val points: Int?,
    val stage: StageTableFx?,
    val league: LeagueTableFx?,
    val group: GroupTableFx?,
    val participant: ParticipantTableFx?,
    val details: List<DetailsStandingFx>?
)
