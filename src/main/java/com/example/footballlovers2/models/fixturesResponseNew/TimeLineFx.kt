/*
 * One fixture timeline event: fixture, period, participant, type and player ids, display text,
 * minute plus extra minute, and nested player and type objects; only id is non-null, and the Any?
 * fields accept untyped values.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class TimeLineFx(
    val id:Long,
    val fixture_id:Long?,
    val period_id:Long?,
    val participant_id:Int?,
    val type_id:Long?,
    val section:String?,
    val player_id:Int?,
    val related_player_id:Any?,
    val player_name:String?,
    val related_player_name:String?,
    val result:String?,
    val info:String?,
    val addition:String?,
    val minute:Int?,
    val extra_minute: Int?,
    val injured: Boolean?,
    val on_bench: Any?,
    val coach_id: Any?,
    val sub_type_id: Any?,
    val player:PlayersFx?,
    val type:TypeTimeLineFX?
)
