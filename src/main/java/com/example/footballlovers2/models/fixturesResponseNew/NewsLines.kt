/*
 * Holds one news line; it is Serializable, so it can be written to an object stream.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NewsLines(
    val id: Int?,
    val newsitem_id: Any?,
    val text: String?,
    val type: String
) : Serializable
