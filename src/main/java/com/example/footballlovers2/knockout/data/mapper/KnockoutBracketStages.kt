package com.example.footballlovers2.knockout.data.mapper

import com.example.footballlovers2.knockout.data.dto.KnockoutResponse
import com.example.footballlovers2.knockout.data.dto.KnockoutRound
import com.example.footballlovers2.knockout.data.dto.Matchup

/**
 * Определяет стадии турнира.
 */
object KnockoutBracketStages {
    /** Стадии, которые отображаются по центру сетки, а не на её сторонах. */
    private val centerStages: Set<String> = setOf("final", "bronze")

    /** Порядок дефолтных стадий от большего количеством участников к меньшему количеством участников. */
    private val knownStageOrder: Map<String, Int> = mapOf(
        "1/32" to 0,
        "1/16" to 1,
        "1/8" to 2,
        "1/4" to 3,
        "1/2" to 4
    )

    /**
     * Возвращает стадию плей-офф. В зависимости от стурктуры лиги,
     * игроки-участники в каждом туре различаются.
     */
    private fun labelFromParticipantCount(count: Int, fallback: String): String = when (count) {
        32 -> "Round of 32"
        16 -> "Round of 16"
        8 -> "Quarter-finals"
        4 -> "Semi-finals"
        else -> fallback
    }

    /**
     * Возвращает список матчапов раунда в стабильном порядке.
     * Для участников текущего раунда отдаем только упорядоченные пары с `drawOrder > 0`.
     */
    private fun orderedMatchups(round: KnockoutRound): List<Matchup> {
        val allMatchups = round.matchups
        // Matchups with drawOrder of zero or less are used only when no matchup has a positive
        // drawOrder.
        val currentMatchups = allMatchups.filter { it.drawOrder > 0 }.sortedBy { it.drawOrder }
        return if (currentMatchups.isNotEmpty()) currentMatchups else allMatchups.sortedBy { it.drawOrder }
    }

    /**
     * Возвращает раунды для левой или правой части сетки в порядке от старых раундов к более новым.
     */
    fun sideRounds(response: KnockoutResponse): List<KnockoutRound> {
        val allRounds = response.rounds.orEmpty()
        return allRounds
            .filter { round -> round.stage !in centerStages }
            .sortedWith(
                compareByDescending<KnockoutRound> { round -> round.participantCount }
                    .thenBy { knownStageOrder[it.stage] ?: Int.MAX_VALUE }
                    .thenBy { allRounds.indexOf(it) }
            )
    }

    /**
     * Делит пары раунда на левую и правую половину, сохраняя отображение кубка.
     */
    fun splitForSide(round: KnockoutRound, isLeftSide: Boolean): List<Matchup> {
        val orderedMatchups = orderedMatchups(round)
        if (orderedMatchups.isEmpty()) {
            return emptyList()
        }

        // With an odd count the right side gets the extra matchup, so 5 pairs split into 2 on the
        // left and 3 on the right.
        val splitPoint = orderedMatchups.size / 2
        return if (isLeftSide) orderedMatchups.take(splitPoint) else orderedMatchups.drop(splitPoint)
    }

    /**
     * An unrecognised stage is labelled from participantCount, and if that count has no label
     * either, the raw stage string is shown.
     */
    fun stageLabel(stage: String, participantCount: Int = 0): String = when (stage) {
        "bronze" -> "3rd place play-off"
        "1/2" -> "Semi-finals"
        "1/4" -> "Quarter-finals"
        "1/8" -> "Round of 16"
        "1/16" -> "Round of 32"
        "1/32" -> "Round of 64"
        "final" -> "Final"
        else -> labelFromParticipantCount(participantCount, stage)
    }

    fun stageLabel(round: KnockoutRound): String =
        stageLabel(round.stage, round.participantCount)
}
