/*
 * Holds a player's identity, name forms, image path and body data, with every property nullable so
 * any of them may be absent.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class PlayerTransfer(
    val id: Any?,
    val common_name: String?,
    val first_name: String?,
    val last_name: String?,
    val name: String?,
    val display_name: String?,
    val image_path: String?,
    val height: Int?,
    val weight: Any?,
    val date_of_birth: String?,
    val gender: String?
)
