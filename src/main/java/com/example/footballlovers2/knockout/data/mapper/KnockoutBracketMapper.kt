/*
 * Converts a knockout response into UI bracket models: two bracket halves, a vertical list of
 * rounds, and separate final and bronze rounds. KnockoutBracketStages decides which rounds belong
 * on the sides, their order and how each round is halved, and toUi turns each Matchup into a
 * BracketMatchUi with scores, winners, date labels, venue and flag URLs. Dates are read as UTC
 * timestamps and shown in the device's default zone and locale. The mapper holds no state, so its
 * public methods can be called in any order.
 */
package com.example.footballlovers2.knockout.data.mapper

import com.example.footballlovers2.knockout.data.dto.KnockoutResponse
import com.example.footballlovers2.knockout.data.dto.KnockoutRound
import com.example.footballlovers2.knockout.data.dto.Matchup
import com.example.footballlovers2.knockout.data.team.TeamFlagResolver
import com.example.footballlovers2.knockout.domain.model.BracketMatchUi
import com.example.footballlovers2.knockout.domain.model.BracketRoundUi
import com.example.footballlovers2.knockout.domain.model.BracketSide
import com.example.footballlovers2.knockout.domain.model.MatchBadge
import com.example.footballlovers2.knockout.domain.model.StadiumHost

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Маппинг DTO турнирной сетки в UI модели.
 */
class KnockoutBracketMapper {

    /**
     * Строит UI-сторону турнирной сетки из раундов левой или правой половины.
     */
    private fun buildSide(response: KnockoutResponse, isLeftSide: Boolean): BracketSide {
        // sideRounds leaves out final and bronze and orders rounds from most participants to
        // fewest, so each side lists early rounds first.
        val sideRounds = KnockoutBracketStages.sideRounds(response)
        val rounds = mutableListOf<BracketRoundUi>()

        for (round in sideRounds) {
            // The left side gets the first size/2 matchups by drawOrder and the right side gets
            // the rest, so with 5 matchups left gets 2 and right gets 3.
            val sideMatchups = KnockoutBracketStages.splitForSide(round, isLeftSide)
            // A side with no matchups for a round skips it, so the two sides can differ in length.
            // A single-matchup round appears only on the right, because 1/2 = 0.
            if (sideMatchups.isEmpty()) continue

            rounds.add(
                BracketRoundUi(
                    stage = round.stage,
                    stageLabel = KnockoutBracketStages.stageLabel(round),
                    matches = sideMatchups.map { it.toUi() }
                )
            )
        }

        return BracketSide(rounds)
    }

    /**
     * Форматирует дату матча в короткий формат.
     * Например: "FRI, 10 APR"
     */
    private fun formatDateLabel(isoDate: String): String {
        // An unparseable date gives an empty label instead of failing.
        val date = parseMatchInstant(isoDate) ?: return ""
        val format = SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }
        return format.format(date).uppercase(Locale.getDefault())
    }

    /**
     * Builds a full local date-time label, such as "10 Apr, 18:30" under an English locale.
     */
    private fun formatDateTime(isoDate: String): String {
        // Если дату не удалось разобрать, показываем её первые 10 символов
        val date = parseMatchInstant(isoDate) ?: return isoDate.take(10)
        val format = SimpleDateFormat("d MMM, HH:mm", Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }
        return format.format(date)
    }

    private fun formatScore(score: Int, started: Boolean, finished: Boolean): String {
        // Before kick-off the score shows "-", so the 0 that toUi uses as a default never looks
        // like a real result.
        return if (started || finished) score.toString() else "-"
    }

    private fun formatTimeLabel(isoDate: String): String {
        val date = parseMatchInstant(isoDate) ?: return ""
        val format = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }
        return format.format(date)
    }

    private fun parseMatchInstant(isoDate: String): Date? {
        return try {
            // Only the exact pattern with seconds and a literal Z is accepted, read as UTC. A
            // string with an offset such as +02:00 fails here and falls back.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(isoDate)
        } catch (e: Exception) {
            // Any parse failure becomes null, so each caller chooses its own fallback.
            null
        }
    }

    private fun stageBadge(stage: String): com.example.footballlovers2.knockout.domain.model.MatchBadge? {
        return when (stage) {
            "final" -> com.example.footballlovers2.knockout.domain.model.MatchBadge.FINAL
            "bronze" -> com.example.footballlovers2.knockout.domain.model.MatchBadge.BRONZE
            else -> null
        }
    }

    /**
     * All matchups are kept and sorted by drawOrder, unlike splitForSide, which prefers the
     * matchups with positive drawOrder.
     */
    private fun KnockoutRound.toRoundUi(): BracketRoundUi = BracketRoundUi(
        stage = stage,
        stageLabel = KnockoutBracketStages.stageLabel(this),
        matches = matchups
            .sortedBy { it.drawOrder }
            .map { it.toUi() }
    )

    private fun Matchup.toUi(): BracketMatchUi {
        // Only the first match of a matchup supplies score, date, venue and match id.
        val match = matches?.firstOrNull()
        // The score comes from the match, else from the matchup-level score, else 0.
        val homeScoreValue = match?.homeScore ?: homeScore ?: 0
        val awayScoreValue = match?.awayScore ?: awayScore ?: 0
        // A known winner marks the matchup finished even if the match flag is false, and finished
        // implies started.
        val finished = match?.finished == true || winner != null
        val started = match?.started == true || finished
        // An explicit winner id decides. Without one, a finished match is won by the higher score,
        // and a finished draw gives neither side a win.
        val homeWinningTeam = when {
            winner != null -> winner == homeTeamId
            finished -> homeScoreValue > awayScoreValue
            else -> false
        }
        val awayWinningTeam = when {
            winner != null -> winner == awayTeamId
            finished -> awayScoreValue > homeScoreValue
            else -> false
        }
        // A null or blank short name falls back to the full team name.
        val displayHomeTeam = homeTeamShortName?.takeIf { it.isNotBlank() } ?: homeTeam
        val displayAwayTeam = awayTeamShortName?.takeIf { it.isNotBlank() } ?: awayTeam
        // Called without a participant count, so any stage outside the known set is shown as its
        // raw stage string.
        val label = KnockoutBracketStages.stageLabel(stage)

        // isFinished is true only when a winner was found, so a level finished score without a
        // winner id still counts as unfinished.
        return BracketMatchUi(
            stage = stage,
            stageLabel = label,
            homeTeam = displayHomeTeam,
            awayTeam = displayAwayTeam,
            homeScore = formatScore(homeScoreValue, started, finished),
            awayScore = formatScore(awayScoreValue, started, finished),
            homeWinner = homeWinningTeam,
            awayWinner = awayWinningTeam,
            isFinished = finished && (homeWinningTeam || awayWinningTeam),
            drawOrder = drawOrder,
            matchDate = match?.matchDate?.let(::formatDateTime) ?: "",
            matchDateLabel = match?.matchDate?.let(::formatDateLabel) ?: "",
            matchTimeLabel = match?.matchDate?.let(::formatTimeLabel) ?: "",
            stadiumName = match?.venueInfo?.name ?: "",
            stadiumHost = StadiumHost.fromVenue(
                stadiumName = match?.venueInfo?.name,
                city = match?.venueInfo?.city,
                countryCode = match?.venueInfo?.countryCode
            ),
            homeTeamTbd = tbdTeam1 == true,
            awayTeamTbd = tbdTeam2 == true,
            homeTeamId = homeTeamId,
            awayTeamId = awayTeamId,
            matchId = match?.matchID,
            homeFlagUrl = com.example.footballlovers2.knockout.data.team.TeamFlagResolver.resolveFlagUrl(
                teamId = homeTeamId,
                teamName = homeTeam,
                explicitUrl = homeTeamFlagUrl,
                isTbd = tbdTeam1 == true
            ),
            awayFlagUrl = com.example.footballlovers2.knockout.data.team.TeamFlagResolver.resolveFlagUrl(
                teamId = awayTeamId,
                teamName = awayTeam,
                explicitUrl = awayTeamFlagUrl,
                isTbd = tbdTeam2 == true
            ),
            badge = stageBadge(stage)
        )
    }

    fun finalRound(response: KnockoutResponse): BracketRoundUi? {
        // The final is searched in rounds, while the bronze match is searched in special.
        val round = response.rounds?.firstOrNull { it.stage == "final" } ?: return null
        return round.toRoundUi()
    }

    fun bronzeRound(response: KnockoutResponse): BracketRoundUi? {
        val round = response.special?.firstOrNull { it.stage == "bronze" } ?: return null
        return round.toRoundUi()
    }

    fun buildVerticalRounds(response: KnockoutResponse): List<BracketRoundUi> {
        val baseRounds = KnockoutBracketStages.sideRounds(response)
            .map { it.toRoundUi() }
        val bronzeRound = bronzeRound(response)
        val finalRound = finalRound(response)
        // The vertical order is side rounds, then bronze, then final, and a missing bronze or
        // final round is skipped.
        return baseRounds + listOfNotNull(bronzeRound, finalRound)
    }

    fun buildBracketSides(response: KnockoutResponse): Pair<BracketSide, BracketSide> {
        // With no side rounds, both halves are empty rather than built.
        return if (KnockoutBracketStages.sideRounds(response).isEmpty()) {
            BracketSide(rounds = emptyList()) to BracketSide(rounds = emptyList())
        } else {
            val leftSide = buildSide(response, isLeftSide = true)
            val rightSide = buildSide(response, isLeftSide = false)
            leftSide to rightSide
        }
    }
}
