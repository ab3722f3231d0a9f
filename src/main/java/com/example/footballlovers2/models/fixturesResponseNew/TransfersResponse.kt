/*
 * Wraps a list of Transfers under data; the list itself is non-null.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class TransfersResponse(
    val data: List<Transfers>
    )
