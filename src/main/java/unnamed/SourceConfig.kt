package unnamed

/** Where the knockout repository reads its JSON from. */
sealed class SourceConfig {
    /** An asset file of the app. */
    data class Asset(val fileName: String) : SourceConfig()
}
