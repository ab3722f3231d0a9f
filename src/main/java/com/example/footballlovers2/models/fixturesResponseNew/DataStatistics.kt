/*
 * Wraps a single nullable statistic value, kept as text.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class DataStatistics(
    val value: String?
)
