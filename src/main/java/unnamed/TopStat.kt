package unnamed

/** A top-stats leader of the World Cup overview: the stat, its leader and the formatted value. */
data class TopStat(
    val statName: String,
    val title: String,
    val participantName: String,
    val teamName: String,
    val participantId: Long,
    val teamId: Long,
    val value: String
)
