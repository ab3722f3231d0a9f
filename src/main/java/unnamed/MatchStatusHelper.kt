package unnamed

object MatchStatusHelper {
    /**
     * Tells whether a match should be treated as live.
     *
     * @param statusId   provider status id (null if not yet known)
     * @param eventStage stage flag, "1" marks the match as live
     * @param minute     minute text as provided by the API
     */
    fun isMatchLive(statusId: Int?, eventStage: String?, minute: String?): Boolean {
        // The checks run in order. The stage flag beats status ids, and status ids beat the minute
        // text. For example, status 5 with minute "45" is not live.
        return when {
            eventStage == "1" -> true
            statusId in liveStatusIds -> true
            statusId in finishedStatusIds -> false
            else -> {
                // Null or blank minute text counts as not live.
                val cleaned = minute?.trim().orEmpty()
                when {
                    cleaned.isEmpty() -> false
                    cleaned.equals("Finished", ignoreCase = true) ||
                        cleaned.equals("FT", ignoreCase = true) -> false
                    cleaned.equals("Live", ignoreCase = true) -> true
                    else -> minutePattern.matches(cleaned)
                }
            }
        }
    }

    /**
     * Normalizes the raw minute text into something user friendly.
     *
     * @param statusId   provider status id (null if not yet known)
     * @param minute     minute text returned from API
     * @param eventStage stage flag, "1" marks the match as live
     */
    fun formatMinute(statusId: Int?, minute: String?, eventStage: String?): String {
        // A match that is not live gets an empty string, not a minute.
        if (!isMatchLive(statusId, eventStage, minute)) return ""
        // Status 4 is shown as half time
        if (statusId == 4) return "HT"

        // "45+2" becomes "45'", and "67'" becomes "67'".
        val raw = minute?.trim().orEmpty()
        if (raw.isNotEmpty()) {
            // For values like "45+2" keep only the digits before the added time and append '
            val cleaned = raw.substringBefore("+")
            val digits = cleaned.filter { it.isDigit() }
            if (digits.isNotEmpty()) {
                return "${digits}'"
            }

            raw.toIntOrNull()?.let { return "$it'" }
        }

        // A live match with no digits in its minute text is shown as "LIVE".
        return "LIVE"
    }

    val liveStatusIds = setOf(2, 4, 6, 9, 21, 22, 25)

    val finishedStatusIds = setOf(5, 8, 12)

    /**
     * Case-insensitive. It matches "67", "90'" and "45+2'", but not "HT" or "45+".
     */
    val minutePattern = Regex("(?i)^\\d+(\\+\\d+)?'?$")
}
