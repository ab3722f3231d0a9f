/*
 * A named integer stat with an isFromHome flag; every field is mutable and has a default.
 */
package com.example.footballlovers2.models

import androidx.annotation.Keep

@Keep
data class MyStatsData(
    var statName: String = "",
    var statValue: Int = 0,
    var isFromHome: Boolean = false
)
