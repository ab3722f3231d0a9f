package unnamed

/**
 * A row of the DummyFixture table: a fixture the app has already looked at (isTouched).
 */
data class DummyFixtureEntity(
    val key: Int?,
    val id: Int,
    val isTouched: Boolean
)
