package unnamed

/** What a fixture row of the home list opens when tapped. */
interface FixtureCallbacks {
    fun navigateToDetails()
    fun navigateToLiveScreen()
}
