/*
 * Top-level wrapper holding a list of DataStandingsFx items from the fixturesResponseNew package.
 */
package com.example.footballlovers2.models.tableresponse

import androidx.annotation.Keep
import com.example.footballlovers2.models.fixturesResponseNew.DataStandingsFx

@Keep
data class StandingsResponse(
    val data: List<DataStandingsFx>
)
