/*
 * Holds one news item: id, title, type, text lines and league, plus untyped optional fixture and
 * league ids.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Java serialization succeeds only when the nested NewsLines, LeagueNews and any fixture_id or
 * league_id values are serializable too.
 */
@Keep
data class AllNews(
    val id: Int,
    val fixture_id: Any?,
    val league_id: Any?,
    val title: String?,
    val type: String?,
    val lines: List<NewsLines>?,
    val league: LeagueNews?
) : Serializable
