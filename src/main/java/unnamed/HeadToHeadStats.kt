package unnamed

/** Head-to-head record from the home team's side: its wins, the draws and the visitor's wins. */
data class HeadToHeadStats(
    val homeWins: Int,
    val draws: Int,
    val visitorWins: Int
)
