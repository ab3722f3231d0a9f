/*
 * Read-only league record with an id, two names and a page URL.
 */
package com.example.footballlovers2.models

import androidx.annotation.Keep

@Keep
data class Data(
    val league_id: Int,
    val localized_name: String,
    val name: String,
    val page_url: String
)
