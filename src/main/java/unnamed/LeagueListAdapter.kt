package unnamed

/** A league list's adapter as its row click (ClickDispatcher2 kind 0) uses it: who is told of a tapped league. */
class LeagueListAdapter {
    @JvmField var listener: Listener? = null

    interface Listener {
        fun onLeagueClick(leagueId: Int, leagueLogo: String, countryName: String, leagueName: String, seasonId: Int)
    }
}
