package unnamed

/** The app database's alarm queries (DatabaseApp.alarmDao()), under the name other versions give them. */
typealias AlarmDao = AppDataStore
