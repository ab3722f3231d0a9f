/*
 * Timeline type with a required id and name; stat_group is untyped and nullable.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class TypeTimeLineFX(
    val id: Int,
    val name: String,
    val stat_group: Any?
)
