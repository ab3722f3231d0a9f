/*
 * Holds a transfer type's id, name and model type, all nullable.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class TypeTranfer(
    val id: Any?,
    val name: String?,
    val model_type: String?
)
