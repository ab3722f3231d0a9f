/*
 * Shot counts as non-null integers: a total, with splits by target, blocking and box position.
 */
package com.example.footballlovers2.models.fixtureinfo

import androidx.annotation.Keep

@Keep
data class ShotsX(
    val blocked: Int,
    val insidebox: Int,
    val offgoal: Int,
    val ongoal: Int,
    val outsidebox: Int,
    val total: Int
)
