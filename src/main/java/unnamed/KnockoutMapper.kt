package unnamed

import android.content.Context
import com.example.footballlovers2.knockout.data.dto.KnockoutResponse
import com.example.footballlovers2.knockout.data.mapper.KnockoutBracketMapper
import com.example.footballlovers2.knockout.data.mapper.KnockoutBracketStages
import com.example.footballlovers2.knockout.domain.model.BracketMatchUi

/** The knockout response in the shapes of the World Cup screens. */
object KnockoutMapper {

    /** The overview's bracket: the same rounds as toBracket. */
    fun map(response: KnockoutResponse): Bracket = toBracket(response)

    /**
     * The ties of every round, side rounds from most to fewest teams, then the bronze match and the
     * final (the team journey walks them in this order).
     */
    fun toBracket(response: KnockoutResponse): Bracket {
        val rounds = KnockoutBracketStages.sideRounds(response) +
            listOfNotNull(
                response.special?.firstOrNull { it.stage == "bronze" },
                response.rounds?.firstOrNull { it.stage == "final" }
            )
        return Bracket(
            rounds.map { round ->
                BracketRound(
                    round.stage,
                    round.matchups.sortedBy { it.drawOrder }.map { m ->
                        val match = m.matches?.firstOrNull()
                        BracketTie(
                            homeId = m.homeTeamId,
                            awayId = m.awayTeamId,
                            homeName = m.homeTeam,
                            awayName = m.awayTeam,
                            homeScore = match?.homeScore ?: m.homeScore,
                            awayScore = match?.awayScore ?: m.awayScore,
                            winnerId = m.winner
                        )
                    }
                )
            }
        )
    }

    /**
     * The round-swipe board's columns: one per side round (both halves, in draw order), then the
     * summary column with the final and the third-place match.
     */
    fun toRounds(context: Context, response: KnockoutResponse): List<Round> {
        val mapper = KnockoutBracketMapper()
        val columns = mapper.buildVerticalRounds(response)
            .filter { it.stage != "final" && it.stage != "bronze" }
            .map { round -> Round(roundName(round.stage, round.stageLabel), round.matches.map { it.toMatch(context) }) }
        val final = mapper.finalRound(response)?.matches?.firstOrNull() ?: return columns
        val bronze = mapper.bronzeRound(response)?.matches?.firstOrNull()
        return columns + Round(
            roundName("final", "Final"),
            listOf(final.toMatch(context)),
            isSummary = true,
            summaryMatch = bronze?.toMatch(context)
        )
    }

    /** The round names the board's tabs translate. */
    private fun roundName(stage: String, label: String): String = when (stage) {
        "1/16" -> "Round of 32"
        "1/8" -> "Round of 16"
        "1/4" -> "Quarter-Finals"
        "1/2" -> "Semi-Finals"
        "final" -> "Final"
        else -> label
    }

    private fun BracketMatchUi.toMatch(context: Context): Match = Match(
        homeName = homeTeam,
        awayName = awayTeam,
        homeId = homeTeamId,
        awayId = awayTeamId,
        homeLogo = homeFlagUrl,
        awayLogo = awayFlagUrl,
        showScore = homeScore != "-" && awayScore != "-",
        homeScore = homeScore,
        awayScore = awayScore,
        homeEmphasis = homeWinner,
        awayEmphasis = awayWinner,
        primaryInfo = matchDateLabel.ifBlank { matchDate },
        secondaryInfo = matchTimeLabel,
        location = stadiumName,
        locationColor = context.getColor(stadiumHost.colorRes)
    )
}
