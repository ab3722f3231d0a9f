package com.example.footballlovers2.utils

import com.example.footballlovers2.models.fifa.FifaStatCategory
import com.example.footballlovers2.models.fifa.FifaStatEntry
import com.example.footballlovers2.models.fifa.FifaWorldCupTeamMap
import java.util.Locale
import kotlin.math.pow

/**
 * Formatters for FIFA stat values and the image URLs shown next to them.
 */
object FifaStatsDisplay {

    private const val PLAYER_IMAGE_URL = "https://images.fotmob.com/image_resources/playerimages/%d.png"

    /**
     * Format a numeric stat value according to its declared `statFormat` / `statDecimals`:
     *  - `percent`  → '%'-suffixed value to the requested decimals
     *  - `fraction` → same rounding as the percent path, without the suffix
     *  - otherwise  → bare rounded value
     */
    fun formatStatValue(value: Double, format: String?, decimals: Int): String {
        // Negative decimals are clamped to 0 and take the whole-number path.
        val safeDecimals = if (decimals < 0) 0 else decimals
        return when (format) {
            "percent" -> "${formatNumber(value, safeDecimals)}%"
            "fraction" -> formatNumber(value, safeDecimals)
            else -> formatNumber(value, safeDecimals)
        }
    }

    fun formattedValue(category: FifaStatCategory, entry: FifaStatEntry): String =
        formatStatValue(entry.statValue, category.statFormat, category.statDecimals)

    /** FotMob CDN URL for a player headshot. Returns null when participantId is missing. */
    fun playerImageUrl(entry: FifaStatEntry): String? {
        // Zero or negative ids count as missing and give null.
        val id = entry.participantId
        if (id <= 0) return null
        return PLAYER_IMAGE_URL.format(id)
    }

    fun teamFlagUrl(entry: FifaStatEntry): String? {
        // Null when the team cannot be resolved or has no image path.
        val mapping = FifaWorldCupTeamMap.resolve(entry.teamId, entry.participantName)
        return mapping?.imagePath
    }

    private fun formatNumber(value: Double, decimals: Int): String {
        return if (decimals == 0) {
            // Round half-to-even to a whole number: 2.7 gives "3".
            Math.rint(value).toLong().toString()
        } else {
            // Round half-to-even to the requested decimals before formatting.
            val factor = 10.0.pow(decimals.toDouble())
            // E.g. 0.125 with 2 decimals: 12.5 rounds to the even 12, giving "0.12". Locale.US
            // keeps '.' as the separator on any device locale.
            val rounded = Math.rint(value * factor) / factor
            "%.${decimals}f".format(Locale.US, rounded)
        }
    }
}
