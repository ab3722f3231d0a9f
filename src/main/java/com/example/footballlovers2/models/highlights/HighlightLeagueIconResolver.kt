package com.example.footballlovers2.models.highlights

import androidx.annotation.DrawableRes

object HighlightLeagueIconResolver {
    data class LeagueIcon(
        @DrawableRes val drawableRes: Int?,
        val imageUrl: String?
    )

    /**
     * The icon of a top league, matched by its trimmed name ignoring case: its bundled drawable or
     * its logo URL. An unknown league, or one with neither a drawable nor a non-blank URL, gives
     * the empty icon (both null).
     */
    fun resolve(leagueName: String?): LeagueIcon {
        val name = leagueName?.trim().orEmpty()
        val entry = HighlightTopLeagues.topLeagues.firstOrNull { it.apiName.equals(name, ignoreCase = true) }
            ?: return LeagueIcon(null, null)
        if (entry.logoDrawableRes == null && entry.sportMonksLogoUrl.isNullOrBlank()) return LeagueIcon(null, null)
        return LeagueIcon(entry.logoDrawableRes, entry.sportMonksLogoUrl)
    }
}
