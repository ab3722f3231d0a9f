/*
 * Holds one squad player's profile, club, career statistics and nationality as a mutable,
 * Java-serializable record, reusing fixture-response types for metadata and nationality.
 */
package com.example.footballlovers2.models

import androidx.annotation.Keep
import com.example.footballlovers2.models.fixturesResponseNew.MetaDataPlayerFx
import com.example.footballlovers2.models.fixturesResponseNew.PlayerNationalityFx
import java.io.Serializable

@Keep
data class Squad (
    var playerId: Int,
    var playerLogo: String?,
    var isFollowing:Boolean,
    var playerName: String?,
    var jerseyNumbe: Int?,
    var height: Int?,
    var weight : Int?,
    var dataOfBirth: String?,
    var club: String?,
    var clubPhoto: String?,
    var preferFoot: String?,
    var marketValue: String?,
    var matches: Int?,
    var Goals: Int?,
    var assists: Int?,
    var rating: String?,
    var country: String?,
    var metaData: List<MetaDataPlayerFx>?,
    var position: String?,
    var nationality: PlayerNationalityFx?,
    var apiPlayerKey: String? = null
) : Serializable
