package unnamed

/** Told of a tapped league header: the league's id, season, name and logo. */
interface LeagueClickListener {
    fun openLeague(leagueId: Int, seasonId: Int, leagueName: String, leagueLogo: String)
}
