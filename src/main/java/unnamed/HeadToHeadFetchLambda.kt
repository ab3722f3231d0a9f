/*
 * Suspend call that asks holder.api for head-to-head data for leftKey and rightKey, using the h2h
 * action and the current time zone id, and returns the raw result.
 */
package unnamed

import com.example.footballlovers2.data.mapper.ApiFootballMapper

class HeadToHeadFetchLambda(
    private val holder: LeagueFixturesRepository,
    private val leftKey: String,
    private val rightKey: String,
    private val scopeKey: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val api = holder.api
        return api.getHeadToHead(
            ApiFootballMapper.h2hAction(), leftKey, rightKey,
            TimeZoneHelper.timeZoneId()
        )
    }
}
