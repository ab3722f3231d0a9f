/*
 * Carries one date as an API string and a UI string, plus an optional specifier.
 */
package com.example.footballlovers2.models

import androidx.annotation.Keep

@Keep
data class AppDate(
    var dateForApi: String,
    var dateForUi: String,
    var specifier: String =""
)
