package unnamed

/** One side of the line-up: the team's name, its formation ("4-3-3") and its starters in order. */
data class TeamLineup(
    val name: String?,
    val formation: String?,
    val players: ArrayList<LineupPlayer>
)
