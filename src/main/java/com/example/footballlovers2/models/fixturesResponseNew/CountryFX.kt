/*
 * Holds a country's id, name and FIFA name; only id is non-null.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class CountryFX(
    val id: Long,
    val name: String?,
    val fifa_name: String?
)
