package unnamed

/** Told of a tapped fixture row of a fixture list, by the fixture's id. */
interface FixtureClickListener {
    fun onFixtureClick(fixtureId: Int)

    fun onMatchSelected(
        localTeamScore: Int,
        visitorTeamScore: Int,
        localTeamName: String,
        visitorTeamName: String
    )
}
