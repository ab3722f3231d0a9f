/*
 * Fetches football data through FootballApi and turns each reply into the app's response models
 * via ApiFootballMapper. Every method sends its request through runSafely, which turns a Retrofit
 * Response or a thrown exception into ApiResult.Success or ApiResult.Error. The Success branch is
 * then mapped, and the Error branch is rebuilt with a fallback message. loadFixtureDetails builds
 * on getFixtureDetails, which makes a second, optional predictions request. getFxInRange is the
 * one method that reports through a callback instead of a return value. The only state held is the
 * api reference.
 */
package unnamed

import com.example.footballlovers2.data.mapper.ApiFootballMapper
import com.example.footballlovers2.data.remote.dto.fixture.FixtureResponse
import com.example.footballlovers2.models.fixtureinfo.FixtureDetailsResponse
import com.example.footballlovers2.models.fixturesInRange.FixturesInRangeResponse
import com.example.footballlovers2.models.fixturesResponse.FixturesResponse
import com.example.footballlovers2.models.leagueFixtures.LeagueFixturesResponse
import com.example.footballlovers2.models.fixturesResponseNew.DataFx
import com.example.footballlovers2.models.squadresponse.SquadResponse
import com.example.footballlovers2.models.tableresponse.StandingsResponse
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Takes the API client from its caller and keeps no cache or other mutable state between calls.
 */
class LeagueFixturesRepository(

    val api : FootballApi,

){
    /**
     * Fetches the ids one after another, so n ids cost at least 2n requests (details plus
     * predictions). An empty or blank ids string yields Success with an empty list.
     */
    suspend fun loadFixtureDetails(
        ids: String,
        timezone: String,
        topicId: String
    ) : ApiResult<FixturesResponse> {
        val fixtures = mutableListOf<DataFx>()

        // Blank entries are dropped, so " 12, ,34" becomes the two ids "12" and "34".
        ids.split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { id ->
            when (val res = getFixtureDetails(id, timezone)) {
                is ApiResult.Success ->{
                    // A Success whose details are null adds nothing, so the returned list can be
                    // shorter than the id list.
                    res.data?.data?.let { fixtures.add(
                        ApiFootballMapper.dataInfoToDataFx(it))
                    } }
                is ApiResult.Error -> {
                    // forEach is inline, so this returns from loadFixtureDetails itself. The first
                    // failing id discards every fixture already collected.
                    return ApiResult.Error(message = res.message ?: "Error")
                }

            }

        }

        return ApiResult.Success(FixturesResponse(fixtures, null))
    }

    suspend fun getTodayFixtures() :  ApiResult<FixturesResponse> {
        // Both strings format the current instant in the device's default time zone. Locale.US
        // keeps the digits ASCII for the API.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val todayStr = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

        // Passing today as both bounds asks for a single-day range. runSafely only builds Success
        // with a non-null body, so the empty FixtureResponse fallback only satisfies the nullable
        // type.
        return when (val jm = runSafely { api.getFixturesByDate(today, todayStr) }) {
            is ApiResult.Success -> ApiResult.Success(
                ApiFootballMapper.toFixturesResponse(jm.data ?: FixtureResponse())
            )

            is ApiResult.Error -> ApiResult.Error(message = jm.message ?: "Error")
        }

    }

    /** Every league's fixtures on one day (yyyy-MM-dd). */
    suspend fun getFixturesByDate(date: String): ApiResult<FixturesResponse> {
        // The same date is sent as both the start and the end of the range.
        return when (val jm = runSafely { api.getFixturesByDate(date, date) }) {
            is ApiResult.Success -> ApiResult.Success(
                ApiFootballMapper.toFixturesResponse(jm.data ?: FixtureResponse())
            )

            is ApiResult.Error -> ApiResult.Error(message = jm.message ?: "Error")
        }
    }

    suspend fun getFixturesByLeague(
        country: String,
        season: String,
        fixtureDate: String,
        leagueInto: String,
    ): ApiResult<FixturesResponse> {
        // Pulls the league id out of a tagged string, so "x;fixtureLeagues:39;y" gives "39".
        // Without the tag, substringAfter keeps the whole string and it is then cut at the first
        // ';'.
        val leagueForSearch = leagueInto.substringAfter("fixtureLeagues:").substringBefore(";")
        return when (val jm = runSafely { api.getFixtureByLeague(country, leagueForSearch, season, fixtureDate) }) {
            is ApiResult.Success -> ApiResult.Success(
                ApiFootballMapper.toFixturesResponse(jm.data ?: FixtureResponse())
            )

            is ApiResult.Error -> ApiResult.Error(message = jm.message ?: "Error")
        }
    }

    suspend fun getFixturesByLeagueAndSeason(
        country: String,
        season: String,
        fixtureDate: String,
        topicId: String,
        fixtureLeagues: String,
    ): ApiResult<FixturesResponse> {
        // This uses the same extraction as getFixturesByLeague. Note that this endpoint takes the
        // league id first, then season and country.
        val idForSearch = fixtureLeagues.substringAfter("fixtureLeagues:").substringBefore(";")
        return when (val jm = runSafely { api.getFixturesByLeagueAndSeason(idForSearch, season, country, fixtureDate) }) {
            is ApiResult.Success -> ApiResult.Success(
                ApiFootballMapper.toFixturesResponse(jm.data ?: FixtureResponse())
            )

            is ApiResult.Error -> ApiResult.Error(message = jm.message ?: "Error")
        }
    }
    suspend fun getFixtureDetails(fixtureId: String, timezone: String): ApiResult<FixtureDetailsResponse> {
        // The API takes the timezone before the fixture id. The !! cannot fail here because
        // runSafely rejects null bodies.
        return when (val jm = runSafely { api.getFixtureDetails(timezone, fixtureId) }) {
            is ApiResult.Success -> {
                val response = ApiFootballMapper.toFixtureDetailsResponse(jm.data!!)
                // Predictions are requested only after the details succeed. Any failure there is
                // dropped, and the details are returned without predictions.
                val predResult = runSafely { api.getPredictions(timezone, fixtureId) }
                val predictions = (predResult as? ApiResult.Success)?.data
                val updated = if (predictions != null) {
                    ApiFootballMapper.mergePredictions(response.data, predictions)
                } else {
                    // Prédictions optionnelles
                    response.data
                }
                ApiResult.Success(FixtureDetailsResponse(data = updated))
            }
            is ApiResult.Error -> ApiResult.Error(message = jm.message ?: "Error")
        }
    }

    suspend fun getLeagueFixtures(
        topicId: String
        , round: String
    ) : ApiResult<LeagueFixturesResponse> {
        // Uses the device's default zone id rather than a caller-supplied one. A round such as
        // "Round 5" is not numeric, so it falls back to 1.
        return when (val jm = runSafely { api.getFixture(TimeZone.getDefault().id, topicId) }) {
            is ApiResult.Success -> ApiResult.Success(
                ApiFootballMapper.toLeagueFixturesResponse(jm.data ?: FixtureResponse(), round.toIntOrNull() ?: 1)
            )

            is ApiResult.Error -> ApiResult.Error(message = jm.message ?: "Error")
        }
    }

    /** Every league's fixtures from one day to another (yyyy-MM-dd), handed to [onResult]. */
    suspend fun getFxInRange(fromDate: String, toDate: String, onResult: (FxInRangeResult) -> Unit) {
        // On Success, statusTag is true and dataFetched reflects a non-null body. On Error, both
        // flags are false, data is null and the error message is not passed on.
        when (val jm = runSafely { api.getFixturesByDate(fromDate, toDate) }) {
            is ApiResult.Success -> onResult(FxInRangeResult(true, jm.data != null,
                ApiFootballMapper.toFixturesInRangeResponse(jm.data ?: FixtureResponse())))
            is ApiResult.Error -> onResult(FxInRangeResult(false, false, null))
        }
    }

    suspend fun getFixturesInRange(
        limit: Int,
        timezone: String,
        topicId: String
    ) : ApiResult<FixturesInRangeResponse> {
        // Calls the same endpoint as getLeagueFixtures, but maps the reply into the range model.
        return when (val jm = runSafely { api.getFixture(timezone, topicId) }) {
            is ApiResult.Success -> ApiResult.Success(
                ApiFootballMapper.toFixturesInRangeResponse(jm.data ?: FixtureResponse())
            )
            is ApiResult.Error -> ApiResult.Error(message = jm.message ?: "Error")
        }
    }

    suspend fun getFixturesInRangeByType(
        topicId: String,
        fixtureType: String,
        fromDate: String,
        toDate: String,
        limit: Int,
        timezone: String
    ): ApiResult<FixturesInRangeResponse> {
        // The status mapping runs inside runSafely, so it is covered by the same exception
        // handling as the request.
        return when (val jm = runSafely {
            // API-Football : status=NS (prévues), LIVE (live). "past" = même plage mais on ne peut pas filtrer TERMINÉ ici.
            val statusParam = when (fixtureType) {
                "upcoming" -> "NS"
                "live" -> "LIVE"
                else -> null
            }
            api.getFixtureRange(topicId, fromDate, toDate, statusParam)
        }) {
            is ApiResult.Success -> ApiResult.Success(
                ApiFootballMapper.toFixturesInRangeResponse(jm.data ?: FixtureResponse())
            )
            is ApiResult.Error -> ApiResult.Error(message = jm.message ?: "Error")
        }
    }

    suspend fun getFixturesInRangeByStatus(
        topicId: String,
        status: String,
        fromDate: String,
        toDate: String,
        limit: Int,
        timezone: String
    ): ApiResult<FixturesInRangeResponse> {
        // The status string is passed through to the API without checking.
        return when (val jm = runSafely { api.getFixtureRange(topicId, fromDate, toDate, status) }) {
            is ApiResult.Success -> ApiResult.Success(
                ApiFootballMapper.toFixturesInRangeResponse(jm.data ?: FixtureResponse())
            )
            is ApiResult.Error -> ApiResult.Error(message = jm.message ?: "Error")
        }
    }

    suspend fun getTeamFixturesInRange(
        teamTopicId: String,
        fromDate: String,
        toDate: String,
        limit: Int,
        timezone: String
    ): ApiResult<FixturesInRangeResponse> {
        // This queries by team rather than by league, using the same range mapping as the league
        // queries.
        return when (val jm = runSafely { api.getTeamFixtureRange(teamTopicId, fromDate, toDate) }) {
            is ApiResult.Success -> ApiResult.Success(
                ApiFootballMapper.toFixturesInRangeResponse(jm.data ?: FixtureResponse())
            )
            is ApiResult.Error -> ApiResult.Error(message = jm.message ?: "Error")
        }
    }

    suspend fun getHeadToHead(
        homeTeamTopicId: String,
        awayTeamTopicId: String,
        timezone: String,
        limit: Int
    ): ApiResult<FixturesResponse> {
        return when (val jm = runSafely {
            // Joins the two team ids with a hyphen, so 33 and 34 give "33-34". Swapping the
            // arguments sends "34-33".
            val h2h = "$homeTeamTopicId-$awayTeamTopicId"
            api.headToHead(timezone, h2h)
        }) {
            is ApiResult.Success -> ApiResult.Success(
                ApiFootballMapper.toHeadToHeadFixturesResponse(jm.data!!)
            )
            is ApiResult.Error -> ApiResult.Error(message = jm.message ?: "Error")
        }
    }

    suspend fun getStandings(
        topicId: Int, streamId:String
    ): ApiResult<StandingsResponse> {
        // getTable takes the string id first and the Int topicId second, which is the reverse of
        // this method's parameter order.
        return when (val jm = runSafely { api.getTable(streamId, topicId) }) {
            is ApiResult.Success -> ApiResult.Success(
                ApiFootballMapper.toStandingsResponse(jm.data!!)
            )
            is ApiResult.Error -> ApiResult.Error(message = jm.message ?: "Error")
        }
    }

    suspend fun getSquad(
        teamTopicId: String,
        timezone: String
    ): ApiResult<SquadResponse> {
        // The squad is read from the team detail endpoint. As in the other methods, !! relies on
        // runSafely having checked the body.
        return when (val jm = runSafely { api.getTeamDetail(timezone, teamTopicId) }) {
            is ApiResult.Success -> ApiResult.Success(
                ApiFootballMapper.toSquadResponse(jm.data!!)
            )
            is ApiResult.Error -> ApiResult.Error(message = jm.message ?: "Error")
        }

    }

    // Helper function for safe API calls
    private suspend fun <T> runSafely(block: suspend () -> Response<T>): ApiResult<T> {
        // Any exception from the block becomes an Error carrying its message, or "An error
        // occurred" if that message is null.
        return try {
            val response = block()
            val body = response.body()
            // A successful status with a null body is treated as failure, so every Success carries
            // a body.
            if (response.isSuccessful && body != null) {
                ApiResult.Success(body)
            } else {
                // The Error carries response.message(), the HTTP reason text, which can be empty.
                // Callers then keep that empty text because only a null message triggers their
                // fallback.
                ApiResult.Error(message = response.message())
            }
        } catch (e: Exception) {
            ApiResult.Error(message = e.message ?: "An error occurred")
        }
    }

}

/** The football data repository under the name its view models' constructors give it. */
typealias FixtureRepository = LeagueFixturesRepository

/** What getFxInRange hands back: whether the request succeeded, whether it brought data, and the data. */
class FxInRangeResult(val statusTag: Boolean, val dataFetched: Boolean, val data: FixturesInRangeResponse?)
