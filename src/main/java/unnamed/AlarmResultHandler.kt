/*
 * Takes the outcome of an alarm request for a fixture row and carries on the work in a coroutine
 * on the IO dispatcher. The mode fixed at construction decides how the adapter, item and extra are
 * cast and which scheduler runs: 0 for home fixtures, 1 for league fixtures, anything else for a
 * team fixture. Each call starts a new scope and returns without waiting for the work to finish.
 */
package unnamed

import android.widget.BaseExpandableListAdapter
import com.example.footballlovers2.models.HomeChildFx
import com.example.footballlovers2.models.TeamFixture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlarmResultHandler(
    private val adapter: BaseExpandableListAdapter,
    private val item: Any,
    private val extra: Any,
    private val mode: Int,
) : (String, String, List<*>?) -> Unit {
    /**
     * On the DoneAlarm path only id is read; on every other path only identifier is read.
     */
    override fun invoke(state: String, id: String, identifier: List<*>?) {
        when (mode) {
            0 -> {
                // If mode does not match the concrete types passed in, these casts throw
                // ClassCastException before any coroutine starts.
                val listAdapter = adapter as FixturesExpandableAdapter
                val fixture = item as HomeChildFx
                val holder = extra as MatchAlarmCallback
                CoroutineScope(Dispatchers.IO).launch {
                    // Only the exact state "DoneAlarm" schedules by id. Every other state goes to
                    // FixtureAlarmJob with identifier, which may be null (the cast then throws).
                    if (state == "DoneAlarm") {
                        scheduleHomeAlarm(listAdapter, fixture, id, holder)
                    } else {
                        // The trailing 0 repeats this branch's mode, so the job takes the same
                        // home-fixture route; branches 1 and 2 pass their own mode in the same
                        // way.
                        FixtureAlarmJob(listAdapter, fixture, identifier as List<String>, holder, 0).run()
                    }
                }
            }
            1 -> {
                val listAdapter = adapter as FixtureExpandableAdapter
                val fixture = item as HomeChildFx
                val holder = extra as ChildViewHolder
                CoroutineScope(Dispatchers.IO).launch {
                    if (state == "DoneAlarm") {
                        scheduleLeagueAlarm(listAdapter, fixture, id, holder)
                    } else {
                        FixtureAlarmJob(listAdapter, fixture, identifier as List<String>, holder, 1).run()
                    }
                }
            }
            else -> {
                // Mode 2 and any unknown mode both land here, so they need a
                // FixturesExpandableAdapter together with a TeamFixture and a
                // TeamFixtureAlarmCallback.
                val listAdapter = adapter as FixturesExpandableAdapter
                val fixture = item as TeamFixture
                val holder = extra as TeamFixtureAlarmCallback
                CoroutineScope(Dispatchers.IO).launch {
                    if (state == "DoneAlarm") {
                        scheduleTeamAlarm(listAdapter, fixture, id, holder)
                    } else {
                        FixtureAlarmJob(listAdapter, fixture, identifier as List<String>, holder, 2).run()
                    }
                }
            }
        }
    }
}
