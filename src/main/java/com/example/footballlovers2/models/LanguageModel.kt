/*
 * Pairs a language's display name with its code; both are required.
 */
package com.example.footballlovers2.models

import androidx.annotation.Keep

@Keep
data class LanguageModel(
    val displayName: String,
    val languageCode: String
)
