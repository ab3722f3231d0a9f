package unnamed

/** The settings store under the name the settings, home and league screens give it. */
typealias AppPreferences = AdManagerState
