/*
 * Provides one class whose behaviour depends on which constructor built it: `kind` records the
 * mode, and the untyped slots `first` and `second` hold the collaborators that each method casts
 * back to the types it expects. Depending on the mode it parses transport-stream program tables
 * into section readers, or sets up closed-caption tracks and then feeds caption payloads into
 * them. Other modes persist installation data as JSON through a temp file and a rename, or build a
 * set of alarm entries for football fixtures and register them with the system and the DAO. The
 * rest submit work tasks, run one-shot actions, or act as a string pair for equality, hashing and
 * printing. Each method works only on an instance built by the matching constructor, and caption
 * parsing relies on `createCaptionTracks` having filled the track array first.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.media3.common.MimeTypes
import androidx.media3.extractor.CeaUtil
import androidx.work.impl.Processor
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.database.onboardingdb.OnBoardingTeams
import com.example.footballlovers2.models.fixturesInRange.DataFxInRangeTeam
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject

/**
 * A method called on an instance from a different constructor hits a failed cast on `first` or
 * `second` and throws ClassCastException, so callers must keep each instance to the methods that
 * match its constructor.
 */
class FixtureAlarmScheduler : SourceReadCallback, AdCallback, ConsumerBase, OnCompleteListener<Any> {
	/**
	 * Only `equals`, `hashCode` and `toString` branch on this value: 0 makes the instance a pair
	 * of nullable strings, 3 prints a solver variable, and every other value falls back to the
	 * default object behaviour.
	 */
	val kind: Int
	var first: Any? = null
	var second: Any? = null
	
	/**
	 * Alarm-scheduling mode (kind 5): keeps the context for `setAlarm` calls and the alarm DAO
	 * that `scheduleAlarms` reads from and writes to.
	 */
	constructor(context: Context) {
		this.kind = 5
		first = context
		second = DatabaseApp.getDatabase(context).alarmDao()
	}
	
	/**
	 * General mode: with kind 0 and two strings, the instance takes part in the value equality and
	 * hashing below.
	 */
	constructor(kind: Int, first: Any?, second: Any?) {
		this.kind = kind
		this.first = first
		this.second = second
	}
	
	/**
	 * Leaves `first` null so that `getInstallationFile` can fill it lazily when `second` is an
	 * `AppInstance`.
	 */
	constructor(second: Any?, kind: Int) {
		this.second = second
		this.kind = kind
	}
	
	/**
	 * Stores the adapter in `first` and a Handler bound to the main looper in `second`.
	 */
	constructor(item: ItemArrayAdapter) {
		kind = 15
		second = Handler(Looper.getMainLooper())
		this.first = item
	}
	
	/**
	 * Animator mode (kind 8): `registerAnimator` fills the list, and the single relay is shared by
	 * every registered animator.
	 */
	constructor() {
		kind = 8
		this.first = ArrayList<Any?>()
		second = AnimatorListenerRelay()
	}
	
	/**
	 * Both slots stay null here; only `kind` is set.
	 */
	constructor(mode: Int) {
		this.kind = mode
	}
	
	/**
	 * Program-table mode (kind 10): the 4-byte scanner is scratch space that `consume` reuses for
	 * each table entry.
	 */
	constructor(parser: TransportStreamParser) {
		kind = 10
		second = parser
		first = BitScanner(ByteArray(4), 4)
	}
	
	/**
	 * Caption mode (kind 11): the writer array has one slot per format and stays all null until
	 * `createCaptionTracks` runs.
	 */
	constructor(formats: List<*>) {
		kind = 11
		first = formats
		second = arrayOfNulls<TrackWriter>(formats.size)
	}
	
	/**
	 * Work mode (kind 14), used by `submitTask` and `submitDelayed`.
	 */
	constructor(processor: Processor, executor: WorkTaskExecutor) {
		kind = 14
		first = processor
		second = executor
	}
	
	/**
	 * Each table entry is 4 bytes: a 16-bit program number, 3 skipped bits and a 13-bit PID.
	 * Entries whose program number is 0 are skipped. A PID that has no reader yet gets a new
	 * section reader and bumps `pendingProgramCount`, so a PID listed twice is counted once.
	 */
	override fun consume(data: ByteScanner) {
		val parser = second as TransportStreamParser
		val readers = parser.payloadReaders
		val bits = first as BitScanner
		// the table id must be 0 and the section syntax bit must be set
		if (data.readUnsignedByte() != 0 || (data.readUnsignedByte() and 0x80) == 0) {
			return
		}
		data.skipBytes(6)
		// Integer division keeps only whole entries: 22 bytes left gives 5 entries, and the
		// trailing 2 bytes are never read.
		val programCount = data.bytesLeft() / 4
		for (i in 0 until programCount) {
			data.readBytes(bits.data, 0, 4)
			// The scratch array is overwritten for each entry, so the bit position must go back to
			// 0 before its fields are read.
			bits.setPosition(0)
			val programNumber = bits.readBits(16)
			bits.skipBits(3)
			if (programNumber == 0) {
				bits.skipBits(13)
			} else {
				val pid = bits.readBits(13)
				if (readers.get(pid) == null) {
					readers.put(pid, SectionBuffer(ProgramMapReader(parser, pid)))
					parser.pendingProgramCount++
				}
			}
		}
		// Dropping the reader at PID 0 means this table is processed only once.
		readers.remove(0)
	}
	
	@Throws(IOException::class)
	override fun read(source: ByteSource, length: Int) {
		val offset = second as IntArray
		try {
			source.read(first as ByteArray, offset[0], length)
			offset[0] += length
		} finally {
			source.close()
		}
	}
	
	override fun init(adjuster: TimeAdjuster, output: TrackSink, idSource: TrackIdSource) {}
	
	/**
	 * Adds a fresh handle to the list in `first` and attaches the shared relay from `second` as a
	 * listener on the animator.
	 */
	fun registerAnimator(animator: ValueAnimator) {
		val handle = AnimatorHandle()
		animator.addListener(second as AnimatorListenerRelay)
		(first as ArrayList<Any?>).add(handle)
	}
	
	fun parseCaptionData(timeUs: Long, data: ByteScanner) {
		// Needs 9 bytes (two ints plus one byte) for the header check; shorter payloads are
		// ignored. The array passed on is the one `createCaptionTracks` fills.
		if (data.bytesLeft() >= 9) {
			val startCode = data.readInt()
			val identifier = data.readInt()
			val typeCode = data.readUnsignedByte()
			// 0x1B2 user data start code, "GA94" identifier and closed caption type code
			if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
				CeaUtil.consume(timeUs, data, second as Array<TrackWriter>)
			}
		}
	}
	
	override fun equals(other: Any?): Boolean {
		// In kind 0, equality holds only against a `PairHolder` whose two fields match this pair's
		// strings; two nulls count as equal.
		when (kind) {
			0 -> {
				var result = false
				if (other is PairHolder) {
					val a = other.first
					val c = first as String?
					if (a === c || a != null && a == c) {
						val b = other.second
						val d = second as String?
						if (b === d || b != null && b == d) {
							result = true
						}
					}
				}
				return result
			}
			else -> return super.equals(other)
		}
	}
	
	/**
	 * For each format a new ID is generated, a text track is opened under it, and the format is
	 * copied onto that track after its MIME type is checked. `outputs[i]` lines up with
	 * `formats[i]`. Any type other than CEA-608 or CEA-708 makes `checkArgument` reject it.
	 */
	fun createCaptionTracks(output: TrackSink, idSource: TrackIdSource) {
		val outputs = second as Array<TrackWriter?>
		for (i in outputs.indices) {
			idSource.generateNewId()
			// getTrackId() throws while generateNewId() has not run
			// 3 is the text track type
			val track = output.track(idSource.trackId, 3)
			val format = (first as List<*>)[i] as CaptionFormat
			val mimeType = format.sampleMimeType
			val valid = "application/cea-608" == mimeType || "application/cea-708" == mimeType
			Checks.checkArgument("Invalid closed caption MIME type provided: " + mimeType, valid)
			val builder = CaptionFormatBuilder()
			// as does getFormatId()
			builder.setId(idSource.formatId)
			builder.setSampleMimeType(MimeTypes.normalizeMimeType(mimeType!!))
			builder.setSelectionFlags(format.selectionFlags)
			builder.setLanguage(format.language)
			builder.setAccessibilityChannel(format.accessibilityChannel)
			builder.setInitializationData(format.initializationData)
			track.format(builder.build())
			outputs[i] = track
		}
	}
	
	override fun pause() {
		ViewFinder.isShown = true
	}
	
	/**
	 * One-shot: the first call sets `done` and then runs the action, and later calls return early.
	 * It shares the flag with `runOnce`, so mixing the two still runs the action once per holder.
	 */
	override fun run() {
		val holder = first as FlagHolder
		val action = second as Action
		
		if (holder.done) {
			return
		}
		
		holder.done = true
		action.invoke()
	}
	
	override fun hashCode(): Int {
		// Agrees with `equals` for kind 0: the two hashes are XORed, and null counts as 0. ("a",
		// null) hashes to `"a".hashCode()`, and two equal strings such as ("x", "x") hash to 0.
		return if (kind == 0) {
			val c = first as String?
			val i = c?.hashCode() ?: 0
			val d = second as String?
			i xor (d?.hashCode() ?: 0)
		} else {
			super.hashCode()
		}
	}
	
	/**
	 * Double-checked lazy creation: the inner check under the lock stops two threads that both saw
	 * null from building the path twice. The file name embeds the app's persistence key.
	 */
	fun getInstallationFile(): File {
		if ((first as File?) == null) {
			synchronized(this) {
				if ((first as File?) == null) {
					val app = second as AppInstance
					app.ensureActive()
					val filesDir = app.context.filesDir
					val name = "PersistedInstallation." + (second as AppInstance).persistenceKey() + ".json"
					first = File(filesDir, name)
				}
			}
		}
		
		return first as File
	}
	
	/**
	 * The JSON goes to a temp file in the same `filesDir`, and that file is then renamed onto the
	 * installation file, so the target is only replaced by a fully written file. JSON and IO
	 * failures are swallowed, and the caller gets no signal.
	 */
	fun writeInstallation(entry: InstallationData) {
		try {
			val json = JSONObject()
			json.put("Fid", entry.fid)
			// The status is stored as an ordinal number, which `readInstallation` maps back by
			// index.
			json.put("Status", LogBuilders.toOrdinal(entry.status))
			json.put("AuthToken", entry.authToken)
			json.put("RefreshToken", entry.refreshToken)
			json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
			json.put("ExpiresInSecs", entry.expiresInSecs)
			json.put("FisError", entry.fisError)
			val app = second as AppInstance
			app.ensureActive()
			val tmpFile = File.createTempFile("PersistedInstallation", "tmp", app.context.filesDir)
			val stream = FileOutputStream(tmpFile)
			try {
				stream.write(json.toString().toByteArray(Charsets.UTF_8))
			} finally {
				stream.close()
			}
			if (!tmpFile.renameTo(getInstallationFile())) {
				throw IOException("unable to rename the tmpfile to PersistedInstallation")
			}
		} catch (e: JSONException) {
		} catch (e: IOException) {
		}
	}
	
	/**
	 * Same one-shot logic as `run`, but it also sets `ViewFinder.isShown` on every call, even when
	 * the action has already run.
	 */
	override fun runOnce() {
		ViewFinder.isShown = true
		val holder = first as FlagHolder
		val action = second as Action
		
		if (holder.done) {
			return
		}
		
		holder.done = true
		action.invoke()
	}
	
	fun readInstallation(): InstallationData {
		val buffer = ByteArrayOutputStream()
		// Reads the whole file in 16 KiB chunks until `read` returns -1. A missing or malformed
		// file becomes an empty object, so every field below takes its default: null strings,
		// status index 0 and zero longs.
		val chunk = ByteArray(16384)

		val json: JSONObject = try {
			FileInputStream(getInstallationFile()).use { input ->
				var read = input.read(chunk, 0, 16384)
				while (read >= 0) {
					buffer.write(chunk, 0, read)
					read = input.read(chunk, 0, 16384)
				}
				JSONObject(buffer.toString())
			}
		} catch (e: IOException) {
			JSONObject()
		} catch (e: JSONException) {
			JSONObject()
		}
		
		val fid = json.optString("Fid", null)
		val statusIndex = json.optInt("Status", 0)
		val authToken = json.optString("AuthToken", null)
		val refreshToken = json.optString("RefreshToken", null)
		val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
		val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
		val fisError = json.optString("FisError", null)
		// The stored ordinal indexes the status table, so an index outside that table throws
		// instead of returning data.
		val status = LogBuilders.statusValues(5)[statusIndex]
		
		// A status value of 0 is rejected, so a returned `InstallationData` always carries a
		// nonzero status.
		if (status == 0) {
			throw NullPointerException("Null registrationStatus")
		}
		val missing = if (status == 0) " registrationStatus" else ""
		if (missing.isEmpty()) {
			// Expiry comes before creation time in these arguments, which is the reverse of the
			// JSON key order.
			return InstallationData(fid, status, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError)
		}
		throw IllegalStateException("Missing required properties:" + missing)
	}

	/**
	 * Builds one base entry for a fixture and, if the fixture starts in the future, registers six
	 * alarms: start, line-ups, probability, live, end and summary. Each gets its own system alarm
	 * ID and a DAO row. Blacklisted fixtures, fixtures with a stored entry and fixtures in state 5
	 * get nothing, and each case is only logged.
	 */
	suspend fun scheduleAlarms(team: DataFxInRangeTeam) {
		val context = first as Context
		val dao = second as AlarmDao
		// fixtures found in the black list get no alarms
		if (dao.getBlacklistedFixture(team.id) != null) {
			Log.d("black_list_tag", "Black listed Fixture -> ${team.name}")
			return
		}
		Log.d("set_list_alarm_tag", "")
		Log.d("set_list_alarm_tag", "**************************************************************")
		Log.d("set_list_alarm_tag", "")
		Log.d("set_list_alarm_tag", "Name ->  ${team.name}")
		Log.d("set_list_alarm_tag", "Starting Time -> ${team.starting_at}")
		Log.d("set_list_alarm_tag", "League Name  ->   ${team.league?.name}")
		Log.d("set_list_alarm_tag", "League ID (it.league_id) ->  ${team.league_id}")
		Log.d("set_list_alarm_tag", "League ID (it.league?.id) -> ${team.league?.id}")
		Log.d("set_list_alarm_tag", "Id (it.id : Fixture id) -> ${team.id}")
		Log.d("set_list_alarm_tag", "State Id -> ${team.state_id}")
		Log.d("set_list_alarm_tag", "State Name -> ${team.state?.name}")
		Log.d("set_list_alarm_tag", "")
		Log.d("set_list_alarm_tag",
			"**************************************************************"
		)
		Log.d("set_list_alarm_tag", "")
		// Fixtures that already have a stored entry or are in state 5 skip to the checks at the
		// end, which log which of the two cases applied.
		if (!dao.loadItemFlow(team.id).any() && team.state?.id != 5) {
			Log.d("SCHEDULER_ALARM_TAG",
				"Setting Alarm for Match -> ${team.participants?.get(0)?.name} vs ${team.participants?.get(1)?.name}" +
					" at ${team.starting_at} == Fixture Id -> ${team.id} && starting time -> ${team.starting_at}" +
					" && starting timestamp -> ${team.starting_at_timestamp} and League id is -> ${team.league_id}"
			)
			val leagueId = team.league_id ?: 0
			val title = "${team.participants?.get(0)?.name} v ${team.participants?.get(1)?.name} at ${team.starting_at}"
			// Participant 0 is home only when its location is "home"; otherwise participant 1 is
			// home and 0 is away. For [A(away), B(home)], home is B and away is A. The same rule
			// picks the names and images below.
			val homeTeamId: Int? = if (team.participants?.get(0)?.meta?.location == "home") {
				team.participants!![0]!!.id
			} else {
				team.participants?.get(1)?.id
			}
			val awayTeamId: Int? = if (team.participants?.get(0)?.meta?.location != "home") {
				team.participants?.get(0)?.id
			} else {
				team.participants!![1]!!.id
			}
			val homeTeamImage = if (team.participants?.get(0)?.meta?.location == "home") {
				team.participants!![0]!!.image_path.toString()
			} else {
				team.participants?.get(1)?.image_path.toString()
			}
			val awayTeamImage = if (team.participants?.get(0)?.meta?.location != "home") {
				team.participants?.get(0)?.image_path.toString()
			} else {
				team.participants!![1]!!.image_path.toString()
			}
			val homeTeamName = if (team.participants?.get(0)?.meta?.location == "home") {
				team.participants!![0]!!.name.toString()
			} else {
				team.participants?.get(1)?.name.toString()
			}
			val awayTeamName = if (team.participants?.get(0)?.meta?.location != "home") {
				team.participants?.get(0)?.name.toString()
			} else {
				team.participants!![1]!!.name.toString()
			}
			// The start time in seconds is kept as a string; a null timestamp becomes "0".
			val timestamp = (team.starting_at_timestamp?.toLong() ?: 0L).toString()
			val leagueImage = team.league?.image_path
			val alarm = AlarmEntity(team.id, leagueId, title, team.starting_at, homeTeamId, awayTeamId,
				homeTeamImage, awayTeamImage, homeTeamName, awayTeamName, timestamp, false, 0, leagueLogo = leagueImage)
			val startingTimestamp = team.starting_at_timestamp
			if (startingTimestamp != null) {
				Log.d("SCHEDULER_TAG", "time_stamp -> $startingTimestamp && ${System.currentTimeMillis() / 1000L}")
				// only fixtures that have not started yet get alarms
				if (startingTimestamp.toLong() > System.currentTimeMillis() / 1000L) {
					val startAlarmId = TimeZoneUtils.setAlarm(context, alarm.alarmDetails.toString(), alarm, null)
					alarm.alarmId = startAlarmId
					dao.saveEntry(alarm)
					Log.i("SCHEDULER_SUB_ALARM_TAG",
						"setting Start alarm for Fixture -> ${team.id} -> fixture id : ${alarm.fixtureId} and alarm  id : ${alarm.alarmId}")
					Log.d("SCHEDULER_DB_TAG", "after start inserting DB size -> ${dao.loadAll().size} ")

					// Each copy keeps the fixture and time details of the base entry and changes
					// only the text (and the id field for line-ups). The offset time is divided by
					// 1000 and passed as a string, while the base start alarm passes null.
					val lineUpAlarm = alarm.copy(
						teamOrLeagueId = 969696,
						name = "Check out the Line Ups for ${team.participants?.get(0)?.name} v ${team.participants?.get(1)?.name}"
					)
					// Offsets from the same base value: line-ups 20 minutes before, probability 10
					// before, live 30 after, end 100 after and summary 110 after. Entries are
					// saved in code order, not time order.
					val lineUpTime = TimeZoneUtils.minusMinutesMillis(20, lineUpAlarm.alarmDetails!!.toLong())
					val lineUpAlarmId = TimeZoneUtils.setAlarm(context, lineUpAlarm.alarmDetails.toString(), lineUpAlarm, (lineUpTime / 1000L).toString())
					lineUpAlarm.alarmId = lineUpAlarmId
					dao.saveEntry(lineUpAlarm)
					Log.i("SCHEDULER_SUB_ALARM_TAG",
						"setting Line-Up alarm for Fixture -> ${team.id} -> fixture id : ${lineUpAlarm.fixtureId} and alarm  id : ${lineUpAlarm.alarmId}")
					Log.d("SCHEDULER_DB_TAG", "after lineup  inserting DB size -> ${dao.loadAll().size} ")

					val liveAlarm = alarm.copy(
						name = "${team.participants?.get(0)?.name} v ${team.participants?.get(1)?.name} Live Now! Follow the action here."
					)
					val liveTime = TimeZoneUtils.plusMinutesMillis(30, liveAlarm.alarmDetails!!.toLong())
					val liveAlarmId = TimeZoneUtils.setAlarm(context, liveAlarm.alarmDetails.toString(), liveAlarm, (liveTime / 1000L).toString())
					liveAlarm.alarmId = liveAlarmId
					dao.saveEntry(liveAlarm)
					Log.i("SCHEDULER_SUB_ALARM_TAG",
						"setting Live alarm for Fixture -> ${team.id} -> fixture id : ${liveAlarm.fixtureId} and alarm  id : ${liveAlarm.alarmId}")
					Log.i("SCHEDULER_SUB_ALARM_TAG",
						"setting Live alarm Fixture -> ${team.id} -> alarm  id : ${liveAlarm.alarmId}")
					Log.d("SCHEDULER_DB_TAG", "after live inserting DB size -> ${dao.loadAll().size} ")

					val probabilityAlarm = alarm.copy(
						name = "${team.participants?.get(0)?.name} v ${team.participants?.get(1)?.name} , Who's gonna win? Check Probability."
					)
					val probabilityTime = TimeZoneUtils.minusMinutesMillis(10, probabilityAlarm.alarmDetails!!.toLong())
					val probabilityAlarmId = TimeZoneUtils.setAlarm(context, probabilityAlarm.alarmDetails.toString(), probabilityAlarm, (probabilityTime / 1000L).toString())
					probabilityAlarm.alarmId = probabilityAlarmId
					dao.saveEntry(probabilityAlarm)
					Log.i("SCHEDULER_SUB_ALARM_TAG",
						"setting Prob alarm for Fixture -> ${team.id} -> fixture id : ${probabilityAlarm.fixtureId}")
					Log.i("SCHEDULER_SUB_ALARM_TAG",
						"setting Prob alarm Fixture -> ${team.id} -> alarm  id : ${probabilityAlarm.alarmId}")
					Log.d("SCHEDULER_DB_TAG", "after prob inserting DB size -> ${dao.loadAll().size} ")

					val summaryAlarm = alarm.copy(
						name = "Check out ${team.participants?.get(0)?.name} v ${team.participants?.get(1)?.name} Match Summary."
					)
					val summaryTime = TimeZoneUtils.plusMinutesMillis(110, summaryAlarm.alarmDetails!!.toLong())
					val summaryAlarmId = TimeZoneUtils.setAlarm(context, summaryAlarm.alarmDetails.toString(), summaryAlarm, (summaryTime / 1000L).toString())
					summaryAlarm.alarmId = summaryAlarmId
					dao.saveEntry(summaryAlarm)
					Log.i("SCHEDULER_SUB_ALARM_TAG",
						"setting Summary alarm for Fixture -> ${team.id} -> fixture id : ${summaryAlarm.fixtureId}")
					Log.i("SCHEDULER_SUB_ALARM_TAG",
						"setting Summary alarm Fixture -> ${team.id} -> alarm  id : ${summaryAlarm.alarmId}")
					Log.d("SCHEDULER_DB_TAG", "after summary inserting DB size -> ${dao.loadAll().size} ")

					val endAlarm = alarm.copy(
						name = "${team.participants?.get(0)?.name} v ${team.participants?.get(1)?.name} has ended. Check the scores now!"
					)
					val endTime = TimeZoneUtils.plusMinutesMillis(100, endAlarm.alarmDetails!!.toLong())
					val endAlarmId = TimeZoneUtils.setAlarm(context, endAlarm.alarmDetails.toString(), endAlarm, (endTime / 1000L).toString())
					endAlarm.alarmId = endAlarmId
					dao.saveEntry(endAlarm)
					Log.i("SCHEDULER_SUB_ALARM_TAG",
						"setting End alarm for Fixture -> ${team.id} -> fixture id : ${endAlarm.fixtureId}")
					Log.i("SCHEDULER_SUB_ALARM_TAG",
						"setting End alarm Fixture -> ${team.id} -> alarm  id : ${endAlarm.alarmId}")
					Log.d("SCHEDULER_DB_TAG", "after end inserting DB size -> ${dao.loadAll().size} ")
				}
			}
			Log.d("SCHEDULER_TAG", "setAlerts: oustide")
			return
		}
		// Reached only when a stored entry exists or the state is 5; state 5 is logged as already
		// started.
		if (team.state?.id == 5) {
			Log.d("set_list_alarm_tag",
				"Alert for fixture: ${team.id} : ${team.participants?.get(0)?.name} vs ${team.participants?.get(1)?.name} -> Match Already Started")
			return
		}
		Log.d("set_list_alarm_tag",
			"Alert for fixture: ${team.id} : ${team.participants?.get(0)?.name} vs ${team.participants?.get(1)?.name} -> already exists")
	}

	/**
	 * Gets fixtures dated from today to tomorrow, keeps those with state id 1 sorted by
	 * `SortComparator(23)`, then schedules each one that involves any onboarding team. A fixture
	 * between two listed teams is added once per team, and `scheduleAlarms` runs for each copy.
	 */
	suspend fun scheduleOnboardingAlerts(
		teams: List<OnBoardingTeams>
	) {
		Log.i("NEW_SCH_TAG", "setAlerts: for onbaording started")
		val calendar = Calendar.getInstance(Locale.getDefault())
		val calendarNextDay = Calendar.getInstance(Locale.getDefault())
		calendarNextDay.add(Calendar.DAY_OF_MONTH, 1)
		// Calendar dates use the default locale, but formatting with `Locale.US` keeps the date
		// string's digits and layout fixed.
		val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
		val startDate = sdf.format(calendar.time)
		val endDate = sdf.format(calendarNextDay.time)
		Log.i("NEW_SCH_TAG", "Dates : $startDate & $endDate")
		// `runBlocking` blocks this thread until the repository call returns; the list is whatever
		// the callback has stored by then.
		val fixturesInRange: List<DataFxInRangeTeam> = runBlocking {
			var fetched: List<DataFxInRangeTeam> = emptyList(); FixtureRepository(ApiClients.footballApi { AppConfig.apiToken }).getFxInRange(startDate, endDate) { fetched = it.data?.data.orEmpty() }; fetched
		}
		val allFixtures: List<DataFxInRangeTeam>? =
			fixturesInRange.filter { it.state?.id == 1 }.sortedWith(SortComparator(23))

		Log.i("NEW_SCH_TAG",
			"setAlertsOnBoarding: all fixtures from api size ${allFixtures?.size}")
		// The logged difference covers only the matching and scheduling, not the fetch above.
		val startTime = System.currentTimeMillis()
		Log.i("time_tag",
			"Start Time -> $startTime")
		val fixtures = mutableListOf<DataFxInRangeTeam>()
		for (team in teams) {
			if (allFixtures != null) {
				for (fixture in allFixtures) {
					Log.d("SCHEDULER_TAG", "setAlertsOnBoarding: its ok")
					if ((fixture?.participants?.get(0)?.id == team.id) || (fixture?.participants?.get(1)?.id == team.id)) {
						fixtures.add(fixture)
					}
				}
			}
		}
		for (fixture in fixtures) {
			scheduleAlarms(fixture)
		}
		val endTime = System.currentTimeMillis()
		Log.d("time_tag", "End Time -> $endTime")
		Log.d("time_tag", "Time difference : ${(endTime - startTime)}")
		return
	}
	
	/**
	 * Wraps the token and extras in a start task for the stored processor and runs it on the
	 * executor's task thread.
	 */
	fun submitTask(token: WorkToken, extras: WorkExtras?) {
		val task = StartWorkTask(first as Processor, token, extras)
		(second as WorkTaskExecutor).executeOnTaskThread(task)
	}
	
	/**
	 * The finished task's result is ignored; only the source is removed from the holder's pending
	 * set, under the holder's lock.
	 */
	override fun onComplete(task: Task<Any>) {
		val holder = first as Holder
		val source = second as TaskCompletionSource<Any>
		synchronized(holder.lock) {
			holder.pendingSources.remove(source)
		}
	}
	
	/**
	 * Queues a stop task with the given reason on the same task thread; the shown code adds no
	 * delay of its own.
	 */
	fun submitDelayed(token: WorkToken, reason: Int) {
		(second as WorkTaskExecutor).executeOnTaskThread(StopWorkTask(first as Processor, token, false, reason))
	}
	
	/**
	 * Does nothing when `first` is null; otherwise it posts a runner for the state to that
	 * handler.
	 */
	fun postOnMain(state: ReadyState) {
		val handler = first as Handler?
		if (handler != null) {
			handler.post(ReadyRunner(24, this, state))
		}
	}
	
	override fun toString(): String {
		// Kind 0 prints "Pair{a b}". Kind 3 prints the first 9 strength values and then the
		// variable, and a null variable gives "[ ] null".
		return if (kind == 0) {
			"Pair{${first as String?} ${second as String?}}"
		} else if (kind == 3) {
			val variable = first as SolverVar?
			var text = "[ "
			if (variable != null) {
				for (i in 0 until 9) {
					text = text + (first as SolverVar).strengthVector[i] + " "
				}
			}
			text + "] " + (first as SolverVar?)
		} else {
			super.toString()
		}
	}
}
