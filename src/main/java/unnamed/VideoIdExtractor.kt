package unnamed

/**
 * Finds the YouTube video id in a link (watch?v=, youtu.be/, embed/, shorts/, live/, v/) or takes
 * a bare 11-character id as it is; anything else gives null.
 */
object VideoIdExtractor {
    private val linkPattern = Regex(
        "(?:youtube(?:-nocookie)?\\.com/(?:watch\\?(?:.*&)?v=|embed/|shorts/|live/|v/)|youtu\\.be/)([A-Za-z0-9_-]{11})(?![A-Za-z0-9_-])",
        RegexOption.IGNORE_CASE
    )
    private val idPattern = Regex("[A-Za-z0-9_-]{11}")

    @JvmStatic
    fun extract(urlOrId: String?): String? {
        val text = urlOrId?.trim().orEmpty()
        if (text.isEmpty()) return null
        if (idPattern.matches(text)) return text
        return linkPattern.find(text)?.groupValues?.get(1)
    }
}
