package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class LocalTeamFx(
    val id: Int,                            // Team ID
    val sport_id: Int?,                     // Sport ID associated with the team (nullable)
    val country_id: Int?,                   // Country ID (nullable)
    val venue_id:Int?,
    val gender: String?,
    val name: String?,                      // Name of the team (nullable)
    val short_code: String?,                // Short code for the team (nullable)
    val image_path: String?,
    val founded:String?,
    val type:String?,
    val placeholder: Boolean?,
    val last_played_at: String?,            // Last time the team played (nullable)
    val meta: MetaFx                       // Metadata
)
