package unnamed

/** One side of the line-up: the team's name, its formation ("4-3-3") and its starters in order. */
data class TeamLineup(
    val name: String?,
    val formation: String?,
    val players: ArrayList<LineupPlayer>
) {
    /**
     * The starters in rows from the goalkeeper out: the goalkeeper alone, then one row per line of
     * the formation, taking the players in order. "4-3-3" gives rows of 1, 4, 3 and 3. A formation
     * part that is not a number counts as an empty row; players beyond the formation go to the
     * last row, and a missing formation puts everyone in one row.
     */
    fun pitchRows(): List<List<LineupPlayer>> {
        if (formation.isNullOrBlank()) return if (players.isEmpty()) emptyList() else listOf(players)
        val sizes = listOf(1) + formation.split("-").map { it.trim().toIntOrNull() ?: 0 }
        val rows = ArrayList<List<LineupPlayer>>()
        var next = 0
        sizes.forEachIndexed { index, size ->
            val end = if (index == sizes.lastIndex) players.size else minOf(players.size, next + size)
            rows.add(players.subList(minOf(next, end), end))
            next = end
        }
        return rows
    }
}
