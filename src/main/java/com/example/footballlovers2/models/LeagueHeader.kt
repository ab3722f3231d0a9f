/*
 * A league title with an optional flag from a drawable resource or a URL.
 */
package com.example.footballlovers2.models

import androidx.annotation.Keep

@Keep
data class LeagueHeader(
    val title: String,
    val flagDrawableRes: Int? = null, // optional
    val flagUrl: String? = null // optional
)
