/*
 * Schedules a fixture's match alarms and stores each one, then refreshes the list row that asked
 * for them. run first gets the context and the alarm store from the adapter and builds one alarm
 * record per kind. It then goes through the tags in order. For each tag it registers the record
 * with setAlarm, writes the returned id back into the record, and saves it through saveEntry.
 * Because the id is written before the save, the stored record carries it. The records are built
 * once per run and changed in place. Last, a sync block for the matching adapter runs on the main
 * thread.
 */
package unnamed

import android.util.Log
import android.widget.BaseExpandableListAdapter
import androidx.fragment.app.FragmentActivity
import com.example.footballlovers2.models.HomeChildFx
import com.example.footballlovers2.models.TeamFixture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.TimeZoneUtils.minusMinutesMillis
import unnamed.TimeZoneUtils.plusMinutesMillis
import unnamed.TimeZoneUtils.setAlarm

/**
 * Schedules the alarms picked in [tags] ("bm", "ms", "lu", "ft") for one fixture and stores each
 * record. If any tag was picked, [notifier] is then updated on the main thread.
 *
 * [variant] selects the adapter and fixture type:
 *   0    -> FixturesExpandableAdapter with a HomeChildFx
 *   1    -> FixtureExpandableAdapter with a HomeChildFx
 *   else -> FixturesExpandableAdapter with a TeamFixture
 */
class FixtureAlarmJob(
    private val adapter: BaseExpandableListAdapter,
    private val fixtureData: Any,
    private val tags      : List<String>,
    private val notifier   : Any,
    private val variant: Int,
) {

    /**
     * Everything that can throw up front (the casts for variant, building the records, and the !!
     * on alarm.alarmTime) runs before any alarm is set. A failure there schedules and stores
     * nothing, even when "bm" is not in tags.
     */
    suspend fun run() {
        // These vals are declared without values, so the compiler requires every branch of the
        // when below to assign all six. A new variant must do the same.
        val ctx : FragmentActivity
        val dao : AppDataStore
        val alarm : AlarmEntity
        val startSoonRecord : AlarmEntity
        val endedRecord : AlarmEntity
        val lineinRecord : AlarmEntity
        when (variant) {
            0    -> {
                val p  = adapter as FixturesExpandableAdapter;  val fx = fixtureData as HomeChildFx
                ctx = p.context; dao = p.fixtureDao
                // Both HomeChildFx variants build the "bm" record with the same companion call and
                // false flag. They differ only in which adapter type the adapter is cast to.
                alarm = FixtureExpandableAdapter.createFixtureItem(fx, false)
                startSoonRecord = buildStartSoon(fx); endedRecord = buildEnded(fx); lineinRecord = buildLineup(fx)
            }
            1 -> {
                val l  = adapter as FixtureExpandableAdapter;   val fx = fixtureData as HomeChildFx
                ctx = l.context; dao = l.fixtureDao
                alarm = FixtureExpandableAdapter.createFixtureItem(fx, false)
                startSoonRecord = buildStartSoon(fx); endedRecord = buildEnded(fx); lineinRecord = buildLineup(fx)
            }
            else -> {
                val p  = adapter as FixturesExpandableAdapter;  val f  = fixtureData as TeamFixture
                ctx = p.context; dao = p.fixtureDao
                // The team path builds its "bm" record through the adapter instance's
                // createFixtureItemTeam instead of the companion call.
                alarm = p.createFixtureItemTeam(f, false)
                startSoonRecord = buildTeamStartSoon(f); endedRecord = buildTeamEnded(f); lineinRecord = buildTeamLineup(f)
            }
        }
        // The "bm" alarm goes off 30 minutes before the match.
        val s = minusMinutesMillis(30, alarm.alarmTime!!.toLong())
        // Unknown tags are skipped. A repeated tag calls setAlarm again on the same record object,
        // which then gets the new id and is saved again.
        for (type in tags) {
            // Only "bm" uses the shifted time as the trigger. "ms", "lu" and "ft" pass the
            // record's own alarmTime, and the shifted value goes in the last argument as seconds.
            // "lu" shifts 20 minutes back, "ft" 100 minutes forward, and "ms" passes null. For
            // example, a shifted 1,699,998,800,000 ms becomes "1699998800". The inner s in "lu"
            // and "ft" hides the outer "bm" value.
            when (type) {
                "bm"  -> { alarm.alarmId = setAlarm(ctx, s.toString(), alarm, (s/1000L).toString()); dao.saveEntry(alarm); Log.d("DDD","before alarm_id-> "+alarm.alarmId) }
                "ms"  -> { val b = startSoonRecord; val id = setAlarm(ctx, b.alarmTime.toString(), b, null); b.alarmId = id; dao.saveEntry(b); Log.d("mute_reciever","from teams-> "+dao.loadItem(id)?.name) }
                "lu"  -> { val l = lineinRecord; val s = minusMinutesMillis(20, l.alarmTime!!.toLong()); l.alarmId = setAlarm(ctx, l.alarmTime.toString(), l, (s/1000L).toString()); dao.saveEntry(l); Log.d("DB_TAG", "getChildView: ${l.alarmId}") }
                "ft"  -> { val z = endedRecord; val s = plusMinutesMillis(100, z.alarmTime!!.toLong()); val n = setAlarm(ctx, z.alarmTime.toString(), z, (s/1000L).toString()); z.alarmId = n; dao.saveEntry(z); Log.d("DB_TAG", "getChildView: ${z.alarmId}" + " -> " +dao.loadItem(z.fixtureId)?.name + " ") }
            }
        }
        // The adapter casts here already passed in the setup above. The notifier cast can still
        // throw here, after the alarms are already scheduled and stored.
        if (tags.isNotEmpty()) when (variant) {
            0 -> withContext(Dispatchers.Main, MatchAlarmSyncBlock(notifier as MatchAlarmCallback, adapter as FixturesExpandableAdapter, null, 4) as suspend CoroutineScope.() -> Any?)
            1 -> withContext(Dispatchers.Main, AlarmIconUpdater(notifier as ChildViewHolder, adapter as FixtureExpandableAdapter, null, 4) as suspend CoroutineScope.() -> Any?)
            else -> withContext(Dispatchers.Main, TeamAlarmSyncBlock(notifier as TeamFixtureAlarmCallback, adapter as FixturesExpandableAdapter, null, 4) as suspend CoroutineScope.() -> Any?)
        }
    }

    /**
     * The trigger time is the fixture's timeStamp, which is passed in two positions. Any offset
     * for a tag is applied in run, not here.
     */
    private fun buildStartSoon(fx: HomeChildFx) = AlarmEntity(
        fx.id.toInt(),null,"${fx.localteam?.name} v ${fx.visitorteam?.name}, Match will start soon",fx.timeStamp,
        fx.localteam_id,fx.visitorteam_id,fx.localteam?.image_path,fx.visitorteam?.image_path,
        fx.localteam?.name,fx.visitorteam?.name,fx.timeStamp,false,-1,null,1,false,leagueLogo=fx.leagueLogo
    )

    /**
     * Identical to buildStartSoon except for the message text.
     */
    private fun buildEnded(fx: HomeChildFx) = AlarmEntity(
        fx.id.toInt(),null,"${fx.localteam?.name} v ${fx.visitorteam?.name} has ended. Check the score now!",fx.timeStamp,
        fx.localteam_id,fx.visitorteam_id,fx.localteam?.image_path,fx.visitorteam?.image_path,
        fx.localteam?.name,fx.visitorteam?.name,fx.timeStamp,false,-1,null,1,false,leagueLogo=fx.leagueLogo
    )

    /**
     * Unlike the other builders, this one passes the fixture id in the position where the others
     * pass null.
     */
    private fun buildLineup(fx: HomeChildFx) = AlarmEntity(
        fx.id.toInt(),null,"Check out the Line Ups for ${fx.localteam?.name} vs ${fx.visitorteam?.name}",
        fx.timeStamp,fx.localteam_id,fx.visitorteam_id,fx.localteam?.image_path,fx.visitorteam?.image_path,
        fx.localteam?.name,fx.visitorteam?.name,fx.timeStamp,false,-1,fx.id.toInt(),1,false,leagueLogo=fx.leagueLogo
    ).also { it.teamOrLeagueId = 969696 }

    /**
     * Team builders set no leagueLogo. Only the two lineup builders set teamOrLeagueId 969696.
     */
    private fun buildTeamStartSoon(f: TeamFixture) = AlarmEntity(
        f.id.toInt(),null,"${f.localTeamName} v ${f.visitorTeamName}, Match will start soon",f.timeStamp,
        f.localTeamId,f.visitorTeamId,f.localTeamLogo,f.visitorTeamLogo,f.localTeamName,f.visitorTeamName,f.timeStamp,false,-1,null,1,false,null
    )

    /**
     * Identical to buildTeamStartSoon except for the message text.
     */
    private fun buildTeamEnded(f: TeamFixture) = AlarmEntity(
        f.id.toInt(),null,"${f.localTeamName} v ${f.visitorTeamName} has ended. Check the score now!",f.timeStamp,
        f.localTeamId,f.visitorTeamId,f.localTeamLogo,f.visitorTeamLogo,f.localTeamName,f.visitorTeamName,f.timeStamp,false,-1,null,1,false,null
    )

    /**
     * Unlike buildLineup, this passes null where buildLineup passes the fixture id, so only the
     * teamOrLeagueId marks it as a lineup record.
     */
    private fun buildTeamLineup(f: TeamFixture) = AlarmEntity(
        f.id.toInt(),null,"Check out the Line Ups for ${f.localTeamName} vs ${f.visitorTeamName}",
        f.timeStamp,f.localTeamId,f.visitorTeamId,f.localTeamLogo,f.visitorTeamLogo,f.localTeamName,f.visitorTeamName,f.timeStamp,false,-1,null,1,false,null
    ).also { it.teamOrLeagueId = 969696 }
}
