package unnamed

/** One team's row of a league table. */
data class TeamItem2(
    val groupName: String,
    val position: Int,
    val stageName: String,
    val teamId: Int,
    val teamName: String,
    val teamLogo: String,
    val matches: String,
    val goalDifference: String,
    val points: String,
)
