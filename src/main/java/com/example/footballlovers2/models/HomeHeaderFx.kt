/*
 * Holds the same header fields as HomeHeader, expanded by default, as a separate type.
 */
package com.example.footballlovers2.models

import androidx.annotation.Keep

@Keep
data class HomeHeaderFx(
    var leagueId: String = "",
    var icon: String = "",
    var title: String = "",
    var isExpanded: Boolean = true,
    var countryName: String? = null,

    )
