/*
 * Bundles league, team and fixture id lists with notification_key and user; fcm_key may be
 * omitted.
 */
package com.example.footballlovers2.models.notificationApiRequest

import androidx.annotation.Keep

@Keep
data class  FollowUpRequest(
    val league_id:List<Int>,
    val team_id:List<Int>,
    val fixture_id:List<Int>,
    val fcm_key:String="",
    val notification_key:String,
    val user:String
)
