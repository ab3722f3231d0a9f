/*
 * Holds a league header with id, icon, title and optional country, expanded by default.
 */
package com.example.footballlovers2.models

import androidx.annotation.Keep

@Keep
data class HomeHeader(
    var leagueId: String = "",
    var icon: String = "",
    var title: String = "",
    var isExpanded: Boolean = true,
    var countryName: String? = null,

)
