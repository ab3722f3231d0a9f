/*
 * Holds a league's details; id, active and image_path are required and the rest are nullable.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class leagueFx(
    val id: Int,
    val sport_id: Int?,
    val country_id: Int?,
    val name: String?,
    val active: Boolean,
    val image_path: String,
    val type: String?
)
