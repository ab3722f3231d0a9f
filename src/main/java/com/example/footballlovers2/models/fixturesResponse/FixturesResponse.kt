/*
 * Pairs a list of DataFx fixtures with PaginationByDate details, both taken from the
 * fixturesResponseNew package.
 */
package com.example.footballlovers2.models.fixturesResponse

import androidx.annotation.Keep
import com.example.footballlovers2.models.fixturesResponseNew.DataFx
import com.example.footballlovers2.models.fixturesResponseNew.PaginationByDate

/**
 * Either field may be null, so readers must handle a missing list or pagination.
 */
@Keep
data class FixturesResponse(
    val `data`: List<DataFx>?,
    val pagination: PaginationByDate?
)
