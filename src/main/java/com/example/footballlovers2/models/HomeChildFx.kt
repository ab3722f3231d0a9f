/*
 * Holds one fixture: both teams and their ids, scores, league, season, state and timing, mostly as
 * mutable properties.
 */
package com.example.footballlovers2.models

import androidx.annotation.Keep
import com.example.footballlovers2.models.fixturesResponseNew.LocalTeamFx
import com.example.footballlovers2.models.fixturesResponseNew.ScoresFx
import com.example.footballlovers2.models.fixturesResponseNew.StateFx

/**
 * Properties without defaults, such as localteam and timeStamp, must be given at construction;
 * both teams share the LocalTeamFx type.
 */
@Keep
data class HomeChildFx(
    var id: String = "",
    var description: String = "",
    var localteam: LocalTeamFx?,
    var localteam_id: Int?,
    var visitorteam: LocalTeamFx?,
    var visitorteam_id: Int?,
    val scores: List<ScoresFx>?,
    var isAlarm: Boolean = false,
    var leagueId: String = "",
    var startTime: String = "",
    var liveMinutes: String = "",//compitation time
    var timeStamp: String?,
    var leagueName:String?,
    var state:StateFx?,
    var season_id:Int?,
    var leagueLogo: String? = null

)
