package com.example.footballlovers2.ui.fifa_world_cup_detail

import com.example.footballlovers2.models.fifa.FifaStatsTab
import com.example.footballlovers2.utils.FifaStatsJsonParser
import unnamed.FifaStatsPair

/** Splits the stats JSON (the remote fifa_playerstats) into the player tab's and the team tab's categories. */
object FifaStatsRepository {
    fun loadStats(json: String?): FifaStatsPair {
        val response = FifaStatsJsonParser.parse(json)
        // The player categories come first and the team categories second.
        return FifaStatsPair(
            FifaStatsJsonParser.categoriesForTab(response, FifaStatsTab.PLAYER),
            FifaStatsJsonParser.categoriesForTab(response, FifaStatsTab.TEAM)
        )
    }
}
