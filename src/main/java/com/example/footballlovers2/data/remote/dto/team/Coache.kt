/*
 * Nullable coach name, country and age; age is text, not a number.
 */
package com.example.footballlovers2.data.remote.dto.team

import androidx.annotation.Keep

@Keep
data class Coache(
    val coach_age: String?,
    val coach_country: String?,
    val coach_name: String?

)
