package unnamed

/** A starter drawn on the pitch: name, shirt number, id and the API's key of the player. */
data class LineupPlayer(
    @JvmField val name: String?,
    @JvmField val number: Int,
    @JvmField val playerId: Int,
    @JvmField val avatarUrl: String?
)
