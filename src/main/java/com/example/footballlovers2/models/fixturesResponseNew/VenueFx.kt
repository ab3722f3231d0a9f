/*
 * Holds one venue's details; id is required and every other field is nullable.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

/**
 * Fields typed Any?, such as zipcode and the coordinates, accept a value of any type.
 */
@Keep
data class VenueFx(
    val id: Int,
    val country_id: Int?,
    val city_id: Int?,
    val name: String?,
    val address: String?,
    val zipcode: Any?,
    val latitude: Any?,
    val longitude: Any?,
    val capacity: Any?,
    val image_path: String?,
    val city_name: String?,
    val surface: String?,
    val national_team: Boolean?
)
