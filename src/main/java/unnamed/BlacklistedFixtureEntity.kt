package unnamed

/**
 * A row of the BlacklistedFixture table: a fixture that gets no alarms.
 */
data class BlacklistedFixtureEntity(
    val id: Int
)
