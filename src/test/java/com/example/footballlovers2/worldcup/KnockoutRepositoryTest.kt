/*
 * Robolectric tests of the repository that KnockoutRepositoryProvider builds from the app asset or
 * from a JSON string. The asset loads with the four stages 1/8, 1/4, 1/2 and final, and the
 * repository's bracket methods work on it. Blank text, JSON null, no rounds, an empty rounds list,
 * truncated JSON and a missing asset each throw their own exception type.
 */
package com.example.footballlovers2.worldcup

import com.example.footballlovers2.knockout.data.repository.KnockoutRepositoryProvider
import com.google.gson.JsonSyntaxException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The knockout repository reads the shipped asset; a malformed or empty knockout JSON is rejected by its parser. */
@RunWith(RobolectricTestRunner::class)
class KnockoutRepositoryTest {

    @Test
    fun theShippedAssetLoadsAsAFullBracket() {
        val repository = KnockoutRepositoryProvider.fromAsset(RuntimeEnvironment.getApplication())
        val response = repository.loadKnockout()
        assertEquals(listOf("1/8", "1/4", "1/2", "final"), response.rounds!!.map { it.stage })
        val (left, right) = repository.buildBracketSides(response)
        assertEquals(3, left.rounds.size)
        assertEquals(3, right.rounds.size)
        assertEquals("Argentina", response.rounds!!.last().matchups.single().homeTeam)
        assertNotNull(repository.finalRound(response))
        // Although rounds holds no bronze stage, bronzeRound still yields a match, with CRO at
        // home.
        assertEquals("CRO", repository.bronzeRound(response)!!.matches.single().homeTeam)
    }

    @Test
    fun emptyOrMalformedJsonIsRejected() {
        // Blank text is rejected with IllegalArgumentException before any parsing.
        assertThrows(IllegalArgumentException::class.java) { KnockoutRepositoryProvider.fromJson("").loadKnockout() }
        assertThrows(IllegalArgumentException::class.java) { KnockoutRepositoryProvider.fromJson("  \n ").loadKnockout() }
        // Text that parses but gives null, no rounds or an empty rounds list ends in
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { KnockoutRepositoryProvider.fromJson("null").loadKnockout() }
        assertThrows(IllegalStateException::class.java) { KnockoutRepositoryProvider.fromJson("{}").loadKnockout() }
        assertThrows(IllegalStateException::class.java) { KnockoutRepositoryProvider.fromJson("{\"rounds\":[]}").loadKnockout() }
        // Truncated JSON surfaces as Gson's JsonSyntaxException, and a missing asset name as
        // IOException.
        assertThrows(JsonSyntaxException::class.java) { KnockoutRepositoryProvider.fromJson("{\"rounds\":[{").loadKnockout() }
        assertThrows(java.io.IOException::class.java) {
            KnockoutRepositoryProvider.fromAsset(RuntimeEnvironment.getApplication(), "missing.json").loadKnockout()
        }
    }
}
