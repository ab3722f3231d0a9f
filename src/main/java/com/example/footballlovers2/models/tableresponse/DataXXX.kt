/*
 * Immutable value record for one entity with ids, a founding year, logo path, names, short code,
 * twitter handle and two flags.
 */
package com.example.footballlovers2.models.tableresponse

import androidx.annotation.Keep

@Keep
data class DataXXX(
    val country_id: Int,
    val current_season_id: Int,
    val founded: Int,
    val id: Int,
    val is_placeholder: Boolean,
    val legacy_id: Int,
    val logo_path: String,
    val name: String,
    val national_team: Boolean,
    val short_code: String,
    val twitter: String,
    val venue_id: Int
)
