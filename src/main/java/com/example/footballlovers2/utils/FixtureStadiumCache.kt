/*
 * Keeps a process-wide, thread-safe map from fixture id to stadium name, which put fills and get
 * reads.
 */
package com.example.footballlovers2.utils

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory cache: fixture id -> stadium name.
 */
object FixtureStadiumCache {
    private val stadiumByMatchId = ConcurrentHashMap<Int, String>()

    fun put(matchId: Int?, stadium: String?) {
        if (matchId == null) return
        // Names are trimmed and blank ones ignored, so "  " never overwrites a stored name, while
        // a later valid name replaces the earlier one.
        val trimmed = stadium?.trim()?.takeIf { it.isNotBlank() } ?: return
        stadiumByMatchId[matchId] = trimmed
    }

    fun get(matchId: Int?): String? =
        matchId?.let { stadiumByMatchId[it] }
}
