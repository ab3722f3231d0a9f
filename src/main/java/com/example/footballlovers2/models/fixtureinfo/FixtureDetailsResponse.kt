/*
 * Wraps one DataInfoFX value in a non-null data field.
 */
package com.example.footballlovers2.models.fixtureinfo

import androidx.annotation.Keep
import com.example.footballlovers2.models.fixturesResponseNew.DataInfoFX

@Keep
data class FixtureDetailsResponse(
    val data: DataInfoFX
)
