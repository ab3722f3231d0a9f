/*
 * Wraps a list of DataXX entries under a single data property.
 */
package com.example.footballlovers2.models.tableresponse

import androidx.annotation.Keep

@Keep
data class StandingsX(
    val data: List<DataXX>
)
