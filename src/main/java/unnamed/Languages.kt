package unnamed

import com.example.footballlovers2.models.LanguageModel

/** The languages the app ships strings for, each named in its own language. */
object Languages {
    val all = listOf(
        LanguageModel("English", "en"),
        LanguageModel("Español", "es")
    )
}
