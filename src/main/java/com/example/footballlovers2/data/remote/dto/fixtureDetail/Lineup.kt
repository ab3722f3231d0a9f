/*
 * Pairs the away and home team sheets; either side may be null.
 */
package com.example.footballlovers2.data.remote.dto.fixtureDetail

import androidx.annotation.Keep

@Keep
data class Lineup(
    val away: Away?,
    val home: Home?
)
