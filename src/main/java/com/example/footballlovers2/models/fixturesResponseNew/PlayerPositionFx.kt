/*
 * Position data in which every field, including id, may be null.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class PlayerPositionFx(
    val id: Int?,
    val name: String?,
    val code: String?
)
