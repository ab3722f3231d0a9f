/*
 * Holds a player's profile in fields that are all nullable, so a missing value stays null. Ids are
 * integers, while height and weight are kept as strings.
 */
package com.example.footballlovers2.models.fixtureinfo

import androidx.annotation.Keep

@Keep
data class PlayerProfile(
    val birthcountry: String?,
    val birthdate: String?,
    val birthplace: String?,
    val common_name: String?,
    val country_id: Int?,
    val display_name: String?,
    val firstname: String?,
    val fullname: String?,
    val height: String?,
    val image_path: String?,
    val lastname: String?,
    val nationality: String?,
    val player_id: Int?,
    val position_id: Int?,
    val team_id: Int?,
    val weight: String?
)
