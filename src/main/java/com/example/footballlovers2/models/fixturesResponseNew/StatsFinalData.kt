/*
 * Holds one named statistic with two integer values, and defaults let it be built without
 * arguments.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class StatsFinalData(
    val statName: String="",
    val value1:Int = 0,
    val value2:Int = 0
)
