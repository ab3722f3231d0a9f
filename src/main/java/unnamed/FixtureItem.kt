package unnamed

/** A fixture's alarm row, as the fixture lists build it. */
typealias FixtureItem = com.example.footballlovers2.database.appdb.Alarm
