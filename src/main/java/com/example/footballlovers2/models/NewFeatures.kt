/*
 * An entry made of an Int image, a title string and a dis string.
 */
package com.example.footballlovers2.models

import androidx.annotation.Keep

@Keep
data class NewFeatures(
    val image: Int,
    val title: String,
    val dis: String,
)
