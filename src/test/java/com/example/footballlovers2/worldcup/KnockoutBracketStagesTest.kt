/*
 * JUnit tests of KnockoutBracketStages, the rules under the bracket columns. sideRounds picks and
 * orders the rounds that stand on the two sides, and splitForSide divides one round's matchups
 * between the halves. stageLabel names a stage. Test rounds come from round(), whose matchups take
 * the stage code and the draw orders passed in.
 */
package com.example.footballlovers2.worldcup

import com.example.footballlovers2.knockout.data.dto.KnockoutResponse
import com.example.footballlovers2.knockout.data.dto.KnockoutRound
import com.example.footballlovers2.knockout.data.dto.Matchup
import com.example.footballlovers2.knockout.data.mapper.KnockoutBracketStages
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the bracket's columns rest on: which rounds go on the sides, their order, the split of a round between the two halves, and the stage labels. */
class KnockoutBracketStagesTest {

    /**
     * Ids derive from the draw order, home equal to it and away 100 more, so each matchup is
     * distinct.
     */
    private fun matchup(order: Int, stage: String = "1/8") =
        Matchup(homeTeamId = order.toLong(), awayTeamId = 100L + order, drawOrder = order, stage = stage, homeTeam = "H$order", awayTeam = "A$order")

    private fun round(stage: String, count: Int, vararg orders: Int) =
        KnockoutRound(participantCount = count, stage = stage, matchups = orders.map { matchup(it, stage) })

    @Test
    fun sideRoundsLeaveOutTheCentreStagesAndRunFromMostToFewestParticipants() {
        val response = KnockoutResponse(
            rounds = listOf(
                round("final", 2, 1),
                round("1/2", 4, 1, 2),
                round("1/8", 16, 1, 2, 3, 4, 5, 6, 7, 8),
                round("1/4", 8, 1, 2, 3, 4),
                round("bronze", 2, 1)
            )
        )
        // final and bronze are dropped; the rest sort by participantCount descending, 16, 8, 4,
        // whatever their list order.
        assertEquals(listOf("1/8", "1/4", "1/2"), KnockoutBracketStages.sideRounds(response).map { it.stage })
    }

    @Test
    fun equalParticipantCountsFollowTheKnownStageOrderThenTheListOrder() {
        val response = KnockoutResponse(
            rounds = listOf(round("custom", 8, 1), round("1/2", 8, 1), round("1/4", 8, 1))
        )
        // All three count 8, so known stages decide, 1/4 before 1/2, and the unknown custom goes
        // last though listed first; null rounds give an empty list.
        assertEquals(listOf("1/4", "1/2", "custom"), KnockoutBracketStages.sideRounds(response).map { it.stage })
        assertEquals(emptyList<KnockoutRound>(), KnockoutBracketStages.sideRounds(KnockoutResponse(rounds = null)))
    }

    @Test
    fun aRoundSplitsInDrawOrderWithTheExtraMatchupOnTheRight() {
        // Draw orders arrive shuffled; splitForSide sorts them and gives the first half to the
        // left.
        val even = round("1/8", 16, 8, 3, 1, 6, 2, 4, 7, 5)
        assertEquals(listOf(1, 2, 3, 4), KnockoutBracketStages.splitForSide(even, isLeftSide = true).map { it.drawOrder })
        assertEquals(listOf(5, 6, 7, 8), KnockoutBracketStages.splitForSide(even, isLeftSide = false).map { it.drawOrder })

        val odd = round("1/4", 10, 1, 2, 3, 4, 5)
        // With 5 matchups the left half gets 5 / 2 = 2 and the right the other 3.
        assertEquals(2, KnockoutBracketStages.splitForSide(odd, isLeftSide = true).size)
        assertEquals(3, KnockoutBracketStages.splitForSide(odd, isLeftSide = false).size)

        // a final's single matchup goes to the right half
        val single = round("1/2", 2, 1)
        // One matchup: 1 / 2 = 0 for the left, the single one on the right.
        assertEquals(0, KnockoutBracketStages.splitForSide(single, isLeftSide = true).size)
        assertEquals(1, KnockoutBracketStages.splitForSide(single, isLeftSide = false).size)
    }

    @Test
    fun matchupsWithoutAPositiveDrawOrderAreUsedOnlyWhenNoneHasOne() {
        // Only 1 and 2 are positive, so 0 and −1 are dropped, and the split is one each.
        val mixed = round("1/4", 8, 0, 2, -1, 1)
        assertEquals(listOf(1), KnockoutBracketStages.splitForSide(mixed, true).map { it.drawOrder })
        assertEquals(listOf(2), KnockoutBracketStages.splitForSide(mixed, false).map { it.drawOrder })

        val undrawn = round("1/4", 8, 0, -3, 0, -1)
        // None is positive, so all four are used, sorted to −3, −1, 0, 0 and split two and two; a
        // round with no matchups gives nothing.
        assertEquals(listOf(-3, -1), KnockoutBracketStages.splitForSide(undrawn, true).map { it.drawOrder })
        assertEquals(listOf(0, 0), KnockoutBracketStages.splitForSide(undrawn, false).map { it.drawOrder })
        assertEquals(emptyList<Matchup>(), KnockoutBracketStages.splitForSide(round("1/4", 8), true))
    }

    @Test
    fun stageLabels() {
        assertEquals("Round of 16", KnockoutBracketStages.stageLabel("1/8"))
        assertEquals("Quarter-finals", KnockoutBracketStages.stageLabel("1/4"))
        assertEquals("Semi-finals", KnockoutBracketStages.stageLabel("1/2"))
        assertEquals("Final", KnockoutBracketStages.stageLabel("final"))
        assertEquals("3rd place play-off", KnockoutBracketStages.stageLabel("bronze"))
        // The fixed codes map to labels, and 1/16 becomes Round of 32.
        assertEquals("Round of 32", KnockoutBracketStages.stageLabel("1/16"))
        // an unknown stage is named from its participant count, else shown as it is
        assertEquals("Quarter-finals", KnockoutBracketStages.stageLabel("playoff", 8))
        // 8 participants name a quarter-final, but 6 matches no known count, so the raw stage
        // string is returned.
        assertEquals("playoff", KnockoutBracketStages.stageLabel("playoff", 6))
        // The overload taking a round uses its participantCount, here 4.
        assertEquals("Semi-finals", KnockoutBracketStages.stageLabel(round("x", 4, 1)))
    }
}
