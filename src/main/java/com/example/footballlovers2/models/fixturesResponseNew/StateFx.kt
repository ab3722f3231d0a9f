/*
 * Immutable state record: id is required, while the label strings and every status flag may be
 * null, so a null flag is a distinct value from false.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class StateFx(
    val id : Int,
    val state : String?,
    val name : String?,
    val short_name : String?,
    val developer_name : String?,
    val is_live : Boolean?,
    val is_pending : Boolean?,
    val is_period_end : Boolean?,
    val is_final_state : Boolean?,
    val is_cancelled : Boolean?,
    val is_final_standing_state : Boolean?,
    val is_completed : Boolean?,
    val type_id : Int?,
    val is_deleted : Boolean?,
    val is_notstarted : Boolean?,
    val period_length_setting : String?

)
