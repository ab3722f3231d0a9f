/*
 * Holds one add-on entry as plain sport, category and name strings.
 */
package com.example.footballlovers2.models.liveWidget

import androidx.annotation.Keep

@Keep
data class AddOn(
    val add_on: String,
    val category: String,
    val sport: String
)
