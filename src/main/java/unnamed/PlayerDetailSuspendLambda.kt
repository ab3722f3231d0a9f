/*
 * Runs one of five suspendable jobs as a resumable state machine. create copies the captured
 * owner, subject and helper into a fresh instance for the same kind, invoke starts that copy, and
 * invokeSuspend sends it to the routine for its kind. Each routine records its next resume point
 * before any call that may return COROUTINE_SUSPENDED and passes that marker upward. On resumption
 * it re-enters with the step's outcome in result and unwraps it through
 * ResultUtils.throwOnFailure. Follow-on work is handed to DispatcherHolder.dispatcher through
 * CoroutineLauncher.switchContext, and database reads go through SuspendHelpers.runQuery.
 */
package unnamed

import android.util.Log
import android.widget.BaseExpandableListAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.example.footballlovers2.data.remote.dto.team.Player
import com.example.footballlovers2.database.onboardingdb.DatabaseOnBoarding
import com.example.footballlovers2.ui.teamdetails.BaseTeamFragment
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

/**
 * Suspend lambda shared by several screens; [kind] selects the block that runs.
 * Kinds 0, 1 and 4 keep their resume point in [label]; kinds 2 and 3 keep it in [index]
 * and store the lookup result in [label].
 */
class PlayerDetailSuspendLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val subject: Any?,
    @JvmField val helper: Any?,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {

    /**
     * For kinds 2 and 3 this holds the alarm count, so the value survives the suspension at
     * saveRecord.
     */
    @JvmField
    var label: Int = 0

    /**
     * Resume point for kinds 2 and 3. For kinds 0, 1 and 4 it holds the integer captured at
     * construction: the position in sources for kind 1, and the id passed to findNameById or
     * fetchPlayer for kinds 0 and 4.
     */
    @JvmField
    var index: Int = 0

    /**
     * Kind 1 layout: sources becomes owner, counter becomes subject and sink becomes helper,
     * matching the casts in create and runCollect.
     */
    constructor(
        sources: Array<Flow<Any?>>,
        index: Int,
        counter: AtomicInteger,
        sink: SendChannel<Any?>,
        completion: Continuation<*>?
    ) : this(1, sources, counter, sink, completion) {
        this.index = index
    }

    /**
     * Used for kinds 0 and 4, which both keep a fragment as owner and an extra integer in index.
     */
    constructor(
        fragment: Fragment,
        subject: Any?,
        index: Int,
        helper: Any?,
        completion: Continuation<*>?,
        kind: Int
    ) : this(kind, fragment, subject, helper, completion) {
        this.index = index
    }

    /**
     * Used for kinds 2 and 3. index keeps its initial 0, so runFollowState begins at its first
     * step.
     */
    constructor(
        adapter: BaseExpandableListAdapter,
        alarmItem: AlarmItem,
        helper: Any?,
        completion: Continuation<*>?,
        kind: Int
    ) : this(kind, adapter, alarmItem, helper, completion)

    /**
     * Rebuilds a new instance from this one's captured fields, casting each field to the type its
     * kind expects. The value argument is not used.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (kind) {
            0 -> PlayerDetailSuspendLambda(
                owner as BaseTeamFragment,
                subject as FragmentActivity,
                index,
                helper as AppDataStore,
                completion,
                0
            )
            1 -> PlayerDetailSuspendLambda(
                owner as Array<Flow<Any?>>,
                index,
                subject as AtomicInteger,
                helper as SendChannel<Any?>,
                completion
            )
            2 -> PlayerDetailSuspendLambda(
                owner as LeagueRepository,
                subject as AlarmItem,
                helper as ItemFollowingBinding,
                completion,
                2
            )
            3 -> PlayerDetailSuspendLambda(
                owner as FixturesExpandableAdapter,
                subject as AlarmItem,
                helper as ItemFollowingBinding,
                completion,
                3
            )
            else -> PlayerDetailSuspendLambda(
                owner as Fragment,
                subject as String?,
                index,
                helper as String?,
                completion,
                4
            )
        }
    }

    /**
     * Runs a fresh copy from create rather than this receiver, so the receiver's label and index
     * do not advance.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? {
        return (create(scope, completion) as PlayerDetailSuspendLambda).invokeSuspend(Unit)
    }

    /**
     * Any kind outside 0 to 3 is sent to the player-detail routine.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> runTeamLoad(result)
            1 -> runCollect(result)
            2 -> runFollowState(result, 2)
            3 -> runFollowState(result, 3)
            else -> runShowPlayerDetail(result)
        }
    }

    /**
     * Label 0 reads the follow count for teamName, or goes straight to the unfollowed state when
     * there is no name. Labels 1 to 3 resume after those steps, label 4 after the name lookup and
     * label 5 after the final task.
     */
    private fun runTeamLoad(result: Any?): Any? {
        val fragment = owner as BaseTeamFragment
        val suspended = COROUTINE_SUSPENDED
        val teamLabel: String
        when (label) {
            5 -> {
                ResultUtils.throwOnFailure(result)
                return Unit
            }
            4 -> {
                teamLabel = try {
                    ResultUtils.throwOnFailure(result)
                    result as String
                } catch (e: Exception) {
                    " "
                }
            }
            // Labels 2 and 3 only check the result, then join label 0 and 1 in the shared name
            // lookup below.
            0, 1, 2, 3 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val teamName = fragment.teamName
                    // With no team name the query is skipped and label 3 is set, so a resume lands
                    // where an unfollowed count would.
                    if (teamName == null) {
                        label = 3
                        if (CoroutineLauncher.switchContext(
                                DispatcherHolder.dispatcher,
                                FollowStateLambda(fragment, null, 1),
                                this
                            ) === suspended
                        ) {
                            return suspended
                        }
                    } else {
                        val dao = helper as AppDataStore
                        // Setting label 1 first means a suspended query resumes into the label-1
                        // branch with the count as result.
                        label = 1
                        val count = SuspendHelpers.runQuery(
                            this,
                            dao.database,
                            TeamAlarmQuery(teamName, 0),
                            true,
                            false
                        )
                        if (count === suspended) return suspended
                        // When the query returns without suspending, the count is handled inline
                        // instead of through a resume.
                        if (showFollowState(fragment, count) === suspended) return suspended
                    }
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                    if (showFollowState(fragment, result) === suspended) return suspended
                } else {
                    ResultUtils.throwOnFailure(result)
                }
                // Any exception from the database or the lookup turns the team label into a single
                // space, so the final task still runs.
                teamLabel = try {
                    val dao = DatabaseOnBoarding.version19Holder
                        .getInstance(subject as FragmentActivity)
                        .getDao()
                    // Label 4 routes a suspended lookup back to the branch that reads the name
                    // from result.
                    label = 4
                    val name = ResultUtils.findNameById(dao, index, this)
                    if (name === suspended) return suspended
                    name as String
                } catch (e: Exception) {
                    " "
                }
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Label 5 makes a resume after the last hand-off just check the result and return Unit.
        label = 5
        if (CoroutineLauncher.switchContext(
                DispatcherHolder.dispatcher,
                TaskCoroutine(fragment, teamLabel, null, 0),
                this
            ) === suspended
        ) {
            return suspended
        }
        return Unit
    }

    // A count of exactly one shows the followed state, anything else the unfollowed one.
    private fun showFollowState(fragment: BaseTeamFragment, count: Any?): Any? {
        // The label set in each branch tells runTeamLoad which branch suspended: a count of 1 sets
        // 2, while 0 or 2 sets 3. Returns either the suspension marker or the switch's immediate
        // result.
        if ((count as Number).toInt() == 1) {
            label = 2
            return CoroutineLauncher.switchContext(
                DispatcherHolder.dispatcher,
                FollowStateLambda(fragment, null, 0),
                this
            )
        }
        label = 3
        return CoroutineLauncher.switchContext(
            DispatcherHolder.dispatcher,
            FollowStateLambda(fragment, null, 1),
            this
        )
    }

    /**
     * Collects sources[index] into sink. counter is shared with the other collectors, and
     * whichever collector brings it to zero closes sink, whether it succeeded or failed. Each exit
     * path decrements exactly once, because the catch blocks rethrow before the final decrement.
     * For example, with counter at 3 the third finishing collector closes sink.
     */
    private fun runCollect(result: Any?): Any? {
        val counter = subject as AtomicInteger
        val sink = helper as SendChannel<Any?>
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                try {
                    val sources = owner as Array<Flow<Any?>>
                    val flow = sources[index]
                    val collector = IndexedFlowCollector<Any?>(sink, index)
                    label = 1
                    if (CoroutineHelpers.collectFlow(flow, collector, this) === suspended) return suspended
                } catch (e: Throwable) {
                    // Decrementing before rethrowing stops a failed collector from leaving sink
                    // open for the others.
                    if (counter.decrementAndGet() == 0) {
                        sink.close(null)
                    }
                    throw e
                }
            }
            1 -> {
                try {
                    ResultUtils.throwOnFailure(result)
                } catch (e: Throwable) {
                    if (counter.decrementAndGet() == 0) {
                        sink.close(null)
                    }
                    throw e
                }
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (counter.decrementAndGet() == 0) {
            sink.close(null)
        }
        return Unit
    }

    /**
     * index is the resume point: 0 start, 1 after the count, 2 after saveRecord, 3 after the
     * refresh task, 4 after the update task. label carries the count across suspensions.
     */
    private fun runFollowState(result: Any?, mode: Int): Any? {
        val alarmItem = subject as AlarmItem
        // Mode 2 takes the dao from a LeagueRepository owner and mode 3 takes the fixtureDao from
        // a FixturesExpandableAdapter owner. The steps after this are shared.
        val dao = if (mode == 2) {
            (owner as LeagueRepository).dao
        } else {
            (owner as FixturesExpandableAdapter).fixtureDao
        }
        val suspended = COROUTINE_SUSPENDED
        val count: Int
        when (index) {
            0, 1 -> {
                val found: Any?
                if (index == 0) {
                    ResultUtils.throwOnFailure(result)
                    index = 1
                    // Index 1 is set first, so a suspended query resumes in the branch that takes
                    // the count from result.
                    found = SuspendHelpers.runQuery(this, dao.database, DatabaseQuery(alarmItem.id, 12), true, false)
                    if (found === suspended) return suspended
                } else {
                    ResultUtils.throwOnFailure(result)
                    found = result
                }
                count = (found as Number).toInt()
                // A nonzero count clears both flags and ends with the task that resumes at index
                // 4. For example, a count of 1 leaves label 1 and index 4.
                if (count != 0) {
                    alarmItem.isAlarm = false
                    alarmItem.isNotification = false
                    label = count
                    index = 4
                    val job = if (mode == 2) {
                        CoroutineLauncher.switchContext(
                            DispatcherHolder.dispatcher,
                            TaskCoroutine(helper as ItemFollowingBinding, alarmItem, null, 2),
                            this
                        )
                    } else {
                        CoroutineLauncher.switchContext(
                            DispatcherHolder.dispatcher,
                            TaskCoroutine(helper as ItemFollowingBinding, alarmItem, null, 2),
                            this
                        )
                    }
                    if (job === suspended) return suspended
                    return Unit
                }
                alarmItem.isAlarm = true
                alarmItem.isNotification = false
                label = count
                index = 2
                // saveRecord is started directly on this continuation, so a suspension resumes the
                // routine at index 2.
                if (suspend { dao.saveRecord(alarmItem) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
            }
            2 -> {
                // After saveRecord resumes, the count is restored from label.
                count = label
                ResultUtils.throwOnFailure(result)
            }
            // Both final tasks end the routine, and a failure from them is rethrown.
            3, 4 -> {
                ResultUtils.throwOnFailure(result)
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached only after a zero count, either inline or from index 2, so count is 0 here.
        // isAlarm is then set and the record saved.
        label = count
        index = 3
        val job = if (mode == 2) {
            CoroutineLauncher.switchContext(
                DispatcherHolder.dispatcher,
                TaskCoroutine(helper as ItemFollowingBinding, alarmItem, null, 1),
                this
            )
        } else {
            CoroutineLauncher.switchContext(
                DispatcherHolder.dispatcher,
                TaskCoroutine(helper as ItemFollowingBinding, alarmItem, null, 1),
                this
            )
        }
        if (job === suspended) return suspended
        return Unit
    }

    /**
     * Fetches the player for index, teamName and playerName and shows its detail. If no player
     * comes back, or the fetch throws anything other than cancellation, it falls back to
     * showPlayer. The fragment and its parent manager are checked before the fetch and again
     * before any display, so a fragment detached during the suspension shows nothing.
     */
    private fun runShowPlayerDetail(result: Any?): Any? {
        val playerName = helper as String?
        val teamName = subject as String?
        val fragment = owner as Fragment
        val suspended = COROUTINE_SUSPENDED
        val resuming = when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                false
            }
            1 -> true
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            val fetched: Any?
            if (resuming) {
                ResultUtils.throwOnFailure(result)
                fetched = result
            } else {
                if (!fragment.isAdded) return Unit
                // parentFragmentManager throws when the fragment has no manager, and runCatching
                // turns that into null.
                val fragmentManager = runCatching { fragment.parentFragmentManager }.getOrNull()
                if (fragmentManager == null || fragmentManager.isDestroyed || fragmentManager.isStateSaved) return Unit
                // Label 1 makes a resume skip the pre-fetch checks and read the player from
                // result.
                label = 1
                fetched = PlayerRepository.fetchPlayer(index, this, teamName, playerName)
                if (fetched === suspended) return suspended
            }
            val player = fetched as Player?
            // Only touch the UI while the fragment is attached and its manager is usable.
            if (!fragment.isAdded) return Unit
            val fragmentManager = runCatching { fragment.parentFragmentManager }.getOrNull()
            if (fragmentManager == null || fragmentManager.isDestroyed || fragmentManager.isStateSaved) return Unit
            if (player != null) {
                LineupDrawTask.showPlayerDetail(fragment, player)
                return Unit
            }
            if (playerName == null || playerName.isBlank()) return Unit
            // Prefers the trimmed team name, then a positive index as text, else "0". For example,
            // a blank team name with index 7 gives "7", and with index 0 gives "0".
            val displayValue = teamName?.trim()?.takeIf { !it.isBlank() }
                ?: index.takeIf { it > 0 }?.toString()
                ?: "0"
            LineupDrawTask.showPlayer(fragment, null, displayValue, playerName)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (e: Exception) {
            // Logs the failure, then repeats the attachment checks and the name fallback used when
            // no player was found.
            Log.e("lineup_pitch_player", "showPlayerDetail fetch failed", e)
            if (!fragment.isAdded) return Unit
            val fragmentManager = runCatching { fragment.parentFragmentManager }.getOrNull()
            if (fragmentManager == null || fragmentManager.isDestroyed || fragmentManager.isStateSaved) return Unit
            if (playerName != null && !playerName.isBlank()) {
                val displayValue = teamName?.trim()?.takeIf { !it.isBlank() }
                    ?: index.takeIf { it > 0 }?.toString()
                    ?: "0"
                LineupDrawTask.showPlayer(fragment, null, displayValue, playerName)
            }
        }
        return Unit
    }
}
