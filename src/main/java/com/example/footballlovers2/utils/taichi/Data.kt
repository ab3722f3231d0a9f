/*
 * Holds a base string and double rates keyed by string.
 */
package com.example.footballlovers2.utils.taichi

import androidx.annotation.Keep

@Keep data class Data (
    val base: String,
    val rates: Map<String, Double>
)
