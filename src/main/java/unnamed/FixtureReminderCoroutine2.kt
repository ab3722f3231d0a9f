/*
 * Suspend helpers for fixture alarms, plus a flow-combining loop. removeLeagueAlarms cancels each
 * stored alarm tied to a league, clears the league's flags, then reloads alarms and closes the
 * dialog on the main thread. addFollowedTeamAlarms schedules and saves an alarm for each upcoming
 * fixture of a league. combineFlows collects flows in child coroutines feeding one channel and
 * calls transform with each flow's latest value once all have produced one.
 */
package unnamed

import android.content.DialogInterface
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.example.footballlovers2.models.fixturesInRange.DataFxInRangeTeam
import com.example.footballlovers2.ui.following.FollowingFragment
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FixtureReminderCoroutine2 {
    suspend fun removeLeagueAlarms(
        leagueAlarmsFragment: LeagueAlarmsFragment,
        leagueId: Int,
        alarmListViewModel: AlarmListViewModel,
        execute: FragmentActivity,
        position: Int,
        progressDialog: DialogInterface
    ) {
        // With no database both values are null and no alarm is cancelled, but updateTeamSettings
        // below still runs.
        val alarmDao = leagueAlarmsFragment.database?.getDao()
        val allAlarms = alarmDao?.loadAll()

        val alarms2 = ArrayList<AlarmEntity>()
        allAlarms?.forEach {
            if(it.teamOrLeagueId == leagueId) alarms2.add(it)
        }
        // Each matched alarm has teamOrLeagueId equal to leagueId, so markRead receives leagueId
        // once per alarm.
        alarms2.forEach {
            TimeZoneUtils.removeAlarm(it.alarmId, execute)
            it.teamOrLeagueId?.toInt()?.let { it1 ->
                leagueAlarmsFragment.database?.getDao()?.markRead(it1)
            }
        }
        leagueAlarmsFragment.database?.getDao()?.setStatus(leagueId, false, false)
        alarmListViewModel.dao.updateTeamSettings(leagueId, false)
        // Database work runs on the caller's dispatcher; only the reload and dismissal move to
        // Main.
        withContext(Dispatchers.Main) {
            alarmListViewModel.loadAllAlarms()
            progressDialog.dismiss()
        }
    }

    suspend fun addFollowedTeamAlarms(
        followingFragment: FollowingFragment, leagueId: Int,
        execute: FragmentActivity,
        dataStoreManager: AppDataStore
    ) {
        Log.i("TAG___1", "allFixtures Size: ${followingFragment.followingViewModel.allFixtures.size}")

        val addTeamAlarms2 = ArrayList<DataFxInRangeTeam>()

        followingFragment.followingViewModel.allFixtures.forEach {
            if (it.league_id?.toInt() == leagueId) {
                addTeamAlarms2.add(it)
            }
        }
        addTeamAlarms2.forEach {
            Log.i("TAG___12", "loop in name: ${it.name} " +
                    "time_stamp: ${it.starting_at_timestamp} " +
                    "ts: ${it.starting_at}")

            // The timestamp is in seconds, hence the division by 1000; a fixture 60 seconds ahead
            // is scheduled, a started one skipped. A null timestamp becomes "null", which
            // parseLong rejects.
            if (java.lang.Long.parseLong(
                    "${it.starting_at_timestamp}"
                ) > System.currentTimeMillis() / 1000
            ) {
                val entity = FixturesViewModel.toFixtureItem(it)

                entity.alarmId =
                    TimeZoneUtils.setAlarm(
                        execute, "${it.starting_at_timestamp}",
                        entity, null
                    )
                entity.teamOrLeagueId = leagueId
                entity.alarmTime = "${it.starting_at_timestamp}"
                dataStoreManager.saveEntry(entity)
            }
        }
        withContext(Dispatchers.Main){
        }
    }

    // Emits the latest values of all flows once every flow has produced at least one value.
    suspend fun combineFlows(
        coroutineScope: CoroutineScope,
        flows: Array<out Flow<Any?>>,
        arrayFactory: () -> Array<Any?>?,
        transform: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
        collector: FlowCollector<Any?>
    ) {
        val size = flows.size
        // With no flows, transform is never called.
        if (size == 0) return

        var remaining = size
        val latestValues = arrayOfNulls<Any?>(size)
        // The sentinel lets a real null count as received; remaining counts flows still without a
        // value.
        latestValues.fill(FlowSymbols.UNINITIALIZED, 0, size)
        val resultChannel = Channel<IndexedValue<Any?>>(size)
        val activeFlows = AtomicInteger(size)

        for (i in 0 until size) {
            coroutineScope.launch {
                try {
                    flows[i].collect { value -> resultChannel.send(IndexedValue(i, value)) }
                } finally {
                    // Runs on completion, failure or cancellation; the last collector closes the
                    // channel, so receiveCatching yields null and the loop returns.
                    if (activeFlows.decrementAndGet() == 0) {
                        resultChannel.close()
                    }
                }
            }
        }

        // Values drained in one batch share an epoch, so each index is applied at most once per batch.
        val lastReceivedEpoch = ByteArray(size)
        var currentEpoch: Byte = 0
        while (true) {
            currentEpoch = (currentEpoch + 1).toByte()
            var element = resultChannel.receiveCatching().getOrNull() ?: return
            // Drains queued values without suspending, so a burst yields one transform call.
            while (true) {
                val index = element.index
                val previous = latestValues[index]
                latestValues[index] = element.value
                if (previous === FlowSymbols.UNINITIALIZED) {
                    remaining--
                }
                // A repeated index is stored and then ends the batch. Example: (0,a1), (1,b1),
                // (0,a2) gives [a2, b1]; a1 is never emitted.
                if (lastReceivedEpoch[index] == currentEpoch) break
                lastReceivedEpoch[index] = currentEpoch
                element = resultChannel.tryReceive().getOrNull() ?: break
            }
            if (remaining == 0) {
                // A null factory passes latestValues itself, which later batches overwrite;
                // otherwise values are copied first.
                val results = arrayFactory()
                if (results == null) {
                    transform(collector, latestValues)
                } else {
                    latestValues.copyInto(results)
                    transform(collector, results)
                }
            }
        }
    }

}
