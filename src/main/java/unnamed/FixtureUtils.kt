/*
 * Turns a list of fixtures into one match card for display. buildMatchCard reads the clock once,
 * then picks a card in priority order. It calls the DataFx extension helpers here to read kick-off
 * time, state, teams and score, and hands the live case to buildLiveCard for formatting. All time
 * conversions go through systemZone, which is captured once at initialisation, so a later change
 * of the device zone is not picked up. Every branch that lacks a home or away team returns
 * EmptyMatchState.
 */
package unnamed

import com.example.footballlovers2.models.fixturesResponseNew.DataFx
import com.example.footballlovers2.models.fixturesResponseNew.LocalTeamFx
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/** Time zone captured once when this file is initialised. */
val systemZone: ZoneId = ZoneId.systemDefault()

/** Hard tournament boundaries — used to decide whether we are pre/post event. */
val TOURNAMENT_START: ZonedDateTime = ZonedDateTime.of(2026, 6, 12, 0, 0, 0, 0, systemZone)
/**
 * This is the inclusive end of the last day; buildMatchCard returns EmptyMatchState for any
 * instant after it, before looking at any fixture.
 */
val TOURNAMENT_END: ZonedDateTime = ZonedDateTime.of(2026, 7, 20, 23, 59, 59, 0, systemZone)

/**
 * Both formatters take the default locale at initialisation, so month names from dateFormatter
 * follow that locale.
 */
val timeFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())

val dateFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMM d", Locale.getDefault())

/** Extracts the kick-off instant of a fixture in epoch seconds, or null. */
fun DataFx.getStartEpochSeconds(): Long? {
    // The numeric timestamp field wins when it parses as a Long; a non-numeric or missing value
    // falls through to starting_at.
    starting_at_timestamp?.toLongOrNull()?.let { return it }

    starting_at?.let { str ->
        val iso = str.replace(" ", "T") + "Z"
        return try {
            val zdt = ZonedDateTime.parse(iso)
            zdt.withZoneSameInstant(systemZone).toEpochSecond()
        } catch (_: Exception) {
            null
        }
    }

    return null
}

/** Reads the current score for a fixture from its scores block. */
fun DataFx.getCurrentGoals(homeId: Int?, awayId: Int?): Pair<Int, Int> {
    // Both sides start at 0, so a fixture with no CURRENT score rows reads as 0-0.
    var homeGoals = 0
    var awayGoals = 0

    // Only CURRENT rows count; if several rows match the same side, the last one wins.
    scores?.filter { it?.description == "CURRENT" }?.forEach { score ->
        val goals = score?.score?.goals ?: 0
        when {
            // Participant ids are tried before the home/away label. If homeId is null, a row whose
            // participant_id is also null matches the home branch.
            score?.participant_id == homeId -> homeGoals = goals
            score?.participant_id == awayId -> awayGoals = goals
            score?.score?.participant.equals("home", ignoreCase = true) -> homeGoals = goals
            score?.score?.participant.equals("away", ignoreCase = true) -> awayGoals = goals
        }
    }

    return homeGoals to awayGoals
}

/**
 * Returns Home and Away participants of a fixture, falling back to list
 * order when no participant has a home/away location.
 */
fun DataFx.getHomeAndAwayTeams(): Pair<LocalTeamFx?, LocalTeamFx?> {
    // Null entries are dropped, and an empty or missing list gives (null, null).
    val teams = participants?.filterNotNull() ?: emptyList()
    if (teams.isEmpty()) return null to null

    val home = teams.firstOrNull { it.meta.location == "home" } ?: teams.getOrNull(0)
    // Without location metadata, list order decides (index 0 home, index 1 away); with a single
    // participant, the same team is returned as both home and away.
    val away = teams.firstOrNull { it.meta.location == "away" } ?: teams.getOrNull(1) ?: teams.getOrNull(0)
    return home to away
}

fun DataFx.isFinished(): Boolean {
    val stateStr = state?.state ?: ""
    // Any state text containing FT or AFTER, or equal to AET, counts as finished even when
    // is_completed is false.
    return state?.is_completed == true ||
        stateStr.equals("FT", ignoreCase = true) ||
        stateStr.contains("FT", ignoreCase = true) ||
        stateStr.equals("AET", ignoreCase = true) ||
        stateStr.contains("AFTER", ignoreCase = true)
}

fun DataFx.isLive(): Boolean {
    val stateStr = state?.state ?: ""
    // "ET" is a substring match, so any state containing those letters counts as live unless it
    // also contains "BREAK" or the fixture is finished.
    return state?.is_live == true ||
        stateStr.contains("INPLAY", ignoreCase = true) ||
        stateStr.equals("HT", ignoreCase = true) ||
        (stateStr.contains("ET", ignoreCase = true) && !stateStr.contains("BREAK", ignoreCase = true) &&
            !isFinished())
}

fun DataFx.getDisplayDate(date: LocalDate): String {
    // The label is "Today" when kick-off falls on the given date in systemZone, a dateFormatter
    // string otherwise, and empty when there is no start time.
    val dateStr = getStartEpochSeconds()
        ?.let { Instant.ofEpochSecond(it).atZone(systemZone).toLocalDate() }
        ?.let { if (it == date) "Today" else it.format(dateFormatter) }
        ?: ""

    val stage = name?.trim().orEmpty()
    // A non-blank fixture name takes precedence, so the date label is used only when the name is
    // missing or blank.
    return when {
        stage.isNotEmpty() -> stage
        dateStr.isNotEmpty() -> dateStr
        else -> ""
    }
}

/**
 * Builds a single [MatchCard] representing the most relevant fixture right
 * now (in priority order: live → pre-event → finished today → next
 * scheduled). Returns [EmptyMatchState] once the tournament is over.
 */
fun buildMatchCard(fixtures: List<DataFx>?): MatchCard {
    val now = Instant.now()
    val nowEpochSec = now.epochSecond
    val today = LocalDate.now(systemZone)

    // After the tournament end nothing is shown, even if some fixture is still live.
    if (now.isAfter(TOURNAMENT_END.toInstant())) return EmptyMatchState

    val list = fixtures ?: emptyList()

    // 1) Live first.
    list.firstOrNull { it.isLive() }?.let { live -> return buildLiveCard(live, today) }

    // 2) Pre-event countdown.
    if (now.isBefore(TOURNAMENT_START.toInstant())) {
        // Countdown receives epoch milliseconds, while the fixture helpers work in epoch seconds.
        val nextEpoch = TOURNAMENT_START.toInstant().toEpochMilli()
        val tournamentStartStr = TOURNAMENT_START.format(dateFormatter)
        // This counts calendar days between local dates, not 24-hour spans: at 23:00 on the day
        // before the start it gives 1, which reads as "tomorrow".
        val daysLeft = ChronoUnit.DAYS.between(
            now.atZone(systemZone).toLocalDate(),
            TOURNAMENT_START.toLocalDate()
        )
        val nextStartStr = when {
            daysLeft > 1 -> "Starts in $daysLeft days · $tournamentStartStr"
            daysLeft == 1L -> "Starts tomorrow · $tournamentStartStr"
            daysLeft == 0L -> "Starts today"
            else -> "Starts · $tournamentStartStr"
        }
        return Countdown(nextEpoch, nextStartStr)
    }

    // 3) Most-recent finished today.
    val mostRecentFinished = list.filter {
        it.isFinished() &&
            it.getStartEpochSeconds()?.let { epoch ->
                Instant.ofEpochSecond(epoch).atZone(systemZone).toLocalDate()
            } == today
    }.maxByOrNull { it.getStartEpochSeconds() ?: 0L }

    // Once a finished fixture exists today, both outcomes return here, so a match scheduled later
    // today is never shown.
    if (mostRecentFinished != null) {
        val (homeTeam, awayTeam) = mostRecentFinished.getHomeAndAwayTeams()
        val (homeGoals, awayGoals) = mostRecentFinished.getCurrentGoals(homeTeam?.id, awayTeam?.id)

        if (homeTeam != null && awayTeam != null) {
            val dateStr = mostRecentFinished.getDisplayDate(today)
            return MatchFinishedState(
                rawFixture = mostRecentFinished,
                homeTeam = homeTeam,
                awayTeam = awayTeam,
                homeScore = homeGoals,
                awayScore = awayGoals,
                dateStr = dateStr,
                isHomeWinner = homeGoals > awayGoals
            )
        }
        return EmptyMatchState
    }

    // 4) Next scheduled fixture.
    val nextScheduled = list
        .filter { !it.isLive() && !it.isFinished() && (it.getStartEpochSeconds()?.let { it > nowEpochSec } ?: false) }
        .minByOrNull { it.getStartEpochSeconds() ?: Long.MAX_VALUE }

    // Candidates need a known start strictly after now and must be neither live nor finished; the
    // earliest start is chosen.
    if (nextScheduled != null) {
        val (homeTeam, awayTeam) = nextScheduled.getHomeAndAwayTeams()
        // The label reads like "Today · 18:30" for today, or the month and day followed by the
        // time for later days.
        val timeStr = nextScheduled.getStartEpochSeconds()?.let {
            val dateTime = Instant.ofEpochSecond(it).atZone(systemZone)
            if (dateTime.toLocalDate() == today) {
                "Today · ${dateTime.format(timeFormatter)}"
            } else {
                "${dateTime.format(dateFormatter)} · ${dateTime.format(timeFormatter)}"
            }
        } ?: ""

        if (homeTeam != null && awayTeam != null) {
            // getDisplayDate may return the fixture's name instead of a date.
            val dateStr = nextScheduled.getDisplayDate(today)
            return MatchScheduledState(
                rawFixture = nextScheduled,
                homeTeam = homeTeam,
                awayTeam = awayTeam,
                timeStr = timeStr,
                dateStr = dateStr
            )
        }
        return EmptyMatchState
    }

    // This is reached when no fixture is live, finished today or scheduled ahead.
    return EmptyMatchState
}

/**
 * timeStr checks HT first, then INPLAY (short_name or "LIVE"), then FT; otherwise it uses
 * short_name, or failing that the state name, upper-cased.
 */
private fun buildLiveCard(live: DataFx, today: LocalDate): MatchCard {
    val (homeTeam, awayTeam) = live.getHomeAndAwayTeams()
    val (homeGoals, awayGoals) = live.getCurrentGoals(homeTeam?.id, awayTeam?.id)
    val stateStr = live.state?.state ?: ""
    val shortName = live.state?.short_name ?: ""

    val timeStr = when {
        stateStr.equals("HT", ignoreCase = true) -> "HALF TIME"
        stateStr.contains("INPLAY", ignoreCase = true) ->
            (shortName.ifBlank { "LIVE" }).uppercase(Locale.getDefault())
        // This branch can be reached because is_live may be true while the state text contains FT.
        stateStr.equals("FT", ignoreCase = true) ||
            stateStr.contains("FT", ignoreCase = true) -> "FULL TIME"
        shortName.isNotBlank() -> shortName.uppercase(Locale.getDefault())
        else -> (live.state?.name ?: "").uppercase(Locale.getDefault())
    }

    val dateStr = live.getDisplayDate(today)

    // The live fixture is chosen before this check, so a missing team yields an empty card rather
    // than falling back to another fixture.
    if (homeTeam == null || awayTeam == null) return EmptyMatchState

    return MatchInProgressState(
        rawFixture = live,
        homeTeam = homeTeam,
        awayTeam = awayTeam,
        homeScore = homeGoals,
        awayScore = awayGoals,
        timeStr = timeStr,
        dateStr = dateStr
    )
}
