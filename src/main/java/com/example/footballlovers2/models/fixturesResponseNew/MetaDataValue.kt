/*
 * Holds three nullable strings; @Keep stops a code shrinker from removing or renaming the class.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class MetaDataValue(
    val participant: String?,
    val kit: String?,
    val location: String?
)
