package unnamed

import com.example.footballlovers2.models.LanguageModel

/** A language row of the language list. */
class LSLanguageItem(val language: LanguageModel)
