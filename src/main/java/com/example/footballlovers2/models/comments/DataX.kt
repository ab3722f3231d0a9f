/*
 * Nullable record of one comment: its text, minute, extra minute, fixture id, order, and goal or
 * important flags, kept by @Keep.
 */
package com.example.footballlovers2.models.comments

import androidx.annotation.Keep

@Keep
data class DataX(
    val comment: String?,
    val extra_minute: Int?,
    val fixture_id: Int?,
    val goal: Boolean?,
    val important: Boolean?,
    val minute: Int?,
    val order: Int?
)
