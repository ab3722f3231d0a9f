package com.example.footballlovers2.services

import com.example.footballlovers2.data.mapper.ApiFootballMapper
import com.example.footballlovers2.data.remote.dto.fixture.FixtureResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.MatchEventJob

/**
 * The service's check each tick: for each followed fixture that is live, its goals and red cards
 * (each minute notified once), half time once; full time once for a fixture that was live at the
 * previous tick. The live fixtures are then kept in the service's fixtures.
 */
class TenMinuteCheck(
    private val service: MatchEventService,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val job = service.job ?: return
        val wasLive = service.fixtures.mapNotNull { it.id }
        val live = FixtureResponse()
        for (item in job.followedFixtures()) {
            val fixtureId = item.match_id?.toIntOrNull() ?: continue
            val message = "${item.match_hometeam_name} ${item.match_hometeam_score} - " +
                "${item.match_awayteam_score} ${item.match_awayteam_name}"
            val state = ApiFootballMapper.mapMatchStatus(item.match_status, item.match_live)
            if (item.match_live == "1") {
                live.add(item)
                for (event in MatchEventJob.notifiableEvents(item)) {
                    service.sendNotification(
                        event.teamLogo, event.minute, fixtureId, message, event.title, event.detail, event.teamName
                    )
                }
                // 4 is half time
                if (state == 4) {
                    service.sendHalfOrFullTimeNotification(
                        item.team_home_badge.orEmpty(), 45, fixtureId, message, "Half Time",
                        "Half Time: $message", item.match_hometeam_name.orEmpty()
                    )
                }
            } else if (state == 5 && fixtureId in wasLive) {
                // 5 is finished
                service.sendHalfOrFullTimeNotification(
                    item.team_home_badge.orEmpty(), 90, fixtureId, message, "Full Time",
                    "Full Time: $message", item.match_hometeam_name.orEmpty()
                )
            }
        }
        service.fixtures = ApiFootballMapper.toFixturesResponse(live).data.orEmpty()
    }
}
