/*
 * Holds a position's nullable id, name and code; id accepts a value of any type.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class PositionTransfer(
    val id: Any?,
    val name: String?,
    val code: String?
)
