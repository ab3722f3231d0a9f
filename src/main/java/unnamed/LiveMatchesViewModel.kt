package unnamed

import android.app.Application
import com.example.footballlovers2.models.HomeChildFx
import com.example.footballlovers2.models.HomeHeaderFx
import com.example.footballlovers2.models.fixturesResponseNew.DataFx

class LiveMatchesViewModel(application: Application) : BaseViewModel(application) {
    val fixtures = mutableListOf<DataFx>()
    private val sectionItems = HashMap<HomeHeaderFx, List<HomeChildFx>>()
    private val liveItems = ArrayList<HomeHeaderFx>()
    val isLoading = MutableState(false)

    /**
     * Turns fixtures into rows. Only INPLAY or HT states, compared case-insensitively, reach the
     * live section.
     */
    fun buildLiveItems() {
        val homeChildFxs = ArrayList<HomeChildFx>()

        fixtures.forEach {
            // Ends as the minutes of the last period that has them. Periods without minutes are
            // skipped, and "L" remains if none have any.
            var timer = "L"
            it.periods?.forEach { it ->
                if (it.minutes != null) {
                    timer = it.minutes.toString()
                } else {
                    return@forEach
                }
            }
            // Participant 0 is home when its location is "home". Otherwise participant 1 is
            // treated as home and 0 as away.
            homeChildFxs.add(
                HomeChildFx(
                    it.id.toString(),
                    it.state?.name.toString(),
                    if (it.participants?.get(0)?.meta?.location == "home") it.participants[0] else it.participants?.get(
                        1
                    ),
                    if (it.participants?.get(0)?.meta?.location == "home") it.participants[0]?.id else it.participants?.get(
                        1
                    )?.id,
                    if (it.participants?.get(0)?.meta?.location != "home") it.participants?.get(0) else it.participants[1],
                    if (it.participants?.get(0)?.meta?.location != "home") it.participants?.get(0)?.id else it.participants[1]?.id,
                    it.scores,
                    false,
                    it.league?.id.toString(),
                    it.starting_at.toString(),
                    timer,
                    it.starting_at_timestamp.toString(),
                    it.league?.name,
                    it.state,
                    it.season_id
                )
            )
        }

        val liveList =
            homeChildFxs.filter { it.state?.state.equals("INPLAY", true) || it.state?.state.equals("HT", true) }
                .toMutableList()

        // With no live rows, the previous liveItems and sectionItems stay as they were.
        if (liveList.isNotEmpty()) {
            liveItems.clear()
            val headerVO =
                HomeHeaderFx("", "", "Live", true)
            liveItems.add(headerVO)
            sectionItems[headerVO] = liveList
        }

        isLoading.value = true
    }
}
