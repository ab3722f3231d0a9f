/*
 * Wraps a non-null list of AllNews items; that list may still be empty.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class NewsResponse(
    val data: List<AllNews>
)
