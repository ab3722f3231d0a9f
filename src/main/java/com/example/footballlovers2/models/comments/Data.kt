/*
 * Describes one match: team, league, season, stage, venue and referee ids plus nested scores,
 * time, weather, formations and comments. Every field is nullable, so readers must handle null for
 * each.
 */
package com.example.footballlovers2.models.comments

import androidx.annotation.Keep

/**
 * Keep stops minification from removing or renaming this class and its members, whose property
 * names match the snake_case keys.
 */
@Keep
data class Data(
    val aggregate_id: Any?,

    val assistants: Assistants?,

    val attendance: Any?,

    val coaches: Coaches?,

    val colors: Colors?,

    val commentaries: Boolean?,

    val comments: Comments?,

    val deleted: Boolean?,

    val details: Any?,

    val formations: Formations?,

    val group_id: Any?,

    val id: Int?,

    val is_placeholder: Boolean?,

    val league_id: Int?,

    val leg: String?,

    val localteam_id: Int?,

    val neutral_venue: Boolean?,

    val pitch: String?,

    val referee_id: Int?,

    val round_id: Int?,

    val scores: Scores?,

    val season_id: Int?,

    val stage_id: Int?,

    val standings: Standings?,

    val time: Time?,

    val venue_id: Int?,

    val visitorteam_id: Int?,

    val weather_report: WeatherReport?,

    val winner_team_id: Any?,

    val winning_odds_calculated: Boolean?
)
