package unnamed

object BracketUtils {
    /** The winner of the decided final, or null while it is undecided. */
    fun findChampion(bracket: Bracket): ChampionSummary? {
        val final = bracket.rounds.firstOrNull { it.name == "final" }?.ties?.firstOrNull() ?: return null
        val winner = final.winnerId ?: return null
        return ChampionSummary(winner, if (winner == final.homeId) final.homeName else final.awayName)
    }
}
