/*
 * Describes a team by key, name, logo and league ids, with shared lists that rank team keys.
 */
package com.example.footballlovers2.database.onboardingdb

import androidx.annotation.Keep

@Keep
data class TeamData(
    val teamKey: String,
    val teamName: String,
    val teamLogo: String,
    val leagueIds: String
){
    companion object {
        // Kolejność priorytetowa teamKeys
        val teamPriority: MutableList<String> = mutableListOf(
            "76", "102", "97",
            "80", "84", "72",
            "88", "141",  "96",
            "92", "371", "536",
            "100", "531", "19",
            "16", "23", "511",
            "22", "159",  "21",
            "164", "3088", "3081",
            "14", "10"
        )
        /**
         * These are the same three keys that lead teamPriority; both lists are mutable companion
         * state shared by every caller.
         */
        val defaultTeamFollowing: MutableList<String> = mutableListOf(
            "76", "102", "97"
        )
    }
}
