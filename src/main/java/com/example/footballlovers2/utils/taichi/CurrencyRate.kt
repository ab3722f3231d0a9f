/*
 * Holds a rate response made of a data payload, a message and a status.
 */
package com.example.footballlovers2.utils.taichi

import androidx.annotation.Keep

@Keep data class CurrencyRate (
    val data: Data,
    val message: Any,
    val status: String
)
