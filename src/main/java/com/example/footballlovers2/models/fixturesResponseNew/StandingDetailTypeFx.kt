/*
 * Immutable standing detail type; only id is non-null.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class StandingDetailTypeFx(
    val id : Int,
    val name : String?,
    val developer_name : String?,
)
