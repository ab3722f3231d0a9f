/*
 * Wraps a single PlayersFx value in its non-null data field.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class PlayerFxResponse(
    val data: PlayersFx
)
