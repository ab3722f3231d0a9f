package unnamed

import com.example.footballlovers2.models.fifa.FifaStatCategory

/** The stats categories of the two stats tabs. */
data class FifaStatsPair(
    val playerStats: List<FifaStatCategory>,
    val teamStats: List<FifaStatCategory>
)
