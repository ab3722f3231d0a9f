package unnamed

/** Told which match was tapped. */
interface MatchClickListener {
    fun onMatchClick(matchId: Int)
}
