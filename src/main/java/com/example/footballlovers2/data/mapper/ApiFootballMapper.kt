/*
 * Converts responses from a football data API, whose fields arrive mostly as nullable strings,
 * into the app's model classes, which use numeric ids, fixed type names and many positional slots.
 * The public to* functions take a whole response, then pick, group or filter its items and pass
 * each one to private builders such as toDataFx, toDataInfoFx, toToday and toDataStandingsFx.
 * Those builders share small helpers for teams, scores, match state, event minutes, id parsing and
 * text cleanup. Head-to-head records are first rewritten into FixtureResponseItem shape by
 * h2hToFixtureItem so they take the same fixture path. toDataFx, toDataFxInRange, toToday and
 * toDataInfoFx also write each match's stadium name into FixtureStadiumCache, so mapping has a
 * side effect, and unparseable ids, scores and dates fall back to 0, -1, null, "0" or index-based
 * ids instead of throwing.
 */
package com.example.footballlovers2.data.mapper

import com.example.footballlovers2.data.remote.dto.comments.MatchDetails
import com.example.footballlovers2.data.remote.dto.fixture.FixtureResponse
import com.example.footballlovers2.data.remote.dto.fixture.FixtureResponseItem
import com.example.footballlovers2.data.remote.dto.fixtureDetail.Card
import com.example.footballlovers2.data.remote.dto.fixtureDetail.FixtureDetailsResponseItem
import com.example.footballlovers2.data.remote.dto.fixtureDetail.Goalscorer
import com.example.footballlovers2.data.remote.dto.headtohead.FirstTeamLastResult
import com.example.footballlovers2.data.remote.dto.headtohead.FirstTeamVSSecondTeam
import com.example.footballlovers2.data.remote.dto.headtohead.HeadToHeadResponse
import com.example.footballlovers2.data.remote.dto.headtohead.SecondTeamLastResult
import com.example.footballlovers2.data.remote.dto.prediction.PredictionResponse
import com.example.footballlovers2.data.remote.dto.standings.StandingsResponseItem
import com.example.footballlovers2.data.remote.dto.team.TeamDetailResponse
import com.example.footballlovers2.models.comments.Comments
import com.example.footballlovers2.models.comments.CommentsResponse
import com.example.footballlovers2.models.comments.Data
import com.example.footballlovers2.models.comments.EndsAt
import com.example.footballlovers2.models.comments.StartedAt
import com.example.footballlovers2.models.comments.Subscription
import com.example.footballlovers2.models.fixtureinfo.FixtureDetailsResponse
import com.example.footballlovers2.models.fixturesInRange.DataFxInRangeTeam
import com.example.footballlovers2.models.fixturesInRange.FixturesInRangeResponse
import com.example.footballlovers2.models.fixturesResponse.FixturesResponse
import com.example.footballlovers2.models.fixturesResponseNew.CommentsFx
import com.example.footballlovers2.models.fixturesResponseNew.CountryFX
import com.example.footballlovers2.models.fixturesResponseNew.DataFx
import com.example.footballlovers2.models.fixturesResponseNew.DataInfoFX
import com.example.footballlovers2.models.fixturesResponseNew.DataStandingsFx
import com.example.footballlovers2.models.fixturesResponseNew.DataStatistics
import com.example.footballlovers2.models.fixturesResponseNew.DetailsStandingFx
import com.example.footballlovers2.models.fixturesResponseNew.FormationInfoFx
import com.example.footballlovers2.models.fixturesResponseNew.GroupTableFx
import com.example.footballlovers2.models.fixturesResponseNew.LeagueTableFx
import com.example.footballlovers2.models.fixturesResponseNew.LineUpsInfoFx
import com.example.footballlovers2.models.fixturesResponseNew.LocalTeamFx
import com.example.footballlovers2.models.fixturesResponseNew.MatchSubstitution
import com.example.footballlovers2.models.fixturesResponseNew.MetaFx
import com.example.footballlovers2.models.fixturesResponseNew.ParticipantTableFx
import com.example.footballlovers2.models.fixturesResponseNew.PlayerFxResponse
import com.example.footballlovers2.models.fixturesResponseNew.PlayerInfoFx
import com.example.footballlovers2.models.fixturesResponseNew.PlayerNationalityFx
import com.example.footballlovers2.models.fixturesResponseNew.PlayerPositionFx
import com.example.footballlovers2.models.fixturesResponseNew.PlayersFx
import com.example.footballlovers2.models.fixturesResponseNew.PredictionsFx
import com.example.footballlovers2.models.fixturesResponseNew.PredictionsFxx
import com.example.footballlovers2.models.fixturesResponseNew.ScoreFx
import com.example.footballlovers2.models.fixturesResponseNew.ScoresFx
import com.example.footballlovers2.models.fixturesResponseNew.StageTableFx
import com.example.footballlovers2.models.fixturesResponseNew.StandingDetailTypeFx
import com.example.footballlovers2.models.fixturesResponseNew.StateFx
import com.example.footballlovers2.models.fixturesResponseNew.StatisticsFx
import com.example.footballlovers2.models.fixturesResponseNew.SubstitutePlayers
import com.example.footballlovers2.models.fixturesResponseNew.TeamSeasonsResponse
import com.example.footballlovers2.models.fixturesResponseNew.TeamStatsFx
import com.example.footballlovers2.models.fixturesResponseNew.TeamStatsResponse
import com.example.footballlovers2.models.fixturesResponseNew.TeamTransfersResponse
import com.example.footballlovers2.models.fixturesResponseNew.TimeLineFx
import com.example.footballlovers2.models.fixturesResponseNew.TypeStatistics
import com.example.footballlovers2.models.fixturesResponseNew.TypeTimeLineFX
import com.example.footballlovers2.models.fixturesResponseNew.VenueFx
import com.example.footballlovers2.models.fixturesResponseNew.leagueFx
import com.example.footballlovers2.models.leagueFixtures.LeagueFixturesResponse
import com.example.footballlovers2.models.leagueFixtures.Meta
import com.example.footballlovers2.models.leagueFixtures.Pagination
import com.example.footballlovers2.models.leagueFixtures.Participant
import com.example.footballlovers2.models.leagueFixtures.Score
import com.example.footballlovers2.models.leagueFixtures.ScoreX
import com.example.footballlovers2.models.leagueFixtures.Today
import com.example.footballlovers2.models.liveWidget.LiveInPlayResponse
import com.example.footballlovers2.models.liveWidget.RateLimit
import com.example.footballlovers2.models.squadresponse.DataSquadFx
import com.example.footballlovers2.models.squadresponse.PlayerSquadFx
import com.example.footballlovers2.models.squadresponse.SquadResponse
import com.example.footballlovers2.models.tableresponse.StandingsResponse
import com.example.footballlovers2.utils.FixtureStadiumCache
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Holds no fields of its own; the only state any function here touches is the external
 * FixtureStadiumCache, written through cacheStadium.
 */
object ApiFootballMapper {

    /**
     * Action names handed out unchanged by the public *Action() accessors at the end of the
     * object; no mapping function reads them.
     */
    private const val ACTION_COMMENTS = "get_live_odds_commnets"
    private const val ACTION_EVENTS = "get_events"
    private const val ACTION_H2H = "get_H2H"
    private const val ACTION_PLAYERS = "get_players"
    private const val ACTION_PREDICTIONS = "get_predictions"
    private const val ACTION_STANDINGS = "get_standings"
    private const val ACTION_TEAMS = "get_teams"

    /**
     * Only the first value of the map is used, in whatever iteration order the supplied map has.
     * With an empty map, match is null, so the result carries an empty comment list and a null
     * match id rather than failing.
     */
    fun toCommentsResponse(comments: Map<String, MatchDetails>): CommentsResponse {
        val match = comments.values.firstOrNull()
        // Each comment takes its list index as both id and order. The minute is the text before
        // the first colon: "45:12" gives 45, but "90+2" has no colon, stays whole and gives null.
        // The goal flag is set for any text containing "goal" in any letter case.
        val liveComments = match?.live_comments.orEmpty().mapIndexed { index, live ->
            CommentsFx(
                index.toLong(),
                match?.match_id?.toLongOrNull(),
                live.text,
                live.time?.substringBefore(":")?.toIntOrNull(),
                null,
                live.text?.contains("goal", ignoreCase = true) == true,
                false,
                index
            )
        }
        // Data is filled positionally. Apart from the comments, the match id parsed as Int, and
        // one true flag in the sixth slot, every slot is null or false. The Meta holds three empty
        // lists and a Subscription built from default EndsAt and StartedAt values.
        return CommentsResponse(
            Data(
                null, null, null, null, null,
                true,
                Comments(liveComments),
                false,
                null, null, null,
                match?.match_id?.toIntOrNull(),
                false,
                null, null, null,
                false,
                null, null, null, null, null, null, null, null, null, null, null, null,
                false
            ),
            com.example.footballlovers2.models.comments.Meta(
                emptyList(),
                emptyList(),
                emptyList(),
                Subscription(EndsAt(), StartedAt())
            )
        )
    }

    /**
     * Never returns null: an empty response list still yields a details object, built from the
     * placeholder item described at emptyDetailsItem.
     */
    fun toFixtureDetailsResponse(
        response: com.example.footballlovers2.data.remote.dto.fixtureDetail.FixtureDetailsResponse
    ): FixtureDetailsResponse {
        // The placeholder goes through the same toDataInfoFx path, so every derived field takes
        // its usual fallback: a null match id, league id 0, timestamp "0", and null lineups,
        // events and statistics.
        val item = response.firstOrNull() ?: return FixtureDetailsResponse(toDataInfoFx(emptyDetailsItem()))
        // toDataInfoFx calls cacheStadium again with the same arguments, so the cache receives the
        // same entry twice; removing this call changes nothing for a non-empty response.
        cacheStadium(item.match_id, item.match_stadium)
        return FixtureDetailsResponse(toDataInfoFx(item))
    }

    /**
     * Maps every item in input order, one DataFx each, through toDataFx, which also caches each
     * stadium; the second slot of the response is always null.
     */
    fun toFixturesResponse(items: FixtureResponse): FixturesResponse {
        return FixturesResponse(
            items.map { toDataFx(it) },
            null
        )
    }

    /**
     * Same walk as toFixturesResponse, but each item becomes a DataFxInRangeTeam, whose fields are
     * typed numbers and booleans rather than strings.
     */
    fun toFixturesInRangeResponse(items: FixtureResponse): FixturesInRangeResponse {
        return FixturesInRangeResponse(
            items.map { toDataFxInRange(it) },
            null
        )
    }

    /**
     * Only the direct-meeting list is mapped; each team's separate last-result lists in the
     * response are not read here.
     */
    fun toHeadToHeadFixturesResponse(response: HeadToHeadResponse): FixturesResponse {
        val historical = response.firstTeam_VS_secondTeam.orEmpty().map { toDataFxFromH2H(it) }
        // distinctBy keeps the first fixture for each id. Every fixture whose match id failed to
        // parse has id null, and null counts as one key, so all of them collapse into the first
        // one.
        return FixturesResponse(
            historical.distinctBy { it.id },
            null
        )
    }

    /**
     * Returns null when the team list is empty or when no player of the first team matches. A
     * match is either the key turned to text or the player_id string, so "123" finds a player with
     * key 123 or with player_id "123".
     */
    fun toPlayerResponse(teamResponse: TeamDetailResponse, playerId: String): PlayerFxResponse? {
        val team = teamResponse.firstOrNull() ?: return null
        val player = team.players.orEmpty().firstOrNull {
            it.player_key?.toString() == playerId || it.player_id == playerId
        } ?: return null

        // The id comes from the key if it fits an Int, else from player_id, else 0. The player
        // name fills four name slots, the two count slots are 0, and only the position name is set
        // inside PlayerPositionFx.
        return PlayerFxResponse(
            PlayersFx(
                player.player_key?.toString().toSafeInt()
                    ?: player.player_id.toSafeInt()
                    ?: 0,
                player.player_name,
                player.player_name,
                null,
                player.player_name,
                player.player_name,
                player.player_image,
                0,
                0,
                player.player_birthdate,
                null,
                emptyList(),
                PlayerPositionFx(
                    null,
                    player.player_type,
                    null
                )
            )
        )
    }

    /**
     * Uses only the first team in the response; an empty response gives an empty squad. Each
     * player's list index becomes the entry id and the last resort for its ids.
     */
    fun toSquadResponse(response: TeamDetailResponse): SquadResponse {
        val team = response.firstOrNull() ?: return SquadResponse(emptyList())
        return SquadResponse(
            team.players.orEmpty().mapIndexed { index, player ->
                val rawPlayerKey = normalizeText(player.player_key?.toString() ?: player.player_id)
                // Tries the cleaned key, then player_id, then the index. A key "123" gives 123; a
                // non-numeric key with player_id "45" gives 45; neither gives the index. A key
                // beyond the Int range also fails toSafeInt and falls through.
                val mappedPlayerId = rawPlayerKey.toSafeInt() ?: player.player_id.toSafeInt() ?: index
                // Uses the Long key directly, so a key of 3000000000 survives here even though
                // mappedPlayerId above had to fall back to player_id or the index.
                val squadPlayerId = player.player_key ?: player.player_id?.toLongOrNull() ?: index.toLong()
                // Slots are positional. The player number is parsed to Int, null when not numeric.
                // The nested player repeats the name into four slots, fills both CountryFX and
                // PlayerNationalityFx from player_country with id 0, and the raw cleaned key
                // travels as the last argument.
                DataSquadFx(
                    index,
                    null,
                    mappedPlayerId,
                    team.team_key?.toLongOrNull(),
                    null,
                    null,
                    player.player_number?.toIntOrNull(),
                    null,
                    null,
                    PlayerSquadFx(
                        squadPlayerId,
                        1L,
                        null, null, null, null, null, null,
                        player.player_name,
                        player.player_name,
                        null,
                        player.player_name,
                        player.player_name,
                        player.player_image,
                        null,
                        null,
                        player.player_birthdate,
                        null,
                        PlayerPositionFx(null, player.player_type, null),
                        CountryFX(0L, player.player_country, null),
                        emptyList(),
                        PlayerNationalityFx(0L, player.player_country, null, null)
                    ),
                    rawPlayerKey
                )
            }
        )
    }

    /**
     * The three empty* functions return fixed empty responses; no data from the API goes into
     * them.
     */
    fun emptyTeamSeasonsResponse(): TeamSeasonsResponse = TeamSeasonsResponse(emptyList())

    fun emptyTeamStatsResponse(): TeamStatsResponse =
        TeamStatsResponse(TeamStatsFx(null, null, null, null, null, null, null, null, null, emptyList()))

    fun emptyTeamTransfersResponse(): TeamTransfersResponse = TeamTransfersResponse(emptyList())
    /**
     * The three accessors here, like the four at the end of the object, only expose the private
     * action constants.
     */
    fun h2hAction(): String = ACTION_H2H
    fun playersAction(): String = ACTION_PLAYERS
    fun predictionsAction(): String = ACTION_PREDICTIONS

    /**
     * Caches the stadium before building. Match id stays null when not numeric while league id
     * falls back to 0. Null team names are rendered by the string template as the text "null", and
     * the start text is date plus time, trimmed when time is missing. Length, the two "false"
     * flags and the timestamp are strings here. Participants are always home then away, and the
     * state id and StateFx come from the same status and live inputs.
     */
    private fun toDataFx(item: FixtureResponseItem): DataFx {
        cacheStadium(item.match_id, item.match_stadium)
        return DataFx(
            item.match_id?.toIntOrNull(),
            1,
            item.league_id?.toIntOrNull() ?: 0,
            0,
            0,
            null,
            null,
            null,
            mapMatchStatus(item.match_status, item.match_live),
            null,
            "${item.match_hometeam_name} vs ${item.match_awayteam_name}",
            "${item.match_date} ${item.match_time.orEmpty()}".trim(),
            null,
            item.match_round,
            normalizeText(item.match_stadium),
            "90",
            "false",
            null,
            "false",
            parseTimestamp(item.match_date, item.match_time),
            toLeagueFx(item),
            listOf(
                toLocalTeam(item.match_hometeam_id, item.match_hometeam_name, item.team_home_badge, "home"),
                toLocalTeam(item.match_awayteam_id, item.match_awayteam_name, item.team_away_badge, "away")
            ),
            toScores(item),
            null,
            toStateFx(item.match_status, item.match_live),
            null
        )
    }

    /**
     * Same source fields as toDataFx but with other types: match id 0 instead of null, league id
     * nullable, state id as Long, length as Int 90 and real booleans. toLocalTeam never returns
     * null and toScores holds no nulls, so listOfNotNull and filterNotNull keep both entries.
     */
    private fun toDataFxInRange(item: FixtureResponseItem): DataFxInRangeTeam {
        cacheStadium(item.match_id, item.match_stadium)
        return DataFxInRangeTeam(
            item.match_id?.toIntOrNull() ?: 0,
            1,
            item.league_id?.toIntOrNull(),
            0L,
            0L,
            null,
            null,
            null,
            mapMatchStatus(
                item.match_status,
                item.match_live
            ).toLong(),
            null,
            "${item.match_hometeam_name} vs ${item.match_awayteam_name}",
            "${item.match_date} ${item.match_time.orEmpty()}".trim(),
            null,
            item.match_round,
            normalizeText(item.match_stadium),
            90,
            false,
            null,
            false,
            parseTimestamp(item.match_date, item.match_time),
            toLeagueFx(item),
            listOfNotNull(
                toLocalTeam(item.match_hometeam_id, item.match_hometeam_name, item.team_home_badge, "home"),
                toLocalTeam(item.match_awayteam_id, item.match_awayteam_name, item.team_away_badge, "away")
            ),
            toScores(item).filterNotNull(),
            null,
            toStateFx(item.match_status, item.match_live)
        )
    }

    /**
     * Builds the normal fixture through h2hToFixtureItem and toDataFx, then overrides the result
     * text and replaces both participants with copies that carry a winner flag.
     */
    private fun toDataFxFromH2H(item: FirstTeamVSSecondTeam): DataFx {
        val base = toDataFx(
            h2hToFixtureItem(
                matchId = item.match_id,
                matchDate = item.match_date,
                matchTime = item.match_time,
                homeId = item.match_hometeam_id,
                homeName = item.match_hometeam_name,
                homeBadge = item.team_home_badge,
                awayId = item.match_awayteam_id,
                awayName = item.match_awayteam_name,
                awayBadge = item.team_away_badge,
                homeScore = item.match_hometeam_score,
                awayScore = item.match_awayteam_score,
                status = item.match_status,
                leagueId = item.league_id,
                leagueName = item.league_name,
                leagueLogo = item.league_logo
            )
        )

        // Scores that are missing or not numeric leave both values null, which below disables both
        // the draw text and the winner flags.
        val homeGoals = item.match_hometeam_score?.toIntOrNull()
        val awayGoals = item.match_awayteam_score?.toIntOrNull()
        // Only a draw sets new text; otherwise result_info stays as toDataFx left it, which is
        // null. Scores 2 and 2 give "draw"; 3 and 1 keep null and mark the home side as winner.
        val resultInfo = when {
            homeGoals == null || awayGoals == null -> base.result_info
            homeGoals == awayGoals -> "draw"
            else -> base.result_info
        }

        // Fresh participants are built instead of reusing base.participants, with meta holding the
        // side name and the winner flag. On a draw or unparsed scores both flags are false.
        return base.copy(
            result_info = resultInfo,
            participants = listOf(
                toLocalTeam(item.match_hometeam_id, item.match_hometeam_name, item.team_home_badge, "home").copy(
                    meta = MetaFx(
                        "home",
                        homeGoals != null && awayGoals != null && homeGoals > awayGoals,
                        null
                    )
                ),
                toLocalTeam(item.match_awayteam_id, item.match_awayteam_name, item.team_away_badge, "away").copy(
                    meta = MetaFx(
                        "away",
                        homeGoals != null && awayGoals != null && awayGoals > homeGoals,
                        null
                    )
                )
            )
        )
    }

    /**
     * Maps one of the first team's past results through the shared fixture path with no winner or
     * draw handling; it has the same field mapping as the overload for the second team below.
     */
    private fun toDataFxFromH2HResult(item: FirstTeamLastResult): DataFx {
        return toDataFx(
            h2hToFixtureItem(
                matchId = item.match_id,
                matchDate = item.match_date,
                matchTime = item.match_time,
                homeId = item.match_hometeam_id,
                homeName = item.match_hometeam_name,
                homeBadge = item.team_home_badge,
                awayId = item.match_awayteam_id,
                awayName = item.match_awayteam_name,
                awayBadge = item.team_away_badge,
                homeScore = item.match_hometeam_score,
                awayScore = item.match_awayteam_score,
                status = item.match_status,
                leagueId = item.league_id,
                leagueName = item.league_name,
                leagueLogo = item.league_logo
            )
        )
    }

    /**
     * Identical mapping for the second team's past results; the two overloads differ only in the
     * input type.
     */
    private fun toDataFxFromH2HResult(item: SecondTeamLastResult): DataFx {
        return toDataFx(
            h2hToFixtureItem(
                matchId = item.match_id,
                matchDate = item.match_date,
                matchTime = item.match_time,
                homeId = item.match_hometeam_id,
                homeName = item.match_hometeam_name,
                homeBadge = item.team_home_badge,
                awayId = item.match_awayteam_id,
                awayName = item.match_awayteam_name,
                awayBadge = item.team_away_badge,
                homeScore = item.match_hometeam_score,
                awayScore = item.match_awayteam_score,
                status = item.match_status,
                leagueId = item.league_id,
                leagueName = item.league_name,
                leagueLogo = item.league_logo
            )
        )
    }

    /**
     * One standings row per item, in input order, with no sorting by position or points.
     */
    fun toStandingsResponse(
        response: com.example.footballlovers2.data.remote.dto.standings.StandingsResponse
    ): StandingsResponse {
        return StandingsResponse(response.map { toDataStandingsFx(it) })
    }

    /**
     * Builds one table row with nested stage, league, group and participant objects, most of whose
     * ids are fixed 0 or 1.
     */
    private fun toDataStandingsFx(item: StandingsResponseItem): DataStandingsFx {
        // Team id falls back to 0 and is used both as the row id, widened to Long, and as the
        // participant id, so several unparsed teams share id 0.
        val teamId = item.team_id?.toIntOrNull() ?: 0
        // Played, goals for and goals against each fall back to 0 when missing or not numeric.
        val played = item.overall_league_payed?.toIntOrNull() ?: 0
        val gf = item.overall_league_GF?.toIntOrNull() ?: 0
        val ga = item.overall_league_GA?.toIntOrNull() ?: 0
        // The group name is the league round when it is non-blank, else the stage name, which may
        // itself be null.
        val groupName = item.league_round?.takeIf { it.isNotBlank() } ?: item.stage_name
        // Only two detail rows are produced: matches played and goal difference as gf minus ga. GF
        // 30 and GA 12 give 18; GF 30 with GA missing gives 30, because the missing count is read
        // as 0.
        return DataStandingsFx(
            teamId.toLong(),
            teamId,
            1,
            item.league_id?.toIntOrNull(),
            0L,
            0L,
            item.stage_name,
            0L,
            0L,
            item.overall_league_position?.toIntOrNull(),
            null,
            item.overall_league_PTS?.toIntOrNull(),
            StageTableFx(
                0L,
                1L,
                item.league_id?.toLongOrNull(),
                0L,
                0L,
                item.stage_name,
                null,
                false,
                true,
                null,
                null,
                null
            ),
            LeagueTableFx(
                item.league_id?.toIntOrNull() ?: 0,
                1,
                null,
                item.league_name,
                true,
                null,
                "",
                "league",
                null,
                null,
                false
            ),
            GroupTableFx(
                0,
                1,
                item.league_id?.toIntOrNull(),
                0,
                0,
                groupName,
                null,
                null
            ),
            ParticipantTableFx(
                teamId,
                1,
                null,
                null,
                null,
                item.team_name,
                null,
                item.team_badge,
                null,
                "team",
                false,
                null
            ),
            listOf(
                DetailsStandingFx(
                    1L,
                    played,
                    StandingDetailTypeFx(1, "Matches", "OVERALL_MATCHES")
                ),
                DetailsStandingFx(
                    2L,
                    gf - ga,
                    StandingDetailTypeFx(2, "Goal Difference", "OVERALL_GOAL_DIFFERENCE")
                )
            )
        )
    }

    /**
     * Packs head-to-head fields into a FixtureResponseItem so toDataFx can map them. The
     * constructor call is positional and every slot is String?, so any change to that class's
     * parameter order shifts values without a compile error.
     */
    private fun h2hToFixtureItem(
        matchId: String?,
        matchDate: String?,
        matchTime: String?,
        homeId: String?,
        homeName: String?,
        homeBadge: String?,
        awayId: String?,
        awayName: String?,
        awayBadge: String?,
        homeScore: String?,
        awayScore: String?,
        status: String?,
        leagueId: String?,
        leagueName: String?,
        leagueLogo: String?
    ): FixtureResponseItem {
        // The live flag is "1" only for a status equal to "Live" ignoring case. A minute-style
        // status such as "67'" gets "0" here but mapMatchStatus and toStateFx still treat it as
        // live through their regex.
        return FixtureResponseItem(
            null, null, null, null, null, null,
            leagueId,
            leagueLogo,
            leagueName,
            null, null, null, null, null,
            awayId,
            awayName,
            null,
            awayScore,
            null,
            matchDate,
            null, null, null,
            homeId,
            homeName,
            null,
            homeScore,
            null,
            matchId,
            if (status.equals("Live", ignoreCase = true)) "1" else "0",
            null, null, null,
            status,
            matchTime,
            null, null, null, null,
            awayBadge,
            homeBadge
        )
    }

    /**
     * Placeholder used when the details response is empty: every slot is null except one slot, set
     * to the string "0". With a null stadium, cacheStadium returns early and no cache entry is
     * written.
     */
    private fun emptyDetailsItem(): FixtureDetailsResponseItem {
        return FixtureDetailsResponseItem(
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null,
            "0",
            null, null, null, null, null, null, null, null, null, null, null
        )
    }

    /**
     * Groups fixtures by league id. linkedMapOf keeps the order in which each league first
     * appears, so leagues follow the input order, and fixtures keep their input order inside each
     * group.
     */
    fun toLeagueFixturesResponse(items: FixtureResponse, page: Int = 1): LeagueFixturesResponse {
        val groupedByLeague = linkedMapOf<String, MutableList<FixtureResponseItem>>()
        items.forEach { item ->
            val leagueKey = item.league_id.orEmpty()
            groupedByLeague.getOrPut(leagueKey) { mutableListOf() }.add(item)
        }

        // Each league entry takes its country id, logo and name from its first fixture. The
        // pagination slots are filled with the fixture count (not the league count), the given
        // page, false, null and 50; the time zone slot is the device's default zone id.
        return LeagueFixturesResponse(
            groupedByLeague.map { (leagueKey, fixtures) ->
                val firstFixture = fixtures.first()
                com.example.footballlovers2.models.leagueFixtures.Data(
                    true,
                    null,
                    firstFixture.country_id?.toIntOrNull(),
                    false,
                    leagueKey.toIntOrNull(),
                    firstFixture.league_logo,
                    null,
                    firstFixture.league_name,
                    null,
                    1,
                    null,
                    fixtures.map { toToday(it) },
                    "league"
                )
            },
            Pagination(
                items.size,
                page,
                false,
                null,
                50
            ),
            TimeZone.getDefault().id
        )
    }

    /**
     * One live entry per item, with no grouping and no stadium caching. Team and match ids fall
     * back to 0, and missing scores become 0 here rather than -1 as in toToday and toScores, so an
     * unknown score shows as 0 to 0.
     */
    fun toLiveInPlayResponse(items: FixtureResponse): LiveInPlayResponse {
        return LiveInPlayResponse(
            items.map { item ->
                val homeId = item.match_hometeam_id?.toIntOrNull() ?: 0
                val awayId = item.match_awayteam_id?.toIntOrNull() ?: 0
                // Slots are positional. The timestamp from parseTimestamp is a decimal string of
                // seconds; toIntOrNull gives 0 when it is "0", unparseable or too large for an
                // Int. The state id comes from mapMatchStatus with the live flag.
                com.example.footballlovers2.models.liveWidget.Data(
                    0,
                    "",
                    0,
                    false,
                    item.match_id?.toIntOrNull() ?: 0,
                    item.league_id?.toIntOrNull() ?: 0,
                    "",
                    90,
                    "${item.match_hometeam_name} vs ${item.match_awayteam_name}",
                    listOf(
                        com.example.footballlovers2.models.liveWidget.Participant(
                            null, null, null,
                            homeId,
                            item.team_home_badge,
                            null,
                            com.example.footballlovers2.models.liveWidget.Meta("home", null, null),
                            item.match_hometeam_name,
                            false,
                            null,
                            1,
                            "team",
                            null
                        ),
                        com.example.footballlovers2.models.liveWidget.Participant(
                            null, null, null,
                            awayId,
                            item.team_away_badge,
                            null,
                            com.example.footballlovers2.models.liveWidget.Meta("away", null, null),
                            item.match_awayteam_name,
                            false,
                            null,
                            1,
                            "team",
                            null
                        )
                    ),
                    false,
                    "",
                    0,
                    listOf(
                        com.example.footballlovers2.models.liveWidget.Score(
                            "CURRENT",
                            item.match_id?.toIntOrNull() ?: 0,
                            1,
                            homeId,
                            com.example.footballlovers2.models.liveWidget.ScoreX(
                                item.match_hometeam_score?.toIntOrNull() ?: 0,
                                "home"
                            ),
                            1
                        ),
                        com.example.footballlovers2.models.liveWidget.Score(
                            "CURRENT",
                            item.match_id?.toIntOrNull() ?: 0,
                            2,
                            awayId,
                            com.example.footballlovers2.models.liveWidget.ScoreX(
                                item.match_awayteam_score?.toIntOrNull() ?: 0,
                                "away"
                            ),
                            1
                        )
                    ),
                    0,
                    1,
                    0,
                    "${item.match_date} ${item.match_time.orEmpty()}".trim(),
                    parseTimestamp(item.match_date, item.match_time).toIntOrNull() ?: 0,
                    mapMatchStatus(item.match_status, item.match_live),
                    0
                )
            },
            RateLimit(0, "fixtures", 0),
            emptyList(),
            TimeZone.getDefault().id
        )
    }

    /**
     * Caches the stadium, then builds one fixture row for a league group. The cleaned stadium goes
     * in the second slot, team ids stay null when not numeric, and missing scores are -1. The raw
     * match_status and match_live strings are passed as the last two arguments alongside the
     * mapped state id.
     */
    private fun toToday(item: FixtureResponseItem): Today {
        cacheStadium(item.match_id, item.match_stadium)
        return Today(
            null,
            normalizeText(item.match_stadium),
            null,
            false,
            false,
            item.match_id?.toIntOrNull(),
            item.league_id?.toIntOrNull(),
            item.match_round,
            90,
            "${item.match_hometeam_name} vs ${item.match_awayteam_name}",
            listOf(
                Participant(
                    null,
                    null,
                    null,
                    item.match_hometeam_id?.toIntOrNull(),
                    item.team_home_badge,
                    null,
                    Meta("home", null, null),
                    item.match_hometeam_name,
                    false,
                    null,
                    1,
                    "team",
                    null
                ),
                Participant(
                    null,
                    null,
                    null,
                    item.match_awayteam_id?.toIntOrNull(),
                    item.team_away_badge,
                    null,
                    Meta("away", null, null),
                    item.match_awayteam_name,
                    false,
                    null,
                    1,
                    "team",
                    null
                )
            ),
            false,
            null,
            null,
            listOf(
                Score(
                    "CURRENT",
                    item.match_id?.toIntOrNull(),
                    1,
                    item.match_hometeam_id?.toIntOrNull(),
                    ScoreX(
                        item.match_hometeam_score?.toIntOrNull() ?: -1,
                        "home"
                    ),
                    1
                ),
                Score(
                    "CURRENT",
                    item.match_id?.toIntOrNull(),
                    2,
                    item.match_awayteam_id?.toIntOrNull(),
                    ScoreX(
                        item.match_awayteam_score?.toIntOrNull() ?: -1,
                        "away"
                    ),
                    1
                )
            ),
            0,
            1,
            0,
            "${item.match_date} ${item.match_time.orEmpty()}".trim(),
            parseTimestamp(item.match_date, item.match_time).toIntOrNull(),
            mapMatchStatus(item.match_status, item.match_live),
            null,
            item.match_status,
            item.match_live
        )
    }

    /**
     * League id falls back to 0, a null logo becomes "", and the type is always "league".
     */
    private fun toLeagueFx(item: FixtureResponseItem): leagueFx {
        return leagueFx(
            item.league_id?.toIntOrNull() ?: 0,
            1,
            item.country_id?.toIntOrNull(),
            item.league_name,
            true,
            item.league_logo ?: "",
            "league"
        )
    }

    /**
     * Team id falls back to 0; the location string ("home" or "away") goes into the meta with the
     * winner flag left null, which toDataFxFromH2H later replaces.
     */
    private fun toLocalTeam(
        id: String?,
        name: String?,
        logo: String?,
        location: String
    ): LocalTeamFx {
        return LocalTeamFx(
            id?.toIntOrNull() ?: 0,
            1,
            null,
            null,
            null,
            name,
            null,
            logo,
            null,
            "team",
            false,
            null,
            MetaFx(location, null, null)
        )
    }

    /**
     * Two CURRENT entries, id 1 for home and 2 for away. A score that is missing or not numeric,
     * for example "" or "?", becomes -1, so it stays apart from a real score of 0.
     */
    private fun toScores(item: FixtureResponseItem): List<ScoresFx> {
        return listOf(
            ScoresFx(
                1,
                item.match_id?.toIntOrNull(),
                1,
                item.match_hometeam_id?.toIntOrNull(),
                ScoreFx(
                    item.match_hometeam_score?.toIntOrNull() ?: -1,
                    "home"
                ),
                "CURRENT"
            ),
            ScoresFx(
                2,
                item.match_id?.toIntOrNull(),
                1,
                item.match_awayteam_id?.toIntOrNull(),
                ScoreFx(
                    item.match_awayteam_score?.toIntOrNull() ?: -1,
                    "away"
                ),
                "CURRENT"
            )
        )
    }

    /**
     * Same layout as toScores but reads the details item type; any change to one should be copied
     * to the other.
     */
    private fun toDetailScores(item: FixtureDetailsResponseItem): List<ScoresFx> {
        return listOf(
            ScoresFx(
                1,
                item.match_id?.toIntOrNull(),
                1,
                item.match_hometeam_id?.toIntOrNull(),
                ScoreFx(
                    item.match_hometeam_score?.toIntOrNull() ?: -1,
                    "home"
                ),
                "CURRENT"
            ),
            ScoresFx(
                2,
                item.match_id?.toIntOrNull(),
                1,
                item.match_awayteam_id?.toIntOrNull(),
                ScoreFx(
                    item.match_awayteam_score?.toIntOrNull() ?: -1,
                    "away"
                ),
                "CURRENT"
            )
        )
    }

    /**
     * The state id comes from mapMatchStatus; the raw status text fills four name slots, and the
     * flag slots are set by case-insensitive comparisons.
     */
    private fun toStateFx(status: String?, isLive: String?): StateFx {
        val stateId = mapMatchStatus(status, isLive)
        // Live when the live flag is "1", the status is "Live", or the status is a minute such as
        // "45", "90+3" or "67'". "Finished" sets two flags, "Cancelled" and "Not Started" one
        // each.
        val live = isLive == "1" || status.equals("Live", ignoreCase = true) || status?.trim()?.matches(Regex("(?i)^\\d+(\\+\\d+)?'?$")) == true
        return StateFx(
            stateId,
            status,
            status,
            status,
            status,
            live,
            false,
            false,
            status.equals("Finished", ignoreCase = true),
            status.equals("Cancelled", ignoreCase = true),
            false,
            status.equals("Finished", ignoreCase = true),
            null,
            false,
            status.equals("Not Started", ignoreCase = true),
            null
        )
    }

    /**
     * Fills the same base fields as toDataFx, builds the league inline instead of through
     * toLeagueFx, and adds venue, lineups, formations, events, statistics, bench and substitutions
     * from their helpers. The venue exists only when the stadium cleans to non-null text. The last
     * field is fk_stage_key when non-blank, else stage_name when non-blank, else null.
     */
    private fun toDataInfoFx(item: FixtureDetailsResponseItem): DataInfoFX {
        cacheStadium(item.match_id, item.match_stadium)
        return DataInfoFX(
            item.match_id?.toIntOrNull(),
            1,
            item.league_id?.toIntOrNull() ?: 0,
            0,
            0,
            null,
            null,
            null,
            mapMatchStatus(item.match_status, item.match_live),
            null,
            "${item.match_hometeam_name} vs ${item.match_awayteam_name}",
            "${item.match_date} ${item.match_time.orEmpty()}".trim(),
            null,
            item.match_round,
            normalizeText(item.match_stadium),
            "90",
            "false",
            null,
            "false",
            parseTimestamp(item.match_date, item.match_time),
            leagueFx(
                item.league_id?.toIntOrNull() ?: 0,
                1,
                item.country_id?.toIntOrNull(),
                item.league_name,
                true,
                item.league_logo ?: "",
                "league"
            ),
            listOf(
                toLocalTeam(
                    item.match_hometeam_id,
                    item.match_hometeam_name,
                    item.team_home_badge,
                    "home"
                ),
                toLocalTeam(
                    item.match_awayteam_id,
                    item.match_awayteam_name,
                    item.team_away_badge,
                    "away"
                )
            ),
            toDetailScores(item),
            null,
            toStateFx(item.match_status, item.match_live),
            normalizeText(item.match_stadium)?.let { stadium ->
                VenueFx(0, null, null, stadium, null, null, null, null, null, null, null, null, null)
            },
            toLineups(item),
            toFormations(item),
            toEvents(item),
            null,
            toStatistics(item),
            null,
            null,
            toBenchSubstitutes(item),
            toMatchSubstitutions(item),
            item.fk_stage_key?.takeIf { it.isNotBlank() } ?: item.stage_name?.takeIf { it.isNotBlank() }
        )
    }

    /**
     * Returns null only when both sides have no starters; otherwise home rows come first, then
     * away rows.
     */
    private fun toLineups(item: FixtureDetailsResponseItem): List<LineUpsInfoFx>? {
        val homeStarters = item.lineup?.home?.starting_lineups.orEmpty()
        val awayStarters = item.lineup?.away?.starting_lineups.orEmpty()
        if (homeStarters.isEmpty() && awayStarters.isEmpty()) {
            return null
        }

        val homeItems = homeStarters.mapIndexed { index, starter ->
            val playerKey = normalizeText(starter.player_key)
            // The player id is the numeric key, else a position-based number: the third home
            // starter without a key gets 3. The row id is the plain index, the same slot is 11 for
            // every row, and the shirt number falls back to the position in one slot but stays
            // null in another.
            val playerId = playerKey.toSafeInt() ?: (index + 1)
            LineUpsInfoFx(
                index.toLong(),
                1,
                item.match_id?.toIntOrNull(),
                playerId,
                item.match_hometeam_id?.toIntOrNull(),
                null,
                null,
                11,
                starter.lineup_number?.toIntOrNull() ?: (index + 1),
                starter.lineup_player,
                starter.lineup_number?.toIntOrNull(),
                PlayerInfoFx(playerId, 1, null, null, null, null, null, null),
                playerKey
            )
        }

        // Away players are offset so their ids do not collide with the home side
        val awayItems = awayStarters.mapIndexed { index, starter ->
            val playerKey = normalizeText(starter.player_key)
            // Away fallback ids start at 101 and row ids at 100, so the third away starter without
            // a key gets player id 103 and row id 102.
            val playerId = playerKey.toSafeInt() ?: (index + 101)
            LineUpsInfoFx(
                (100 + index).toLong(),
                1,
                item.match_id?.toIntOrNull(),
                playerId,
                item.match_awayteam_id?.toIntOrNull(),
                null,
                null,
                11,
                starter.lineup_number?.toIntOrNull() ?: (index + 1),
                starter.lineup_player,
                starter.lineup_number?.toIntOrNull(),
                PlayerInfoFx(playerId, 1, null, null, null, null, null, null),
                playerKey
            )
        }

        // The list order is home then away; no sorting by shirt number is applied.
        return homeItems + awayItems
    }

    /**
     * Bench players get the numeric key as id, else 200+index for home and 300+index for away. The
     * boolean slot is true for home rows. Returns null when neither side has substitutes.
     */
    private fun toBenchSubstitutes(item: FixtureDetailsResponseItem): List<SubstitutePlayers>? {
        val homeSubstitutes = item.lineup?.home?.substitutes.orEmpty().mapIndexed { index, substitute ->
            SubstitutePlayers(
                normalizeText(substitute.player_key).toSafeInt() ?: (200 + index),
                substitute.lineup_player,
                null,
                true,
                substitute.lineup_number,
                normalizeText(substitute.player_key)
            )
        }
        // The away list is appended after the home list, so the combined order is all home
        // substitutes first.
        val awaySubstitutes = item.lineup?.away?.substitutes.orEmpty().mapIndexed { index, substitute ->
            SubstitutePlayers(
                normalizeText(substitute.player_key).toSafeInt() ?: (300 + index),
                substitute.lineup_player,
                null,
                false,
                substitute.lineup_number,
                normalizeText(substitute.player_key)
            )
        }
        // takeIf turns an empty list into null, matching the other detail helpers.
        return (homeSubstitutes + awaySubstitutes).takeIf { it.isNotEmpty() }
    }

    /**
     * Each substitution text is split on " | ", for example "Player A | Player B" into "Player A"
     * and "Player B"; a missing part becomes "". The minute is passed as text and is "0" when the
     * time is missing or not numeric.
     */
    private fun toMatchSubstitutions(item: FixtureDetailsResponseItem): List<MatchSubstitution>? {
        val result = mutableListOf<MatchSubstitution>()

        // Home entries are added before away entries, and the boolean slot marks the side; nothing
        // is sorted by minute here, unlike toEvents.
        item.substitutions?.home.orEmpty().forEach { substitution ->
            val parts = substitution.substitution?.split(" | ").orEmpty()
            result.add(
                MatchSubstitution(
                    parseEventMinute(eventTimeValue(substitution.time, null)).toString(),
                    parts.getOrElse(0) { "" },
                    parts.getOrElse(1) { "" },
                    true
                )
            )
        }

        item.substitutions?.away.orEmpty().forEach { substitution ->
            val parts = substitution.substitution?.split(" | ").orEmpty()
            result.add(
                MatchSubstitution(
                    parseEventMinute(eventTimeValue(substitution.time, null)).toString(),
                    parts.getOrElse(0) { "" },
                    parts.getOrElse(1) { "" },
                    false
                )
            )
        }

        // Returns null rather than an empty list when neither side has substitutions.
        return result.takeIf { it.isNotEmpty() }
    }

    /**
     * Gathers goals, cards and both sides' substitutions into one timeline and returns null when
     * it is empty.
     */
    private fun toEvents(item: FixtureDetailsResponseItem): List<TimeLineFx>? {
        val events = mutableListOf<TimeLineFx>()

        // Ids are ranged by kind: goals use the index, cards 1000+index, home substitutions
        // 2000+index and away 3000+index. Because id is the last sort key, at an equal minute and
        // stoppage time a goal comes before a card, and a card before a substitution.
        item.goalscorer?.forEachIndexed { index, goal ->
            events.add(detailGoalToEvent(goal, index, item))
        }

        item.cards?.forEachIndexed { index, card ->
            events.add(detailCardToEvent(card, index, item))
        }

        item.substitutions?.home?.forEachIndexed { index, substitution ->
            events.add(
                detailSubstitutionToEvent(
                    substitution = substitution.substitution,
                    time = substitution.time,
                    index = index,
                    item = item,
                    isHome = true,
                    baseId = 2_000
                )
            )
        }

        item.substitutions?.away?.forEachIndexed { index, substitution ->
            events.add(
                detailSubstitutionToEvent(
                    substitution = substitution.substitution,
                    time = substitution.time,
                    index = index,
                    item = item,
                    isHome = false,
                    baseId = 3_000
                )
            )
        }

        // Ordered by minute, then by stoppage time, then by id
        return events
            .sortedWith(compareBy<TimeLineFx>({ it.minute ?: 0 }, { it.extra_minute ?: 0 }, { it.id }))
            .takeIf { it.isNotEmpty() }
    }

    /**
     * Decides the side from whether home_scorer is non-blank; an entry with neither scorer name
     * counts as an away goal. The minute text is time, else score_info_time.
     */
    private fun detailGoalToEvent(
        goal: Goalscorer,
        index: Int,
        item: FixtureDetailsResponseItem
    ): TimeLineFx {
        // This single flag picks team id, scorer id, scorer name and assist, so all of them come
        // from the same side.
        val isHomeEvent = !goal.home_scorer.isNullOrBlank()
        val minuteValue = eventTimeValue(goal.time, goal.score_info_time)
        // The scorer id goes through toPlayerId with index+1 as fallback; a blank assist becomes
        // null; the score text and info are copied as given; the type is 14 named "goal".
        return TimeLineFx(
            index.toLong(),
            item.match_id?.toLongOrNull(),
            0L,
            if (isHomeEvent) item.match_hometeam_id?.toIntOrNull() else item.match_awayteam_id?.toIntOrNull(),
            14L,
            "event",
            (if (isHomeEvent) goal.home_scorer_id else goal.away_scorer_id).toPlayerId(index + 1),
            null,
            if (isHomeEvent) goal.home_scorer else goal.away_scorer,
            (if (isHomeEvent) goal.home_assist else goal.away_assist)?.takeIf { it.isNotBlank() },
            null,
            goal.info,
            goal.score,
            parseEventMinute(minuteValue),
            parseEventExtraMinute(minuteValue),
            false,
            null,
            null,
            null,
            null,
            TypeTimeLineFX(14, "goal", null)
        )
    }

    /**
     * Side, minute and card type are resolved first; the card text, or info when the card text is
     * null, is kept as the event's info.
     */
    private fun detailCardToEvent(
        card: Card,
        index: Int,
        item: FixtureDetailsResponseItem
    ): TimeLineFx {
        val isHomeEvent = isHomeCardEvent(card)
        val minuteValue = eventTimeValue(card.time, card.score_info_time)
        // Any type containing "red" takes 83, so "yellowredcard" from a second yellow uses the
        // same id as a straight red, while its name stays "yellowredcard".
        val cardType = cardEventTypeName(card.card, card.info)
        // Card ids start at 1000 and the player id fallback is index+1000. An empty type name from
        // cardEventTypeName is shown as "yellowcard".
        return TimeLineFx(
            (1_000 + index).toLong(),
            item.match_id?.toLongOrNull(),
            0L,
            if (isHomeEvent) item.match_hometeam_id?.toIntOrNull() else item.match_awayteam_id?.toIntOrNull(),
            if (cardType.contains("red")) 83L else 84L,
            "event",
            (if (isHomeEvent) card.home_player_id else card.away_player_id).toPlayerId(index + 1_000),
            null,
            cardPlayerName(card, isHomeEvent),
            null,
            null,
            card.card ?: card.info,
            null,
            parseEventMinute(minuteValue),
            parseEventExtraMinute(minuteValue),
            false,
            null,
            null,
            null,
            null,
            TypeTimeLineFX(
                if (cardType.contains("red")) 83 else 84,
                cardType.ifBlank { "yellowcard" },
                null
            )
        )
    }

    /**
     * Used for both sides; baseId keeps the two sides' ids apart. The substitution text is split
     * on " | " into the two name slots, a missing part becomes null, and no player id is set.
     */
    private fun detailSubstitutionToEvent(
        substitution: String?,
        time: String?,
        index: Int,
        item: FixtureDetailsResponseItem,
        isHome: Boolean,
        baseId: Int
    ): TimeLineFx {
        val parts = substitution?.split(" | ")
        val minuteValue = eventTimeValue(time, null)
        return TimeLineFx(
            (baseId + index).toLong(),
            item.match_id?.toLongOrNull(),
            0L,
            if (isHome) item.match_hometeam_id?.toIntOrNull() else item.match_awayteam_id?.toIntOrNull(),
            18L,
            "event",
            null,
            null,
            parts?.getOrNull(0),
            parts?.getOrNull(1),
            null,
            null,
            null,
            parseEventMinute(minuteValue),
            parseEventExtraMinute(minuteValue),
            false,
            null,
            null,
            null,
            null,
            TypeTimeLineFX(18, "substitution", null)
        )
    }

    /**
     * Takes the name from the side's fault field; a blank name becomes null.
     */
    private fun cardPlayerName(card: Card, isHomeEvent: Boolean): String? {
        return (if (isHomeEvent) card.home_fault else card.away_fault)
            ?.takeIf { it.isNotBlank() }
    }

    /**
     * Joins card text and info with a space, trims, lowercases and classifies. "Yellow Card" gives
     * "yellowcard", "Red Card" gives "redcard", a "Yellow Card" whose info mentions red gives
     * "yellowredcard", and "Foul" falls through as "foul". Both values null give "".
     */
    private fun cardEventTypeName(cardType: String?, info: String? = null): String {
        val normalized = listOfNotNull(cardType, info)
            .joinToString(" ")
            .trim()
            .lowercase(Locale.getDefault())

        return when {
            // Must stay first: "yellow card red card" also contains "red card" and would otherwise
            // be taken by the next branch as a plain red.
            normalized.contains("yellow") && normalized.contains("red") -> "yellowredcard"
            normalized.contains("red card") || normalized.contains("redcard") || (normalized.contains("red") && !normalized.contains("yellow")) -> "redcard"
            normalized.contains("yellow card") || normalized.contains("yellowcard") || normalized.contains("yellow") -> "yellowcard"
            else -> normalized.replace(" ", "")
        }
    }

    /**
     * A side wins when only it has a name or player id. When both sides or neither has one, the
     * card is home exactly when home_player_id is non-blank; with both names set and only
     * away_player_id present, it counts as away.
     */
    private fun isHomeCardEvent(card: Card): Boolean {
        val hasHomeFault = !card.home_fault.isNullOrBlank() || !card.home_player_id.isNullOrBlank()
        val hasAwayFault = !card.away_fault.isNullOrBlank() || !card.away_player_id.isNullOrBlank()
        return when {
            hasHomeFault && !hasAwayFault -> true
            hasAwayFault && !hasHomeFault -> false
            else -> !card.home_player_id.isNullOrBlank()
        }
    }

    /**
     * Returns the first non-blank of the two, or null when both are null or blank.
     */
    private fun eventTimeValue(time: String?, fallback: String? = null): String? {
        return time?.takeIf { it.isNotBlank() } ?: fallback?.takeIf { it.isNotBlank() }
    }

    /**
     * Drops one trailing apostrophe and reads the part before "+": "90+3'" gives 90, "45'" gives
     * 45, and null, "" or "HT" give 0.
     */
    private fun parseEventMinute(value: String?): Int {
        val normalized = value?.trim().orEmpty().removeSuffix("'").trim()
        return normalized.split("+").firstOrNull()?.toIntOrNull() ?: 0
    }

    /**
     * Reads the part after the first "+": "90+3'" gives 3, while "45" or a non-numeric part gives
     * null.
     */
    private fun parseEventExtraMinute(value: String?): Int? {
        val normalized = value?.trim().orEmpty().removeSuffix("'").trim()
        val parts = normalized.split("+")
        return parts.getOrNull(1)?.toIntOrNull()
    }

    /**
     * Adds stoppage time to the minute, so 45+2 and 47 both give 47; toEvents sorts on the two
     * fields separately instead.
     */
    fun eventSortMinute(event: TimeLineFx): Int = (event.minute ?: 0) + (event.extra_minute ?: 0)

    /**
     * Drops statistics with a null or blank type and keeps only the first of each type compared
     * trimmed and lowercased, so "Shots" and " shots" count once. Returns null when nothing is
     * left.
     */
    private fun toStatistics(item: FixtureDetailsResponseItem): List<StatisticsFx>? {
        val validStatistics = item.statistics.orEmpty()
            .mapNotNull { statistic ->
                statistic.type?.trim()?.takeIf { it.isNotBlank() }?.let { type ->
                    type to statistic
                }
            }
            .distinctBy { it.first.lowercase(Locale.getDefault()) }
            .map { it.second }
            .takeIf { it.isNotEmpty() }
            ?: return null

        // Each statistic yields two rows, home with id 2*index and away with 2*index+1, sharing
        // type id index+1. Percent signs are removed, so "55%" becomes "55". The stored type name
        // is the untrimmed original.
        return validStatistics.flatMapIndexed { index, stat ->
            listOf(
                StatisticsFx(
                    index * 2,
                    item.match_id?.toIntOrNull(),
                    index + 1,
                    0,
                    item.match_hometeam_id?.toIntOrNull(),
                    DataStatistics(stat.home?.replace("%", "")?.trim()),
                    "home",
                    TypeStatistics(
                        index + 1,
                        stat.type ?: "",
                        stat.type ?: "",
                        null,
                        null
                    )
                ),
                StatisticsFx(
                    index * 2 + 1,
                    item.match_id?.toIntOrNull(),
                    index + 1,
                    0,
                    item.match_awayteam_id?.toIntOrNull(),
                    DataStatistics(stat.away?.replace("%", "")?.trim()),
                    "away",
                    TypeStatistics(
                        index + 1,
                        stat.type ?: "",
                        stat.type ?: "",
                        null,
                        null
                    )
                )
            )
        }
    }

    /**
     * Returns null only when both systems are null or blank. Otherwise each non-null system gets
     * an entry, so a home "4-3-3" with an away "" still yields two entries, the away one holding
     * "".
     */
    private fun toFormations(item: FixtureDetailsResponseItem): List<FormationInfoFx>? {
        val homeFormation = item.match_hometeam_system
        val awayFormation = item.match_awayteam_system

        return if ((!homeFormation.isNullOrBlank()) || (!awayFormation.isNullOrBlank())) {
            listOfNotNull(
                homeFormation?.let {
                    FormationInfoFx(
                        1,
                        item.match_id?.toIntOrNull(),
                        item.match_hometeam_id?.toIntOrNull(),
                        it,
                        "home"
                    )
                },
                awayFormation?.let {
                    FormationInfoFx(
                        2,
                        item.match_id?.toIntOrNull(),
                        item.match_awayteam_id?.toIntOrNull(),
                        it,
                        "away"
                    )
                }
            )
        } else {
            null
        }
    }

    /**
     * A live flag of "1" wins over any status text. A minute-style status such as "45+2" or "67'"
     * also gives 2. Other text is matched in lowercase: "Half Time" gives 4, and any unknown or
     * empty status gives 1.
     */
    fun mapMatchStatus(status: String?, isLive: String?): Int {
        if (isLive == "1") return 2

        val normalized = status?.trim().orEmpty()
        if (normalized.matches(Regex("(?i)^\\d+(\\+\\d+)?'?$"))) {
            return 2
        }

        return when (normalized.lowercase(Locale.getDefault())) {
            "live", "1st half" -> 2
            "half time", "break time" -> 4
            "2nd half" -> 22
            "finished", "after et", "awarded" -> 5
            "cancelled" -> 12
            "postponed" -> 10
            "delayed" -> 16
            "suspended" -> 11
            "tba" -> 13
            "penalties" -> 9
            "extra time" -> 6
            "after pen." -> 8
            "not started", "" -> 1
            else -> 1
        }
    }

    /**
     * Same as toSafeInt but returns the given default instead of null.
     */
    private fun String?.toSafeInt(default: Int): Int = toSafeInt() ?: default

    /**
     * Parses as Long first, so "3000000000" gives null instead of a wrapped Int, and "12.5" or
     * "abc" give null.
     */
    private fun String?.toSafeInt(): Int? {
        val longValue = this?.toLongOrNull() ?: return null
        return if (longValue in Int.MIN_VALUE..Int.MAX_VALUE) longValue.toInt() else null
    }

    // Non-numeric ids fall back to a non-negative hash of the raw value
    private fun String?.toPlayerId(fallback: Int): Int {
        // The fallback applies only when the string is null; any non-null text that is not an Int,
        // blank included, is hashed, so two different raw ids can map to the same number.
        return toSafeInt() ?: this?.hashCode()?.and(0x7fffffff) ?: fallback
    }

    /**
     * Trims, then returns null for null, blank or the literal "null" in any letter case, because
     * the source sends that word as text.
     */
    private fun normalizeText(value: String?): String? {
        val normalized = value?.trim()
        return normalized.takeIf { !it.isNullOrBlank() && !it.equals("null", ignoreCase = true) }
    }

    /**
     * Returns "0" for a missing or blank date or for any parse failure. The pattern is "yyyy-MM-dd
     * HH:mm" when a time exists, else "yyyy-MM-dd", read in the device's default time zone; the
     * result is whole seconds since the epoch as a decimal string.
     */
    fun parseTimestamp(date: String?, time: String?): String {
        if (date.isNullOrBlank()) return "0"
        return try {
            val pattern = if (time.isNullOrBlank()) "yyyy-MM-dd" else "yyyy-MM-dd HH:mm"
            // A new formatter on each call keeps the non-thread-safe SimpleDateFormat out of
            // shared state. parse(String) ignores text after the matched pattern, so a time with
            // seconds still parses.
            val sdf = SimpleDateFormat(pattern, Locale.getDefault())
            val formatted = if (time.isNullOrBlank()) date else "$date $time"
            val millis = sdf.parse(formatted)?.time ?: 0L
            (millis / 1000L).toString()
        } catch (_: Exception) {
            "0"
        }
    }

    /**
     * Prefers the venue name and falls back to the details text, both cleaned by normalizeText.
     */
    fun resolveStadiumName(info: DataInfoFX): String? {
        return normalizeText(info.venue?.name) ?: normalizeText(info.details)
    }

    /**
     * Writes the stadium into both details and a new VenueFx with id 0, replacing any existing
     * venue and its other fields.
     */
    fun withStadium(info: DataInfoFX, stadium: String): DataInfoFX {
        return info.copy(
            details = stadium,
            venue = VenueFx(0, null, null, stadium, null, null, null, null, null, null, null, null, null)
        )
    }

    /**
     * Skips caching when the stadium cleans to null or the match id is not numeric, so
     * FixtureStadiumCache only receives non-blank names under Int ids.
     */
    private fun cacheStadium(matchId: String?, stadium: String?) {
        val normalized = normalizeText(stadium) ?: return
        val id = matchId?.toIntOrNull() ?: return
        FixtureStadiumCache.put(id, normalized)
    }

    /**
     * Uses only the first prediction and returns details unchanged when there is none. prob_HW,
     * prob_AW and prob_D are parsed as Float in that order, unparseable values become null, and
     * any existing predictions list is replaced, not appended to.
     */
    fun mergePredictions(details: DataInfoFX, prediction: PredictionResponse): DataInfoFX {
        val p = prediction.firstOrNull() ?: return details
        return details.copy(
            predictions = listOf(
                PredictionsFx(
                    1,
                    details.id,
                    PredictionsFxx(
                        p.prob_HW?.toFloatOrNull(),
                        p.prob_AW?.toFloatOrNull(),
                        p.prob_D?.toFloatOrNull()
                    ),
                    237
                )
            )
        )
    }

    /**
     * Copies the fields DataFx shares with DataInfoFX and drops the rest, such as lineups,
     * statistics and substitutions; null entries in period are filtered out.
     */
    fun dataInfoToDataFx(info: DataInfoFX): DataFx =
        DataFx(
            info.id,
            info.sport_id,
            info.league_id,
            info.season_id,
            info.stage_id,
            info.group_id,
            info.aggregate_id,
            info.round_id,
            info.state_id,
            info.venue_id,
            info.name,
            info.starting_at,
            info.result_info,
            info.leg,
            info.details,
            info.length,
            info.placeholder,
            info.last_processed_at,
            info.has_odds,
            info.starting_at_timestamp,
            info.league,
            info.participants,
            info.scores,
            info.period?.filterNotNull(),
            info.state,
            info.events
        )

    /**
     * The four accessors below only expose the private action constants declared at the top of the
     * object.
     */
    fun commentsAction(): String = ACTION_COMMENTS

    fun eventsAction(): String = ACTION_EVENTS

    fun standingsAction(): String = ACTION_STANDINGS

    fun teamsAction(): String = ACTION_TEAMS
}
