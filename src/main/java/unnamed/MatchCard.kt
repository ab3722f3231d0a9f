package unnamed

import com.example.footballlovers2.models.fixturesResponseNew.DataFx
import com.example.footballlovers2.models.fixturesResponseNew.LocalTeamFx

/**
 * The World Cup match card that buildMatchCard picks from the day's fixtures: a live match, the
 * countdown to the tournament (Countdown), the latest finished match, the next scheduled one, or
 * nothing (EmptyMatchState).
 */
sealed class MatchCard

/** Countdown's name for the card. */
typealias ContentBlock = MatchCard

object EmptyMatchState : MatchCard()

data class MatchInProgressState(
    val rawFixture: DataFx,
    val homeTeam: LocalTeamFx,
    val awayTeam: LocalTeamFx,
    val homeScore: Int,
    val awayScore: Int,
    val timeStr: String,
    val dateStr: String
) : MatchCard()

data class MatchFinishedState(
    val rawFixture: DataFx,
    val homeTeam: LocalTeamFx,
    val awayTeam: LocalTeamFx,
    val homeScore: Int,
    val awayScore: Int,
    val dateStr: String,
    val isHomeWinner: Boolean
) : MatchCard()

data class MatchScheduledState(
    val rawFixture: DataFx,
    val homeTeam: LocalTeamFx,
    val awayTeam: LocalTeamFx,
    val timeStr: String,
    val dateStr: String
) : MatchCard()
