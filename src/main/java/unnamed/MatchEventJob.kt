package unnamed

import android.content.Context
import com.example.footballlovers2.data.remote.dto.fixture.FixtureResponseItem
import com.example.footballlovers2.database.appdb.DatabaseApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * What the live-match service checks each minute: today's fixtures of the followed leagues and
 * teams, from the football API.
 */
class MatchEventJob(context: Context) {
    val api: FootballApi = ApiClients.footballApi { AppConfig.apiToken }
    val dao: AppDataStore = DatabaseApp.getDatabase(context).getDao()

    /**
     * Today's fixtures whose league or one of whose teams is followed (a Favorite row), leaving out
     * the blacklisted ones. A failed request gives none.
     */
    suspend fun followedFixtures(): List<FixtureResponseItem> {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val fixtures = api.getFixturesByDate(today, today).body() ?: return emptyList()
        return fixtures.filter { isFollowed(it) }
    }

    private suspend fun isFollowed(item: FixtureResponseItem): Boolean {
        val fixtureId = item.match_id?.toIntOrNull() ?: return false
        if (SuspendHelpers.execute(dao.database, DatabaseQuery(fixtureId, 11), true, false) != null) return false
        return listOf(item.league_id, item.match_hometeam_id, item.match_awayteam_id).any { id ->
            val count = SuspendHelpers.execute(dao.database, DatabaseQuery(id?.toIntOrNull() ?: 0, 12), true, false)
            (count as Number).toInt() > 0
        }
    }

    /** One event of a live match that gets a notification. */
    data class MatchEvent(
        val minute: Int,
        val title: String,
        val detail: String,
        val teamName: String,
        val teamLogo: String
    )

    companion object {
        /**
         * The events that notify: every goal and every red card (a second yellow included), each
         * at its minute; yellow cards and substitutions do not.
         */
        fun notifiableEvents(item: FixtureResponseItem): List<MatchEvent> {
            val home = item.match_hometeam_name.orEmpty()
            val away = item.match_awayteam_name.orEmpty()
            val homeLogo = item.team_home_badge.orEmpty()
            val awayLogo = item.team_away_badge.orEmpty()
            val events = ArrayList<MatchEvent>()
            item.goalscorer?.forEach { goal ->
                val isHome = !goal.home_scorer.isNullOrBlank()
                val scorer = if (isHome) goal.home_scorer else goal.away_scorer
                events.add(
                    MatchEvent(
                        minuteOf(goal.time), "Goal", "${goal.time}' ${scorer.orEmpty()} (${goal.score.orEmpty()})",
                        if (isHome) home else away, if (isHome) homeLogo else awayLogo
                    )
                )
            }
            item.cards?.forEach { card ->
                val kind = "${card.card.orEmpty()} ${card.info.orEmpty()}".lowercase(Locale.ENGLISH)
                if (kind.contains("red")) {
                    val isHome = !card.home_fault.isNullOrBlank()
                    val player = if (isHome) card.home_fault else card.away_fault
                    events.add(
                        MatchEvent(
                            minuteOf(card.time), "Red Card", "${card.time}' ${player.orEmpty()}",
                            if (isHome) home else away, if (isHome) homeLogo else awayLogo
                        )
                    )
                }
            }
            return events.sortedBy { it.minute }
        }

        /** "45+2" gives 45; a missing or unreadable time gives 0. */
        fun minuteOf(time: String?): Int =
            time?.trim()?.removeSuffix("'")?.split("+")?.firstOrNull()?.trim()?.toIntOrNull() ?: 0
    }
}
