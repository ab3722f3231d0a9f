package unnamed

import com.example.footballlovers2.models.HomeChildFx

/** A league fixtures page's league and its fixtures, grouped under their day headers. */
class LeagueFixturesData {
    @JvmField var leagueId = 0
    @JvmField val groups = ArrayList<Any>()
    @JvmField val childrenByGroup = HashMap<Any, List<HomeChildFx>>()
}
