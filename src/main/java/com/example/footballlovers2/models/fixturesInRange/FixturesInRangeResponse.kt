/*
 * Top-level range response: a nullable list of fixtures plus nullable PaginationByDate paging
 * info.
 */
package com.example.footballlovers2.models.fixturesInRange

import androidx.annotation.Keep
import com.example.footballlovers2.models.fixturesResponseNew.PaginationByDate

@Keep
data class FixturesInRangeResponse(
    val data: List<DataFxInRangeTeam>?,
    val pagination: PaginationByDate?
)
