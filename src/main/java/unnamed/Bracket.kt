package unnamed

/** The knockout stage as a list of rounds of ties (stage keys such as "1/8", "final", "bronze"). */
data class Bracket(val rounds: List<BracketRound>) {
    /** The rounds, as the overview reads them. */
    val items: List<BracketRound> get() = rounds
}

data class BracketRound(val name: String, val ties: List<BracketTie>)

/** One tie; winnerId is set once it has been decided (also on penalties). */
data class BracketTie(
    val homeId: Long,
    val awayId: Long,
    val homeName: String,
    val awayName: String,
    val homeScore: Int?,
    val awayScore: Int?,
    val winnerId: Long?
)

/** The tournament's winner. */
data class ChampionSummary(val teamId: Long, val teamName: String)

/** One card of a team's journey: the round, the opponent and the result from the team's side. */
data class RoundCard(
    val label: String,
    val opponentName: String,
    val opponentId: Long,
    val score: String,
    val played: Boolean,
    val won: Boolean
)
