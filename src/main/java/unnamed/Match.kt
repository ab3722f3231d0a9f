package unnamed

/**
 * One knockout match as the round-swipe board shows it: the two teams, the score (shown when
 * showScore) with the winner emphasised, or the date and time lines, and the venue in its host's
 * colour.
 */
data class Match(
    @JvmField val homeName: String,
    @JvmField val awayName: String,
    @JvmField val homeId: Long,
    @JvmField val awayId: Long,
    @JvmField val homeLogo: String?,
    @JvmField val awayLogo: String?,
    @JvmField val showScore: Boolean,
    @JvmField val homeScore: String,
    @JvmField val awayScore: String,
    @JvmField val homeEmphasis: Boolean,
    @JvmField val awayEmphasis: Boolean,
    @JvmField val primaryInfo: String,
    @JvmField val secondaryInfo: String,
    @JvmField val location: String,
    @JvmField val locationColor: Int
)
