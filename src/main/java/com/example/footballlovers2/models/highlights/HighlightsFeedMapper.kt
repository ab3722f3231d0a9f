/*
 * Filters and orders highlight feed items. filterByLeague drops generic category labels using
 * isLeagueAllowed, and sortByNewest orders items by the publish time that parsePublishedMillis
 * reads.
 */
package com.example.footballlovers2.models.highlights

import java.text.SimpleDateFormat
import java.util.Locale

object HighlightsFeedMapper {

    private val excludedCategories = setOf(
        "Mixed", "Trending", "Other", "General", "Uncategorized",
    )

    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)

    /**
     * A null or blank league passes. Otherwise " mixed " is trimmed, matches "Mixed" ignoring
     * case, and is rejected.
     */
    fun isLeagueAllowed(league: String?): Boolean {
        val candidate = league?.trim().orEmpty()
        if (candidate.isBlank()) return true
        return excludedCategories.none { it.equals(candidate, ignoreCase = true) }
    }

    fun filterByLeague(list: List<HighlightFeedItem>): ArrayList<HighlightFeedItem> {
        val result = ArrayList<HighlightFeedItem>()
        for (item in list) {
            if (isLeagueAllowed(item.league)) result.add(item)
        }
        return result
    }

    /**
     * Missing, blank or unparseable timestamps all give 0. The regex turns "+0530" into "+05:30",
     * and a trailing "Z" passes through unchanged.
     */
    fun parsePublishedMillis(item: HighlightFeedItem): Long {
        val raw = item.published_at.orEmpty()
        if (raw.isBlank()) return 0L
        return try {
            // Turn a "+hhmm" offset into "+hh:mm" so the pattern's XXX can parse it
            val normalized = raw.replace(Regex("(\\+|\\-)(\\d{2})(\\d{2})$"), "$1$2:$3")
            dateFormat.parse(normalized)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Items that score 0 sink to the end, and ties keep their input order because the sort is
     * stable.
     */
    fun sortByNewest(list: List<HighlightFeedItem>): List<HighlightFeedItem> =
        list.sortedByDescending { parsePublishedMillis(it) }

}
