/*
 * Holds one stored prediction per fixture id, matching the two columns of pollData.
 */
package com.example.footballlovers2.database.appdb

import androidx.annotation.Keep

@Keep
data class PollData(
    var fixtureId:Int,
    var prediction: String,
)
