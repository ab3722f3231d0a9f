/*
 * Turns FIFA stats JSON into a response object with Gson, then narrows its top lists to the
 * categories shown for one tab. categoriesForTab keeps categories whose stat name fits the tab,
 * drops any that mention FotMob in their text fields, and drops empty ones. It then orders what
 * remains and trims each category to its first three sorted entries. A null response gives an
 * empty list.
 */
package com.example.footballlovers2.utils

import com.example.footballlovers2.models.fifa.FifaStatCategory
import com.example.footballlovers2.models.fifa.FifaStatsResponse
import com.example.footballlovers2.models.fifa.FifaStatsTab
import com.google.gson.Gson
import unnamed.SortComparator

object FifaStatsJsonParser {

    private val gson = Gson()

    /**
     * Pure parse — returns `null` when the JSON is unparseable or blank.
     */
    fun parse(json: String?): FifaStatsResponse? {
        if (json.isNullOrBlank()) return null
        // Any exception from Gson, such as one from malformed JSON, becomes null, so callers
        // handle bad input the same way as blank input.
        return try {
            gson.fromJson(json, FifaStatsResponse::class.java)
        } catch (_: Exception) {
            null
        }
    }

    fun categoriesForTab(response: FifaStatsResponse?, tab: FifaStatsTab): List<FifaStatCategory> {
        val topLists = response?.topLists.orEmpty()
        return topLists
            .filter { category -> matchesTab(category.statName, tab) }
            .filterNot(::mentionsFotMob)
            .filter { !it.statList.isNullOrEmpty() }
            .sortedWith(SortComparator(5))
            .map { category ->
                category.copy(
                    statList = category.statList.orEmpty()
                        .sortedWith(SortComparator(6))
                        .take(3)
                )
            }
    }

    private fun matchesTab(statName: String, tab: FifaStatsTab): Boolean {
        // Substring match: any name containing "_team" is a team stat; every other name goes to
        // PLAYER.
        val isTeamStat = statName.contains("_team")
        return when (tab) {
            FifaStatsTab.PLAYER -> !isTeamStat
            FifaStatsTab.TEAM -> isTeamStat
        }
    }

    private fun mentionsFotMob(category: FifaStatCategory): Boolean {
        // listOfNotNull skips missing fields, so a category with a null subtitle is still checked
        // on its other fields. The match ignores case, so "FotMob" is caught.
        return listOfNotNull(
            category.statName,
            category.title,
            category.subtitle,
            category.category
        ).any { value ->
            value.contains("fotmob", ignoreCase = true)
        }
    }
}
