package com.example.footballlovers2

import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import unnamed.ApiClients

/**
 * The stand-in server on loopback answers the app's own FootballApi client, reached through the
 * base-URL setting, and filters fixtures by the requested date.
 */
class StandInServerTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun fixturesByDateHoldOnlyThatDate() = runBlocking {
        val api = ApiClients.footballApi { "stand-in-api-key" }
        val today = LocalDate.now().toString()
        val tomorrow = LocalDate.now().plusDays(1).toString()

        val todays = api.getFixturesByDate(today, today).body()!!
        val tomorrows = api.getFixturesByDate(tomorrow, tomorrow).body()!!

        assertTrue(todays.isNotEmpty())
        assertTrue(tomorrows.isNotEmpty())
        assertTrue(todays.all { it.match_date == today })
        assertTrue(tomorrows.all { it.match_date == tomorrow })
        assertTrue(todays.map { it.match_id }.intersect(tomorrows.map { it.match_id }.toSet()).isEmpty())
        // Today's fixtures include live ones, with their minute as the status.
        assertTrue(todays.any { it.match_live == "1" && it.match_status!!.toInt() > 0 })
    }

    @Test
    fun requestsWithoutTheApiKeyAreRefused() = runBlocking {
        val api = ApiClients.footballApi { "wrong" }
        assertEquals(401, api.getFixturesByDate("2020-01-01", "2020-01-01").code())
    }
}
