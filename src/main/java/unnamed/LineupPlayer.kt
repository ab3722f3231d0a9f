package unnamed

/** A starter drawn on the pitch: name, shirt number, id and the API's key of the player. */
data class LineupPlayer(
    val name: String?,
    val number: Int,
    val playerId: Int,
    val avatarUrl: String?
)
