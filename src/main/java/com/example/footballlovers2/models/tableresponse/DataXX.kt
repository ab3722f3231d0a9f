/*
 * Standings-row record with the same row fields as DataX but all non-null; only status stays
 * untyped as Any.
 */
package com.example.footballlovers2.models.tableresponse

import androidx.annotation.Keep

@Keep
data class DataXX(
    val away: Away,
    val group_id: Int,
    val group_name: String,
    val points: Int,
    val position: Int,
    val recent_form: String,
    val result: String,
    val round_id: Int,
    val round_name: Int,
    val status: Any,
    val team_id: Int,
    val team_name: String
)
