/*
 * Holds one text comment on a fixture, with its minute, extra minute, goal and importance flags
 * and order.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

/**
 * Only id is non-null.
 */
@Keep
data class CommentsFx(
    val id: Long,
    val fixture_id: Long?,
    val comment: String?,
    val minute: Int?,
    val extra_minute: Int?,
    val is_goal: Boolean?,
    val is_important: Boolean?,
    val order: Int?
)
