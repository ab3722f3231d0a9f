package com.example.footballlovers2.models.tableresponse

import androidx.annotation.Keep

/**
 * A standing row's team: like StandingsX, a wrapper that nests the team (DataXXX) under a
 * property named data.
 */
@Keep
data class Team(
    val data: DataXXX
)
