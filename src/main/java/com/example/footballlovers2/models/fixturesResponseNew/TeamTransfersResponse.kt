/*
 * Wraps a nullable list of transfer records, so callers must null-check it.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class TeamTransfersResponse(
    val data: List<TeamTransfersFx>?
)
