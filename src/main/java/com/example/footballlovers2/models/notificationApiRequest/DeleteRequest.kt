/*
 * Carries three id lists for leagues, teams and fixtures, sent together.
 */
package com.example.footballlovers2.models.notificationApiRequest

import androidx.annotation.Keep

@Keep
data class DeleteRequest(
    val league_id:List<Int>,
    val team_id:List<Int>,
    val fixture_id:List<Int>
)
