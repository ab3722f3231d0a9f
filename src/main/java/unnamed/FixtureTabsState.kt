package unnamed

/**
 * What the fixture's tabs read: the ids they load with, which tabs have loaded (fixtureTabs,
 * keys "stats" and "standing"), and the stats rows (statsData).
 */
data class FixtureTabsState(
    val fixtureId: Int,
    val leagueId: Int,
    val leagueSeason: String,
    val fixtureTabs: HashMap<String, Boolean>,
    val statsData: TabData
)

/** A tab's rows; state 1 means data holds them. */
data class TabData(
    val state: Int,
    val data: ArrayList<Any>?
)
