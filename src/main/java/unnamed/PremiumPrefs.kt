package unnamed

/** The settings store under the name the splash and onboarding screens give it. */
typealias PremiumPrefs = AdManagerState
