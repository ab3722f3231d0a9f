/*
 * Lists the leagues that count as top leagues for highlights, each with a display name and one
 * logo source. The ordered topLeagues list holds the entries, and topLeagueNames derives a
 * lowercased set of their names for case-insensitive membership tests.
 */
package com.example.footballlovers2.models.highlights

import androidx.annotation.DrawableRes
import com.soccer.football.livescores.news.R

/** League names and logos for the top leagues shown in highlights. */
object HighlightTopLeagues {

    /**
     * Each entry shown sets exactly one logo field, either a remote image URL or a bundled
     * drawable resource, so callers must check both.
     */
    data class Entry(
        val apiName: String,
        val sportMonksLogoUrl: String?,
        @DrawableRes val logoDrawableRes: Int?,
    )

    val topLeagues = listOf(
        Entry(
            apiName = "World Cup",
            sportMonksLogoUrl = null,
            logoDrawableRes = R.drawable.fifa26_logo,
        ),
        Entry(
            apiName = "Premier League",
            sportMonksLogoUrl = "https://cdn.sportmonks.com/images/soccer/leagues/8/8.png",
            logoDrawableRes = null,
        ),
        Entry(
            apiName = "Champions League",
            sportMonksLogoUrl = "https://cdn.sportmonks.com/images/soccer/leagues/2.png",
            logoDrawableRes = null,
        ),
        Entry(
            apiName = "La Liga",
            sportMonksLogoUrl = "https://cdn.sportmonks.com/images/soccer/leagues/20/564.png",
            logoDrawableRes = null,
        ),
        Entry(
            apiName = "Bundesliga",
            sportMonksLogoUrl = "https://cdn.sportmonks.com/images/soccer/leagues/82.png",
            logoDrawableRes = null,
        ),
        Entry(
            apiName = "Serie A",
            sportMonksLogoUrl = "https://cdn.sportmonks.com/images/soccer/leagues/0/384.png",
            logoDrawableRes = null,
        ),
        Entry(
            apiName = "Ligue 1",
            sportMonksLogoUrl = "https://cdn.sportmonks.com/images/soccer/leagues/13/301.png",
            logoDrawableRes = null,
        ),
    )

    /**
     * Built once from topLeagues, so callers must lowercase a name before looking it up: "Premier
     * League" matches only as "premier league".
     */
    val topLeagueNames: Set<String> = topLeagues.map { it.apiName.lowercase() }.toSet()
}
