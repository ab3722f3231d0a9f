/*
 * A participant's placement in one fixture; every field may be null.
 */
package com.example.footballlovers2.models.leagueFixtures

import androidx.annotation.Keep

/**
 * winner is typed Any?, so readers must check its runtime type.
 */
@Keep
data class Meta(
    val location: String?,
    val position: Int?,
    val winner: Any?
)
