/*
 * JUnit tests of KnockoutBracketMapper. They run on the shipped knockoutdata.json, read straight
 * from src/main/assets, and on single hand-built ties. buildBracketSides splits the side rounds
 * into left and right halves, and finalRound and bronzeRound each yield one-match rounds.
 * buildVerticalRounds lists every stage in order. Time zone and locale are set to UTC and US
 * before each test and restored after, since the expected date labels hold only under those
 * defaults.
 */
package com.example.footballlovers2.worldcup

import com.example.footballlovers2.knockout.data.dto.KnockoutResponse
import com.example.footballlovers2.knockout.data.dto.KnockoutRound
import com.example.footballlovers2.knockout.data.dto.MatchResult
import com.example.footballlovers2.knockout.data.dto.Matchup
import com.example.footballlovers2.knockout.data.mapper.KnockoutBracketMapper
import com.example.footballlovers2.knockout.domain.model.MatchBadge
import com.example.footballlovers2.knockout.domain.model.StadiumHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.File
import java.util.Locale
import java.util.TimeZone

/** KnockoutBracketMapper on the shipped 2022 bracket and on the edge cases of one tie. */
class KnockoutBracketMapperTest {
    private val mapper = KnockoutBracketMapper()
    private lateinit var zone: TimeZone
    private lateinit var locale: Locale

    /**
     * The previous defaults are kept so restore can put them back for later tests in the same JVM.
     */
    @Before
    fun pinZoneAndLocale() {
        zone = TimeZone.getDefault()
        locale = Locale.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.US)
    }

    @After
    fun restore() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    /**
     * The relative path resolves against the test's working directory.
     */
    private fun shipped(): KnockoutResponse =
        com.google.gson.Gson().fromJson(File("src/main/assets/knockoutdata.json").readText(), KnockoutResponse::class.java)

    @Test
    fun theShippedBracketSplitsIntoItsTwoHalves() {
        // Each half gets four round-of-16 ties, two quarter-finals and one semi-final, in that
        // column order.
        val (left, right) = mapper.buildBracketSides(shipped())
        assertEquals(listOf("Round of 16", "Quarter-finals", "Semi-finals"), left.rounds.map { it.stageLabel })
        // stage keeps the raw code while stageLabel, checked on the left, carries the readable
        // name.
        assertEquals(listOf("1/8", "1/4", "1/2"), right.rounds.map { it.stage })
        assertEquals(
            listOf("NED-USA", "ARG-AUS", "JPN-CRO", "BRA-KOR"),
            left.rounds[0].matches.map { "${it.homeTeam}-${it.awayTeam}" }
        )
        assertEquals(
            listOf("ENG-SEN", "FRA-POL", "MAR-ESP", "POR-SUI"),
            right.rounds[0].matches.map { "${it.homeTeam}-${it.awayTeam}" }
        )
        assertEquals(listOf("NED-ARG", "CRO-BRA"), left.rounds[1].matches.map { "${it.homeTeam}-${it.awayTeam}" })
        assertEquals(listOf("ARG-CRO"), left.rounds[2].matches.map { "${it.homeTeam}-${it.awayTeam}" })
        assertEquals(listOf("FRA-MAR"), right.rounds[2].matches.map { "${it.homeTeam}-${it.awayTeam}" })
    }

    @Test
    fun theFinalAndTheBronzeMatchComeFromTheirOwnLists() {
        val response = shipped()
        val final = mapper.finalRound(response)!!.matches.single()
        assertEquals("ARG", final.homeTeam)
        // Scores are strings, so the level score is read as "3" on both sides.
        assertEquals("3", final.homeScore)
        assertEquals("3", final.awayScore)
        // level after extra time: the winner id decides
        assertTrue(final.homeWinner)
        assertFalse(final.awayWinner)
        assertTrue(final.isFinished)
        assertEquals(MatchBadge.FINAL, final.badge)
        assertEquals("Lusail Stadium", final.stadiumName)
        // Under UTC and US the one kickoff gives three forms: day, month and time, an upper-case
        // weekday label and a time label.
        assertEquals("18 Dec, 15:00", final.matchDate)
        assertEquals("SUN, 18 DEC", final.matchDateLabel)
        assertEquals("15:00", final.matchTimeLabel)

        val bronze = mapper.bronzeRound(response)!!.matches.single()
        assertEquals("3rd place play-off", bronze.stageLabel)
        assertEquals(MatchBadge.BRONZE, bronze.badge)
        assertTrue(bronze.homeWinner)
        // a host outside the 2026 hosts (USA, Mexico, Canada)
        assertEquals(StadiumHost.UNKNOWN, bronze.stadiumHost)

        assertEquals(
            listOf("1/8", "1/4", "1/2", "bronze", "final"),
            mapper.buildVerticalRounds(response).map { it.stage }
        )
    }

    @Test
    fun flagsComeFromTheTeamMapByTableId() {
        val first = mapper.buildBracketSides(shipped()).first.rounds[0].matches[0]
        assertEquals("https://apiv3.apifootball.com/badges/10_netherlands.jpg", first.homeFlagUrl)
        // Flag URLs are looked up by team id, and homeTeamId comes through as a Long.
        assertEquals("https://apiv3.apifootball.com/badges/523_united-states.jpg", first.awayFlagUrl)
        assertEquals(6708L, first.homeTeamId)
        assertFalse(first.homeTeamTbd)
    }

    /**
     * Wraps one matchup in a response whose only round is a final, and returns the single match
     * that finalRound gives; the edge-case tests below use it.
     */
    private fun single(matchup: Matchup) =
        mapper.finalRound(KnockoutResponse(rounds = listOf(KnockoutRound(2, "final", listOf(matchup)))))!!.matches.single()

    @Test
    fun aTieNotYetPlayedShowsDashesAndATbdSlotHasNoFlag() {
        // A 0-0 result with no started or finished flag shows dashes and no winner. The tbdTeam2
        // slot gets no flag, and a venue in New Jersey maps to StadiumHost.USA.
        val match = single(
            Matchup(
                homeTeamId = 6706, awayTeamId = 0, drawOrder = 1, stage = "final", homeTeam = "Argentina",
                awayTeam = "TBD", tbdTeam2 = true,
                matches = listOf(MatchResult(homeScore = 0, awayScore = 0, matchDate = "2026-07-19T19:00:00Z",
                    venueInfo = com.example.footballlovers2.knockout.data.dto.VenueInfo("MetLife Stadium", "New Jersey", null)))
            )
        )
        assertEquals("-", match.homeScore)
        assertEquals("-", match.awayScore)
        assertFalse(match.isFinished)
        assertFalse(match.homeWinner || match.awayWinner)
        assertTrue(match.awayTeamTbd)
        assertNull(match.awayFlagUrl)
        assertEquals(StadiumHost.USA, match.stadiumHost)
    }

    @Test
    fun aFinishedLevelTieWithoutAWinnerIdIsNotReportedFinished() {
        // A 1-1 result marked finished but with no winner id is still reported unfinished, though
        // its scores are shown as digits.
        val match = single(
            Matchup(
                homeTeamId = 1, awayTeamId = 2, drawOrder = 1, stage = "final", homeTeam = "A", awayTeam = "B",
                matches = listOf(MatchResult(homeScore = 1, awayScore = 1, started = true, finished = true))
            )
        )
        assertEquals("1", match.homeScore)
        assertFalse(match.isFinished)

        // The scores given to Matchup are replaced by copy; the 0-2 MatchResult alone makes the
        // away side the winner and the tie finished.
        val won = single(
            Matchup(
                homeTeamId = 1, awayTeamId = 2, drawOrder = 1, stage = "final", homeTeam = "A", awayTeam = "B",
                homeScore = 0, awayScore = 2
            ).copy(matches = listOf(MatchResult(homeScore = 0, awayScore = 2, finished = true)))
        )
        assertTrue(won.awayWinner)
        assertTrue(won.isFinished)
        // an unparsable date leaves the labels empty and shows its first ten characters
        val odd = single(
            Matchup(1, 2, 1, "final", "A", "B", matches = listOf(MatchResult(0, 0, matchDate = "2026-07-19T19:00:00+02:00")))
        )
        assertEquals("2026-07-19", odd.matchDate)
        assertEquals("", odd.matchDateLabel)
    }

    @Test
    fun noSideRoundsGiveTwoEmptySides() {
        // A lone final is not a side round, so both sides are empty; with no bronze round,
        // bronzeRound gives null.
        val response = KnockoutResponse(rounds = listOf(KnockoutRound(2, "final", emptyList())))
        val (left, right) = mapper.buildBracketSides(response)
        assertTrue(left.rounds.isEmpty() && right.rounds.isEmpty())
        assertNull(mapper.bronzeRound(response))
    }
}
