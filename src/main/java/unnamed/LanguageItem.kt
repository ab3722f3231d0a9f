package unnamed

/** The language row under the name the row click gives it. */
typealias LanguageItem = LSLanguageItem
