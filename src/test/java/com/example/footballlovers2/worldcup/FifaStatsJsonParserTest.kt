/*
 * Plain JUnit tests of FifaStatsJsonParser's two steps: parse turns a JSON string into a model or
 * null, and categoriesForTab picks and orders the categories for the PLAYER or TEAM tab. The
 * shared json document holds one case for each filtering rule: a team category, a player category
 * with four tied entries, a title and a subtitle naming a brand, an empty StatList and a missing
 * StatList.
 */
package com.example.footballlovers2.worldcup

import com.example.footballlovers2.models.fifa.FifaStatsTab
import com.example.footballlovers2.utils.FifaStatsJsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** FifaStatsJsonParser: what it accepts, and which categories each stats tab shows. */
class FifaStatsJsonParserTest {

    private fun entry(name: String, rank: Int, value: Double) =
        """{"ParticipantName":"$name","ParticiantId":${rank + 10},"TeamId":6706,"StatValue":$value,"Rank":$rank}"""

    /**
     * List position runs against Order (the first entry has Order 3), so the expected result can
     * only come from sorting by Order: goals (1) before goal_assist (2), with rating (0) dropped.
     */
    private val json = """
        {"LeagueName":"World Cup","TopLists":[
          {"StatName":"goals_team_match","Title":"Team goals","Order":3,"StatList":[${entry("France", 1, 16.0)}]},
          {"StatName":"goal_assist","Title":"Assists","Order":2,"StatList":[${entry("Kane", 3, 3.0)},${entry("Messi", 1, 3.0)},${entry("Griezmann", 2, 3.0)},${entry("Fernandes", 4, 3.0)}]},
          {"StatName":"goals","Title":"Top scorer","Order":1,"StatList":[${entry("Mbappe", 1, 8.0)}]},
          {"StatName":"rating","Title":"FotMob rating","Order":0,"StatList":[${entry("Messi", 1, 8.1)}]},
          {"StatName":"saves","Title":"Saves","Subtitle":"by FOTMOB","Order":4,"StatList":[${entry("Bono", 1, 12.0)}]},
          {"StatName":"clean_sheet","Title":"Clean sheets","Order":5,"StatList":[]},
          {"StatName":"yellow_card","Title":"Yellow cards","Order":6}
        ]}
    """.trimIndent()

    @Test
    fun blankOrBrokenJsonParsesToNothing() {
        assertNull(FifaStatsJsonParser.parse(null))
        assertNull(FifaStatsJsonParser.parse(""))
        assertNull(FifaStatsJsonParser.parse("   "))
        // Null, empty, blank and truncated input all give null rather than throwing.
        assertNull(FifaStatsJsonParser.parse("{\"TopLists\":[{"))
        assertEquals(emptyList<Any>(), FifaStatsJsonParser.categoriesForTab(null, FifaStatsTab.PLAYER))
        // Both a null model and a document without TopLists give an empty list for either tab.
        assertEquals(emptyList<Any>(), FifaStatsJsonParser.categoriesForTab(FifaStatsJsonParser.parse("{}"), FifaStatsTab.TEAM))
    }

    @Test
    fun thePlayerTabShowsPlayerCategoriesInOrderWithTheirTopThree() {
        val categories = FifaStatsJsonParser.categoriesForTab(FifaStatsJsonParser.parse(json), FifaStatsTab.PLAYER)
        // team categories, brand-mentioning ones and empty ones are left out; the rest follow Order
        assertEquals(listOf("goals", "goal_assist"), categories.map { it.statName })
        // All four entries tie on StatValue 3.0, so the order comes from Rank 1, 2, 3, and the
        // rank 4 entry is cut to keep three.
        assertEquals(listOf("Messi", "Griezmann", "Kane"), categories[1].statList!!.map { it.participantName })
        assertEquals(11L, categories[1].statList!![0].participantId)
    }

    @Test
    fun theTeamTabShowsOnlyTeamCategories() {
        val categories = FifaStatsJsonParser.categoriesForTab(FifaStatsJsonParser.parse(json), FifaStatsTab.TEAM)
        assertEquals(listOf("goals_team_match"), categories.map { it.statName })
        // The zero delta demands the exact value 16.0 from the single team entry.
        assertEquals(16.0, categories.single().statList!!.single().statValue, 0.0)
    }
}
