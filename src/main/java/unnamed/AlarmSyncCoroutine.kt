/*
 * Runs one of three background jobs as a suspend function object, and the job is fixed by which
 * constructor built it: toggling a fixture reminder from the fixtures list, clearing the alarms
 * stored under one id for the league details screen, or saving a picked search and reordering the
 * recent searches. Each secondary constructor fills only the fields its job reads and passes kind
 * 0, 1 or 2 to the private constructor. invoke switches on that kind, so the non-null assertions
 * in each job depend on the matching constructor having been used. Database work goes through
 * SuspendHelpers.execute, and UI work switches to Dispatchers.Main with withContext.
 */
package unnamed

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.example.footballlovers2.models.Fixtures
import com.example.footballlovers2.models.notificationApiRequest.DeleteRequest
import com.example.footballlovers2.models.search.Search
import com.example.footballlovers2.ui.leaguedetails.LeagueDetailsFragment
import com.example.footballlovers2.ui.search.SearchFragment
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * kind picks the job in invoke: 0 runs runAlarmSync, 1 runs runRemoveAlarms, and any other value
 * runs runSearchUpdate.
 */
class AlarmSyncCoroutine private constructor(private val kind: Int) : suspend (CoroutineScope) -> Unit {

    private var adapter: FixturesListAdapter? = null
    private var fixture: Fixtures? = null
    private var position = 0
    private var childPosition = 0
    private var status: String? = null
    private var callback: ReminderCallback? = null
    private var repository: AppDataStore? = null
    private var activity: FragmentActivity? = null
    private var fragment: Any? = null
    private var search: Search? = null

    constructor(
        adapter: FixturesListAdapter,
        fixture: Fixtures,
        position: Int,
        childPosition: Int,
        status: String,
        callback: ReminderCallback,
    ) : this(0) {
        this.adapter = adapter
        this.fixture = fixture
        this.position = position
        this.childPosition = childPosition
        this.status = status
        this.callback = callback
    }

    /**
     * position is stored in childPosition, where runRemoveAlarms reads it as the id whose alarms
     * it clears; the position field stays 0.
     */
    constructor(
        repository: AppDataStore,
        position: Int,
        activity: FragmentActivity,
        fragment: LeagueDetailsFragment,
    ) : this(1) {
        this.repository = repository
        this.childPosition = position
        this.activity = activity
        this.fragment = fragment
    }

    /**
     * position is also kept in childPosition, and runSearchUpdate uses it only as a range check on
     * the recent searches list.
     */
    constructor(
        search: Search,
        fragment: SecondTabFragment,
        position: Int,
        activity: FragmentActivity,
    ) : this(2) {
        this.search = search
        this.fragment = fragment
        this.childPosition = position
        this.activity = activity
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.kind) {
            0 -> runAlarmSync()
            1 -> runRemoveAlarms()
            else -> runSearchUpdate()
        }
    }

    // Sets an alert for the fixture, or removes its existing alarms when one is already active.
    private suspend fun runAlarmSync() {
        val adapter = this.adapter!!
        val fixture = this.fixture!!
        val status = this.status!!
        val context = adapter.activity
        val db = adapter.dao
        val fixtureId = fixture.fixtureId
        // A missing row, or one flagged isTouched, sends the call to the set-alert path; any other
        // row sends it to the removal path.
        val existing = SuspendHelpers.execute(
            db.database, DatabaseQuery(fixtureId, 6), true, false
        ) as DummyFixtureEntity?

        if (existing == null || existing.isTouched) {
            Log.i("check_current_match_status", "State: $status")
            // Live covers status codes 3 and 5 and any status text containing INPLAY in any letter
            // case, while the POSTPONED check is case-sensitive.
            val isLive = fixture.status == 3 || fixture.status == 5 ||
                    status.contains("INPLAY", ignoreCase = true)
            val isPostponed = status.contains("POSTPONED")
            // The comparison is in whole seconds: with timeStamp 1000 and a clock of 999900 ms,
            // 999 < 1000, so the match counts as future.
            val isFuture = fixture.timeStamp > System.currentTimeMillis() / 1000

            if (!isLive && !isPostponed && isFuture) {
                val child = adapter.getChild(this.position, this.childPosition)
                val job = ConsumePurchaseJob(adapter, child, fixture, this.callback!!, null)
                // The job runs in a fresh IO scope that is not awaited, so markFixtureChecked
                // below may run before the job finishes.
                CoroutineScope(Dispatchers.IO).launch { job(this) }
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "Cannot set alert on past matches.", Toast.LENGTH_SHORT).show()
                }
            }

            markFixtureChecked(db, fixture)
        } else {
            Log.d("abcd", "getChildView: true called")
            SuspendHelpers.execute(
                db.database, DatabaseQuery(fixtureId, 8), false, true
            )

            val holder = this.callback!!
            // Runs the ReminderWorkerBlock on the main thread and waits for it before any stored
            // alarms are touched.
            withContext(Dispatchers.Main, ReminderWorkerBlock(holder, adapter, null))
            val child = adapter.getChild(this.position, this.childPosition)

            // Stored items are looked up by the fixture id of the list child at position and
            // childPosition, not by fixture; when nothing is stored, the fixture is only marked
            // and the method returns.
            val entry = db.loadItem(child.fixtureId)
            if (entry == null) {
                markFixtureChecked(db, fixture)
                return
            }

            // The alarm entries are read before deleteItem so that their alarm ids are still
            // available for cancelling below.
            val targeted = db.loadItemFlow(child.fixtureId)
            Log.d("abcd", "removing alarms")
            db.deleteItem(child.fixtureId)

            val callbacks = adapter.callbacks
            // Reports the removal with the child's fixture id in the third list of the
            // DeleteRequest and the first two lists empty.
            callbacks(
                false, null,
                DeleteRequest(emptyList(), emptyList(), listOf(child.fixtureId))
            )

            for (item in targeted) {
                TimeZoneUtils.removeAlarm(item.alarmId, context)
            }

            val query = DatabaseQuery(fixture.fixtureId, 10)
            val database = db.database
            // This query runs directly on the writable database rather than through
            // SuspendHelpers, so these asserts make it fail fast on the main thread or inside a
            // suspending transaction; a true result triggers the follow-up query.
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            if (query.invoke(database.openHelper.writableDatabase) as Boolean) {
                SuspendHelpers.execute(
                    db.database, DatabaseQuery(fixture.fixtureId, 9), false, true
                )
            }

            markFixtureChecked(db, fixture)
        }
    }

    /**
     * Every exit of runAlarmSync ends here, saving the fixture id wrapped in a
     * BlacklistedFixtureEntity through AlarmUpdateTask.
     */
    private suspend fun markFixtureChecked(db: AppDataStore, fixture: Fixtures) {
        val entity = BlacklistedFixtureEntity(fixture.fixtureId)
        SuspendHelpers.execute(db.database, AlarmUpdateTask(4, db, entity), false, true)
    }

    // Cancels and removes the stored alarms that belong to the given id.
    private suspend fun runRemoveAlarms() {
        val context = this.activity!!
        val repository = this.repository!!
        val allEntries = repository.loadAll()
        Log.i("clicked_listner", "Alarms: $allEntries")

        // Keeps only the entries whose teamOrLeagueId equals the id held in childPosition.
        val filtered = allEntries.filter { alarm ->
            alarm.teamOrLeagueId == this.childPosition
        }.toCollection(ArrayList())

        for (entry in filtered) {
            // Every kept entry equals that id, so an id of 0 cancels nothing here while removeItem
            // below still runs; markRead is called once per cancelled entry, always with the same
            // id.
            if (entry.teamOrLeagueId == null || entry.teamOrLeagueId != 0) {
                TimeZoneUtils.removeAlarm(entry.alarmId, context)
                repository.markRead(this.childPosition)
            }
        }

        repository.removeItem(this.childPosition)

        val fragment = this.fragment as LeagueDetailsFragment
        // On the main thread, the pending holder, if there is one, is removed from pendingItems
        // and started is reset to false.
        withContext(Dispatchers.Main) {
            fragment.pendingHolder?.let { fragment.pendingItems.remove(it) }
            fragment.started = false
        }
    }

    // Stores the picked search and moves it to the top of the recent searches.
    private suspend fun runSearchUpdate() {
        val fragment = this.fragment as SecondTabFragment
        val search = this.search!!

        // The time is set before the save below, so the stored copy carries the new timestamp.
        search.searchTime = System.currentTimeMillis()

        val parentFragment = fragment.parentFragment!!
        // Throws if the fragment has no parent or if the parent is not a SearchFragment.
        val viewModel = (parentFragment as SearchFragment).viewModel

        val name = search.Name
        viewModel.appDao.saveText(name)

        val repository = viewModel.appDao
        SuspendHelpers.execute(repository.database, AlarmUpdateTask(5, repository, search), false, true)

        val recentSearches = viewModel.fixtures
        // An empty recent list gets nothing added. Otherwise, for the list [A, B, C] with search B
        // and childPosition 1, B is removed and reinserted at the front, giving [B, A, C].
        if (recentSearches.isNotEmpty()) {
            if (this.childPosition >= 0 && this.childPosition < recentSearches.size) {
                if (recentSearches.firstOrNull { it.Id == search.Id } != null) {
                    // This removes the entry whose id matched, not the one at childPosition.
                    recentSearches.removeAll { it.Id == search.Id }
                }
            }
            recentSearches.add(0, search)
        }

        // The search opens on the main thread only after the database writes and the list update
        // have finished.
        withContext(Dispatchers.Main) { fragment.open(search) }
    }
}
