/*
 * Holds aggregate team figures. Every field except count is typed Any?, so callers must check the
 * runtime type before use.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class TeamStatsAll(
    val count: Int?,
    val average: Any?,
    val first: Any?,
    val percentage: Any?,
    val overall_percentage: Any?

)
