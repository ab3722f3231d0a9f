package unnamed

/** The app database's store, as InfoFragment keeps it for the fixture's poll. */
typealias InfoContent = AppDataStore
