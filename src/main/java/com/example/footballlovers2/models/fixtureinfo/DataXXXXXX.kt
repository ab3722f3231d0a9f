/*
 * Labels a pair of non-null integer values with a type string.
 */
package com.example.footballlovers2.models.fixtureinfo

import androidx.annotation.Keep

@Keep
data class DataXXXXXX(
    val type: String,
    val value1: Int,
    val value2: Int
)
