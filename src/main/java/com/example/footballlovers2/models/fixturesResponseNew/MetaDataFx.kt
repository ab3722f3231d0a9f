/*
 * Holds one metadata record: an id of any type, a type id and optional values.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class MetaDataFx(
    val id: Any?,
    val type_id: Int?,
    val values: MetaDataValue?
)
