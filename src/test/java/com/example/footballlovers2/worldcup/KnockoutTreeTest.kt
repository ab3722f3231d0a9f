/*
 * Robolectric test of KnockoutMapper.toBracket on the shipped asset. The tree holds five stages,
 * bronze included. A team's path is every tie in which it plays home or away, and
 * BracketUtils.findChampion returns the team that won the final.
 */
package com.example.footballlovers2.worldcup

import com.example.footballlovers2.knockout.data.repository.KnockoutRepositoryProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BracketUtils
import unnamed.KnockoutMapper

/** The knockout tree that a team's journey and the champion are read from, on the shipped bracket. */
@RunWith(RobolectricTestRunner::class)
class KnockoutTreeTest {

    @Test
    fun aTeamsJourneyFollowsItsTiesToTheFinal() {
        val response = KnockoutRepositoryProvider.fromJson(java.io.File("src/main/assets/knockoutdata.json").readText()).loadKnockout()
        val bracket = KnockoutMapper.toBracket(response)
        assertEquals(listOf("1/8", "1/4", "1/2", "bronze", "final"), bracket.rounds.map { it.name })
        val argentina = 6706L
        // Pairs each tie that involves 6706 with its round name, keeping round order; the team
        // plays no bronze tie, so its path skips that stage.
        val ties = bracket.rounds.flatMap { round -> round.ties.filter { it.homeId == argentina || it.awayId == argentina }.map { round.name to it } }
        assertEquals(listOf("1/8", "1/4", "1/2", "final"), ties.map { it.first })
        assertTrue(ties.all { it.second.winnerId == argentina })
        // The champion's teamId must equal the id that won every tie along the path.
        assertEquals(argentina, BracketUtils.findChampion(bracket)!!.teamId)
    }
}
