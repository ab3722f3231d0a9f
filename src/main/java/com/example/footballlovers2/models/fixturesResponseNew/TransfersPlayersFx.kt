/*
 * Player details: several name variants, image path, birth date and gender; id, height and weigth
 * are non-null, the rest nullable.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class TransfersPlayersFx(
    val id: Int,
    val common_name: String?,
    val firstname: String?,
    val lastname: String?,
    val name: String?,
    val display_name: String?,
    val image_path: String?,
    val height: Int,
    val weigth: Int,
    val date_of_birth: String?,
    val gender: String?
)
