package unnamed

import com.example.footballlovers2.database.onboardingdb.LeagueData
import org.json.JSONArray

/** The league order from the remote priority_leagues list (a JSON array of league ids). */
object PriorityLeagues {
    /** Replaces LeagueData.leaguePriority with the list; a blank or malformed value keeps it. */
    @JvmStatic
    fun load(json: String?) {
        if (json.isNullOrBlank()) return
        val ids = try {
            val array = JSONArray(json)
            (0 until array.length()).map { array.get(it).toString() }
        } catch (_: Exception) {
            return
        }
        if (ids.isEmpty()) return
        LeagueData.leaguePriority.clear()
        LeagueData.leaguePriority.addAll(ids)
    }
}
