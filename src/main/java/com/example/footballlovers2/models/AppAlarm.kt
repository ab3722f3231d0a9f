/*
 * Holds a date and time as five mutable integer fields, kept intact by code shrinking.
 */
package com.example.footballlovers2.models

import androidx.annotation.Keep

@Keep
data class AppAlarm(
    var year: Int,
    var month: Int,
    var day: Int,
    var hour: Int,
    var minute: Int
)
