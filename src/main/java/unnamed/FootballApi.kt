/*
 * Each method suspends and returns a Retrofit Response, so non-2xx statuses come back as values
 * the caller has to check. Network failures still throw. Most methods fix the action in the path's
 * query string; getHeadToHead and fetchEvents take it as a parameter against the base path.
 */
package unnamed

import com.example.footballlovers2.data.remote.dto.fixture.FixtureResponse
import com.example.footballlovers2.data.remote.dto.fixtureDetail.FixtureDetailsResponse
import com.example.footballlovers2.data.remote.dto.headtohead.HeadToHeadResponse
import com.example.footballlovers2.data.remote.dto.prediction.PredictionResponse
import com.example.footballlovers2.data.remote.dto.standings.StandingsResponse
import com.example.footballlovers2.data.remote.dto.team.Player
import com.example.footballlovers2.data.remote.dto.team.TeamDetailResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The football data API (API-Football v3: one endpoint, the request named by `action`). The API
 * key is added to every request by the client that ApiClients builds.
 */
interface FootballApi {

    /**
     * Only the date range is sent, with no timezone parameter.
     */
    @GET("?action=get_events")
    suspend fun getFixturesByDate(
        @Query("from") from: String,
        @Query("to") to: String
    ): Response<FixtureResponse>

    /**
     * This takes the same parameters as getFixturesByLeagueAndSeason in a different order.
     * Retrofit keys queries by annotation name, so the order only matters to callers.
     */
    @GET("?action=get_events")
    suspend fun getFixtureByLeague(
        @Query("country_id") country: String,
        @Query("league_id") leagueId: String,
        @Query("season") season: String,
        @Query("from") date: String
    ): Response<FixtureResponse>

    @GET("?action=get_events")
    suspend fun getFixturesByLeagueAndSeason(
        @Query("league_id") leagueId: String,
        @Query("season") season: String,
        @Query("country_id") country: String,
        @Query("from") date: String
    ): Response<FixtureResponse>

    /**
     * Uses the same action as the list calls but parses into FixtureDetailsResponse.
     */
    @GET("?action=get_events")
    suspend fun getFixtureDetails(
        @Query("timezone") timezone: String,
        @Query("match_id") matchId: String
    ): Response<FixtureDetailsResponse>

    @GET("?action=get_predictions")
    suspend fun getPredictions(
        @Query("timezone") timezone: String,
        @Query("match_id") matchId: String
    ): Response<PredictionResponse>

    @GET("?action=get_events")
    suspend fun getFixture(
        @Query("timezone") timezone: String,
        @Query("league_id") leagueId: String
    ): Response<FixtureResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null status sends no status
     * filter.
     */
    @GET("?action=get_events")
    suspend fun getFixtureRange(
        @Query("league_id") leagueId: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("status") status: String?
    ): Response<FixtureResponse>

    @GET("?action=get_events")
    suspend fun getTeamFixtureRange(
        @Query("team_id") teamId: String,
        @Query("from") from: String,
        @Query("to") to: String
    ): Response<FixtureResponse>

    /**
     * The body is a bare JSON list, not a wrapper object.
     */
    @GET("?action=get_players")
    suspend fun getPlayers(
        @Query("player_id") playerId: String
    ): Response<List<Player>>

    @GET("?action=get_H2H")
    suspend fun headToHead(
        @Query("timezone") timezone: String,
        @Query("h2h") h2h: String
    ): Response<HeadToHeadResponse>

    /**
     * "." resolves to the base URL itself, and the caller supplies the action value.
     */
    @GET(".")
    suspend fun getHeadToHead(
        @Query("action") action: String,
        @Query("firstTeamId") firstTeamId: String,
        @Query("secondTeamId") secondTeamId: String,
        @Query("timezone") timezone: String
    ): Response<HeadToHeadResponse>

    /**
     * leagueId is an Int here, while most other calls take ids as Strings; Retrofit turns it into
     * text.
     */
    @GET("?action=get_standings")
    suspend fun getTable(
        @Query("season") season: String,
        @Query("league_id") leagueId: Int
    ): Response<StandingsResponse>

    @GET("?action=get_teams")
    suspend fun getTeamDetail(
        @Query("timezone") timezone: String,
        @Query("team_id") teamId: String
    ): Response<TeamDetailResponse>

    /**
     * This sends both a timezone and a device_timezone value, and the live filter as an integer.
     */
    @GET(".")
    suspend fun fetchEvents(
        @Query("action") action: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("timezone") timezone: String,
        @Query("match_live") matchLive: Int,
        @Query("device_timezone") deviceTimezone: String
    ): Response<FixtureResponse>
}
