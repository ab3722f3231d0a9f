package unnamed

/** Told which match a fixtures list's row opens. */
interface MatchClickListener {
    fun onMatchClick(matchId: Int)
}
