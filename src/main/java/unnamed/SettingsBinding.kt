package unnamed

/** The settings screen's binding (layout fragment_settings) under the name SettingsFragment gives it. */
typealias SettingsBinding = FragmentSettingsBinding
