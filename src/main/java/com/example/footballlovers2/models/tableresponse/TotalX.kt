/*
 * Holds points as an integer and goal difference as a string, not a number.
 */
package com.example.footballlovers2.models.tableresponse

import androidx.annotation.Keep

@Keep
data class TotalX(
    val goal_difference: String,
    val points: Int
)
