package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

// Detailed line-up / players info
@Keep
data class LineUpsInfoFx(
    val id: Long,                            // ID of the lineup info
    val sport_id:Int?,
    val fixture_id:Int?,
    val player_id:Int?,
    val team_id:Int?,
    val position_id:Int?,
    val formation_field:String?,
    val type_id:Int?,
    val formation_position:Int?,
    val player_name:String?,
    val jersey_number:Int?,

    val player: PlayerInfoFx?,               // Details of the player

    val api_player_key: String? = null       // Player's API key (if provided)

)
