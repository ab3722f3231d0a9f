package unnamed

import androidx.fragment.app.FragmentActivity
import com.example.footballlovers2.models.search.Search
import com.example.footballlovers2.ui.search.SearchFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the stored items of this fixture, removes the alarm of every item whose
 * id is not 0 and marks it in the store, removes the fixture from the store,
 * then finishes on the main thread.
 */
suspend fun refreshFixtureAlarms(appDatabase: AppDataStore, fixtureId: Int, activity: FragmentActivity) {
    val items = appDatabase.loadAll()
    val filtered = items.filter { it.fixtureId == fixtureId }

    filtered.forEach { item ->
        when (item.fixtureId) {
            // Every filtered item already has the given fixtureId, so this branch runs for all of
            // them when fixtureId is 0, and no alarm is removed.
            0 -> {}
            else -> {
                TimeZoneUtils.removeAlarm(item.alarmId, activity)
                appDatabase.markRead(fixtureId)
            }
        }
    }

    // The fixture row is removed only after each item's alarm is cleared.
    appDatabase.removeItem(fixtureId)

    withContext(Dispatchers.Main, AlarmUiBlock(2, null, 0))

}

/**
 * Stamps the search with the current time, saves it through the view model of
 * the parent SearchFragment, moves it to the front of the teams list and then
 * finishes on the main thread.
 */
suspend fun refreshSearchAlarm(search: Search, sw: FirstTabFragment, position: Int) {
    // The timestamp is set before saving, so the stored entry carries it.
    search.searchTime = System.currentTimeMillis()

    val host = sw.parentFragment as SearchFragment
    val vm = host.viewModel

    vm.appDao.saveText(search.Name)

    // Write the search through the DAO's database
    val dao = vm.appDao
    dao.saveSearch(search)

    // Move to front of the teams list (liveScores) when it is not empty
    val list = vm.liveScores
    // An empty list stays empty, and the search is not added to it.
    if (list.isNotEmpty()) {
        // The old entry is removed only when position is a valid index and an entry with the same
        // id exists. Otherwise the search is only prepended.
        if (position in list.indices && list.any { it.Id == search.Id }) {
            list.removeAt(position)
        }
        list.add(0, search)
    }

    withContext(Dispatchers.Main) { sw.open(search) }

}
