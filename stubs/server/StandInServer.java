// Stands in for the app's backends on loopback: the football data API (apiv3.apifootball.com,
// `?action=get_events` and the rest), and the news, highlights, reels and push-subscription
// backends. It answers from data.json beside it (leagues, teams, players, fixtures with a day offset
// from today, news, highlights, reels), filtering by each request's parameters; dates and kick-off
// times are computed from the current day so the data never goes stale. Media paths in the data
// are answered as absolute URLs on this server, and /badges/, /logos/, /images/ serve a generated
// PNG. Start: java -cp target/classes:GSON_JAR server.StandInServer [port] [data.json]
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class StandInServer {
    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_DATA = "stubs/server/data.json";

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, JsonObject> leagues = new LinkedHashMap<>();
    private final Map<String, JsonObject> teams = new LinkedHashMap<>();
    private final Map<String, JsonObject> countries = new LinkedHashMap<>();
    /** Push subscriptions by user (the app's notification key / OneSignal id). */
    private final Map<String, Subscription> subscriptions = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final class Subscription {
        final Set<Integer> leagueIds = new LinkedHashSet<>();
        final Set<Integer> teamIds = new LinkedHashSet<>();
        final Set<Integer> fixtureIds = new LinkedHashSet<>();
        String fcmKey = "";
    }

    private StandInServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("countries")) countries.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("leagues")) leagues.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("teams")) teams.put(str(e, "id"), e.getAsJsonObject());
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static StandInServer start(int port, Path dataFile) throws IOException {
        JsonObject data;
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        // Listens on the loopback address only, so unlike the hosted backends it is reachable just
        // from this machine; the app must be pointed at baseUrl(), and with port 0 the real port
        // must be read back through port().
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http, data);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    public static StandInServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_DATA));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's base-URL setting (system property app.server.url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path file = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        StandInServer server = start(port, file);
        System.out.println("Stand-in server on " + server.baseUrl() + " (data " + file.toAbsolutePath() + ")");
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            if (path.startsWith("/badges/") || path.startsWith("/logos/") || path.startsWith("/images/")) {
                image(ex, path);
                return;
            }
            if (path.startsWith("/videos/")) {
                clip(ex);
                return;
            }
            Object body;
            int status = 200;
            if (q.containsKey("action")) {
                if (!data.get("api_key").getAsString().equals(q.get("APIkey"))) {
                    send(ex, 401, err(401, "Wrong login credentials (APIkey)"));
                    return;
                }
                body = football(q.get("action"), q, base);
                if (body == null) {
                    status = 404;
                    body = err(404, "No action " + q.get("action"));
                }
            } else if (path.equals("/news")) {
                body = news(q, base);
            } else if (path.equals("/highlights")) {
                body = highlights(q, base);
            } else if (path.equals("/reels")) {
                body = reels(q, base);
            } else if (path.startsWith("/notifications/")) {
                body = notifications(ex, path.substring("/notifications/".length()), q);
            } else {
                status = 404;
                body = err(404, "Not found: " + path);
            }
            send(ex, status, body);
        } catch (RuntimeException e) {
            send(ex, 500, err(500, String.valueOf(e)));
        }
    }

    private Object football(String action, Map<String, String> q, String base) {
        switch (action) {
            case "get_countries": return countriesList(base);
            case "get_leagues": return leaguesList(q, base);
            case "get_teams": return teamsList(q, base);
            case "get_players": return playersList(q, base);
            case "get_standings": return standings(q, base);
            case "get_events": return events(q, base);
            case "get_predictions": return predictions(q, base);
            case "get_H2H": return h2h(q, base);
            case "get_live_odds_commnets": return comments(q);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- football: reference data

    private JsonArray countriesList(String base) {
        JsonArray out = new JsonArray();
        for (JsonObject c : countries.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("country_id", str(c, "id"));
            o.addProperty("country_name", str(c, "name"));
            o.addProperty("country_logo", url(base, str(c, "logo")));
            out.add(o);
        }
        return out;
    }

    private JsonArray leaguesList(Map<String, String> q, String base) {
        JsonArray out = new JsonArray();
        for (JsonObject l : leagues.values()) {
            if (!matches(q.get("country_id"), str(l, "country_id"))) continue;
            if (!matches(q.get("league_id"), str(l, "id"))) continue;
            JsonObject c = countries.get(str(l, "country_id"));
            JsonObject o = new JsonObject();
            o.addProperty("country_id", str(c, "id"));
            o.addProperty("country_logo", url(base, str(c, "logo")));
            o.addProperty("country_name", str(c, "name"));
            o.addProperty("league_id", str(l, "id"));
            o.addProperty("league_logo", url(base, str(l, "logo")));
            o.addProperty("league_name", str(l, "name"));
            o.addProperty("league_season", str(l, "season"));
            out.add(o);
        }
        return out;
    }

    private Object teamsList(Map<String, String> q, String base) {
        if (q.get("team_id") == null && q.get("league_id") == null) return new JsonArray();
        // A team or league the data lacks gets the API's error object, as the real API answers.
        if ((q.get("team_id") != null && !teams.containsKey(q.get("team_id")))
                || (q.get("league_id") != null && !leagues.containsKey(q.get("league_id")))) {
            return err(404, "No team found (please check your plan)!");
        }
        JsonArray out = new JsonArray();
        for (JsonObject t : teams.values()) {
            if (!matches(q.get("team_id"), str(t, "id"))) continue;
            if (q.get("league_id") != null && !inLeague(t, q.get("league_id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("team_key", str(t, "id"));
            o.addProperty("team_name", str(t, "name"));
            o.addProperty("team_country", str(t, "country"));
            o.addProperty("team_founded", str(t, "founded"));
            o.addProperty("team_badge", url(base, str(t, "badge")));
            JsonObject venue = new JsonObject();
            JsonObject v = t.has("venue") ? t.getAsJsonObject("venue") : new JsonObject();
            venue.addProperty("venue_name", str(v, "name"));
            venue.addProperty("venue_address", str(v, "city"));
            venue.addProperty("venue_city", str(v, "city"));
            venue.addProperty("venue_capacity", str(v, "capacity"));
            venue.addProperty("venue_surface", str(v, "surface"));
            o.add("venue", venue);
            JsonArray players = new JsonArray();
            for (JsonElement p : t.getAsJsonArray("squad")) players.add(player(t, p.getAsJsonArray(), base));
            o.add("players", players);
            JsonArray coaches = new JsonArray();
            JsonObject coach = new JsonObject();
            JsonArray c = t.getAsJsonArray("coach");
            coach.addProperty("coach_name", c.get(0).getAsString());
            coach.addProperty("coach_country", str(t, "country"));
            coach.addProperty("coach_age", c.get(1).getAsString());
            coaches.add(coach);
            o.add("coaches", coaches);
            out.add(o);
        }
        return out;
    }

    private JsonArray playersList(Map<String, String> q, String base) {
        String id = q.get("player_id");
        String name = q.get("player_name");
        if (id == null && name == null) return new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonObject t : teams.values()) {
            if (!matches(q.get("team_id"), str(t, "id"))) continue;
            for (JsonElement e : t.getAsJsonArray("squad")) {
                JsonArray p = e.getAsJsonArray();
                if (id != null && !id.equals(String.valueOf(playerKey(t, p)))) continue;
                if (name != null && !p.get(1).getAsString().toLowerCase(Locale.ROOT)
                        .contains(name.toLowerCase(Locale.ROOT))) continue;
                out.add(player(t, p, base));
            }
        }
        return out;
    }

    /** Player keys: team id * 1000 + shirt number. */
    private static long playerKey(JsonObject team, JsonArray p) {
        return Long.parseLong(str(team, "id")) * 1000 + p.get(0).getAsInt();
    }

    private JsonObject player(JsonObject t, JsonArray p, String base) {
        long key = playerKey(t, p);
        int number = p.get(0).getAsInt();
        String type = p.get(2).getAsString();
        int age = p.get(3).getAsInt();
        // Season figures follow from the team's record: starters (the first eleven) play them all.
        int played = t.getAsJsonArray("record").get(0).getAsInt();
        int index = indexInSquad(t, number);
        // Appearances are invented from the team's record rather than counted: the first eleven of
        // the squad list get every match played, the rest a third of them. With 30 played, the
        // twelfth entry shows 10 apps, 850 minutes and 20 bench games.
        int apps = index < 11 ? played : played / 3;
        int goals = 0, assists = 0, yellow = 0, red = 0;
        // Goals, assists and cards are counted only from the fixtures in data.json that have
        // kicked off, so a player's season tally is just what those few matches hold.
        for (JsonObject f : fixtures()) {
            if ("not_started".equals(str(f, "state"))) continue;
            String side = str(t, "id").equals(str(f, "home")) ? "h" : str(t, "id").equals(str(f, "away")) ? "a" : null;
            if (side == null) continue;
            for (JsonElement g : f.getAsJsonArray("goals")) {
                JsonArray a = g.getAsJsonArray();
                if (!side.equals(a.get(1).getAsString())) continue;
                if (a.get(2).getAsInt() == number) goals++;
                if (a.get(3).getAsInt() == number) assists++;
            }
            for (JsonElement g : f.getAsJsonArray("cards")) {
                JsonArray a = g.getAsJsonArray();
                if (side.equals(a.get(1).getAsString()) && a.get(2).getAsInt() == number) {
                    if (a.get(3).getAsString().startsWith("red")) red++; else yellow++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("player_key", key);
        o.addProperty("player_id", String.valueOf(key));
        o.addProperty("player_image", url(base, "/images/player/" + key + ".png"));
        o.addProperty("player_name", p.get(1).getAsString());
        o.addProperty("player_number", String.valueOf(number));
        o.addProperty("player_country", str(t, "country"));
        o.addProperty("player_type", type);
        o.addProperty("player_age", String.valueOf(age));
        // The birthdate is made up: age years before today, on day 1 + 7 × shirt number of that
        // year. Number 10 aged 25 gets day 71 of the year 25 years back.
        o.addProperty("player_birthdate", LocalDate.now().minusYears(age).withDayOfYear(1 + number * 7).toString());
        o.addProperty("player_match_played", String.valueOf(apps));
        o.addProperty("player_minutes", String.valueOf(apps * 85));
        o.addProperty("player_goals", String.valueOf(goals));
        o.addProperty("player_assists", String.valueOf(assists));
        o.addProperty("player_yellow_cards", String.valueOf(yellow));
        o.addProperty("player_red_cards", String.valueOf(red));
        // Every player is reported fit, and the captain is simply the first entry of the squad
        // list.
        o.addProperty("player_injured", "No");
        o.addProperty("player_is_captain", index == 0 ? "1" : "0");
        o.addProperty("player_substitutes_on_bench", String.valueOf(played - apps));
        // The rating is a formula, not a match average: 6.0, plus 0.3 per goal or assist, plus
        // (strength − 60) / 40. Two goals, one assist and strength 80 give 6.0 + 0.9 + 0.5 = 7.4.
        o.addProperty("player_rating", String.format(Locale.ROOT, "%.1f", 6.0 + (goals + assists) * 0.3 + (t.get("strength").getAsInt() - 60) / 40.0));
        o.addProperty("team_name", str(t, "name"));
        o.addProperty("team_key", str(t, "id"));
        return o;
    }

    private static int indexInSquad(JsonObject t, int number) {
        JsonArray squad = t.getAsJsonArray("squad");
        for (int i = 0; i < squad.size(); i++) {
            if (squad.get(i).getAsJsonArray().get(0).getAsInt() == number) return i;
        }
        return -1;
    }

    private static JsonArray squadEntry(JsonObject t, int number) {
        int i = indexInSquad(t, number);
        return i < 0 ? null : t.getAsJsonArray("squad").get(i).getAsJsonArray();
    }

    // ---------------------------------------------------------------- football: fixtures

    private List<JsonObject> fixtures() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("fixtures")) out.add(e.getAsJsonObject());
        return out;
    }

    private static LocalDate day(JsonObject f) {
        return LocalDate.now().plusDays(f.get("day").getAsInt());
    }

    /**
     * Kick-off time. Fixtures of other days have a fixed "time"; today's are placed relative to now
     * ("in" minutes, or a live fixture's minutes played plus the break) and kept within today.
     */
    private static LocalDateTime kickOff(JsonObject f) {
        if (f.has("time")) return LocalDateTime.of(day(f), LocalTime.parse(str(f, "time")));
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        LocalDateTime k;
        if ("live".equals(str(f, "state"))) {
            int minute = f.get("minute").getAsInt();
            k = now.minusMinutes(minute + (minute > 45 ? 15 : 0));
        } else {
            k = now.plusMinutes(f.get("in").getAsInt());
        }
        LocalDateTime first = day(f).atStartOfDay();
        LocalDateTime last = day(f).atTime(23, 45);
        return k.isBefore(first) ? first : k.isAfter(last) ? last : k;
    }

    /** Goals, cards and substitutions up to the current minute (all of them once finished). */
    private static List<JsonArray> events(JsonObject f, String kind) {
        List<JsonArray> out = new ArrayList<>();
        if ("not_started".equals(str(f, "state"))) return out;
        int now = "live".equals(str(f, "state")) ? f.get("minute").getAsInt() : Integer.MAX_VALUE;
        for (JsonElement e : f.getAsJsonArray(kind)) {
            JsonArray a = e.getAsJsonArray();
            if (a.get(0).getAsInt() <= now) out.add(a);
        }
        return out;
    }

    private static int score(JsonObject f, String side, int upToMinute) {
        int n = 0;
        for (JsonArray g : events(f, "goals")) {
            if (side.equals(g.get(1).getAsString()) && g.get(0).getAsInt() <= upToMinute) n++;
        }
        return n;
    }

    private static String status(JsonObject f) {
        switch (str(f, "state")) {
            case "finished": return "Finished";
            case "live": {
                int m = f.get("minute").getAsInt();
                return m == 45 ? "Half Time" : String.valueOf(m);
            }
            default: return "";
        }
    }

    private Object events(Map<String, String> q, String base) {
        if ((q.get("team_id") != null && !teams.containsKey(q.get("team_id")))
                || (q.get("league_id") != null && !anyKnown(q.get("league_id")))) {
            return err(404, "No event found (please check your plan)!");
        }
        JsonArray out = new JsonArray();
        for (JsonObject f : filterFixtures(q)) out.add(fixture(f, base));
        return out;
    }

    /** The get_events filters: from/to (to defaults to from), match_id, league_id, country_id, team_id, season, match_live, status. */
    private List<JsonObject> filterFixtures(Map<String, String> q) {
        LocalDate from = q.get("from") == null ? null : LocalDate.parse(q.get("from"));
        LocalDate to = q.get("to") == null ? from : LocalDate.parse(q.get("to"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : fixtures()) {
            LocalDate d = day(f);
            if (from != null && d.isBefore(from)) continue;
            if (to != null && d.isAfter(to)) continue;
            if (!matches(q.get("match_id"), str(f, "id"))) continue;
            if (!matchesAny(q.get("league_id"), str(f, "league_id"))) continue;
            JsonObject league = leagues.get(str(f, "league_id"));
            if (!matches(q.get("country_id"), str(league, "country_id"))) continue;
            String team = q.get("team_id");
            if (team != null && !team.equals(str(f, "home")) && !team.equals(str(f, "away"))) continue;
            String season = q.get("season");
            if (season != null && !str(league, "season").contains(season) && !season.contains(str(league, "season"))) continue;
            if ("1".equals(q.get("match_live")) && !"live".equals(str(f, "state"))) continue;
            String st = q.get("status");
            if (st != null) {
                String want = st.equalsIgnoreCase("NS") ? "not_started" : st.equalsIgnoreCase("LIVE") ? "live"
                        : st.equalsIgnoreCase("FT") || st.equalsIgnoreCase("finished") ? "finished" : st;
                if (!want.equals(str(f, "state"))) continue;
            }
            out.add(f);
        }
        out.sort(Comparator.comparing(StandInServer::kickOff));
        return out;
    }

    private JsonObject fixtureHeader(JsonObject f, String base) {
        JsonObject league = leagues.get(str(f, "league_id"));
        JsonObject country = countries.get(str(league, "country_id"));
        JsonObject home = teams.get(str(f, "home"));
        JsonObject away = teams.get(str(f, "away"));
        LocalDateTime k = kickOff(f);
        boolean started = !"not_started".equals(str(f, "state"));
        JsonObject o = new JsonObject();
        o.addProperty("match_id", str(f, "id"));
        o.addProperty("country_id", str(country, "id"));
        o.addProperty("country_name", str(country, "name"));
        o.addProperty("country_logo", url(base, str(country, "logo")));
        o.addProperty("league_id", str(league, "id"));
        o.addProperty("league_name", str(league, "name"));
        o.addProperty("league_logo", url(base, str(league, "logo")));
        o.addProperty("match_date", k.toLocalDate().toString());
        o.addProperty("match_time", k.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm")));
        o.addProperty("match_status", status(f));
        o.addProperty("match_live", "live".equals(str(f, "state")) ? "1" : "0");
        o.addProperty("match_hometeam_id", str(home, "id"));
        o.addProperty("match_hometeam_name", str(home, "name"));
        o.addProperty("match_hometeam_score", started ? String.valueOf(score(f, "h", Integer.MAX_VALUE)) : "");
        o.addProperty("match_awayteam_id", str(away, "id"));
        o.addProperty("match_awayteam_name", str(away, "name"));
        o.addProperty("match_awayteam_score", started ? String.valueOf(score(f, "a", Integer.MAX_VALUE)) : "");
        boolean pastHalf = "finished".equals(str(f, "state")) || ("live".equals(str(f, "state")) && f.get("minute").getAsInt() >= 45);
        o.addProperty("match_hometeam_halftime_score", pastHalf ? String.valueOf(score(f, "h", 45)) : "");
        o.addProperty("match_awayteam_halftime_score", pastHalf ? String.valueOf(score(f, "a", 45)) : "");
        o.addProperty("team_home_badge", url(base, str(home, "badge")));
        o.addProperty("team_away_badge", url(base, str(away, "badge")));
        return o;
    }

    private JsonObject fixture(JsonObject f, String base) {
        JsonObject league = leagues.get(str(f, "league_id"));
        JsonObject home = teams.get(str(f, "home"));
        JsonObject away = teams.get(str(f, "away"));
        boolean finished = "finished".equals(str(f, "state"));
        boolean started = !"not_started".equals(str(f, "state"));
        JsonObject o = fixtureHeader(f, base);
        o.addProperty("match_hometeam_ft_score", finished ? str(o, "match_hometeam_score") : "");
        o.addProperty("match_awayteam_ft_score", finished ? str(o, "match_awayteam_score") : "");
        // Extra-time and penalty scores are always empty, so no fixture here ever runs beyond
        // ninety minutes.
        o.addProperty("match_hometeam_extra_score", "");
        o.addProperty("match_awayteam_extra_score", "");
        o.addProperty("match_hometeam_penalty_score", "");
        o.addProperty("match_awayteam_penalty_score", "");
        // Formations are fixed for every started match whatever the teams: 4-3-3 at home and 4-4-2
        // away. Before kick-off both stay empty.
        o.addProperty("match_hometeam_system", started ? "4-3-3" : "");
        o.addProperty("match_awayteam_system", started ? "4-4-2" : "");
        o.addProperty("match_round", str(f, "round"));
        o.addProperty("match_stadium", home.has("venue") ? str(home.getAsJsonObject("venue"), "name") + " (" + str(home.getAsJsonObject("venue"), "city") + ")" : "");
        o.addProperty("match_referee", str(f, "referee"));
        o.addProperty("league_year", str(league, "season"));
        o.addProperty("fk_stage_key", str(league, "id") + "1");
        o.addProperty("stage_name", "28".equals(str(league, "id")) ? "Group Stage" : "Current");

        JsonArray goals = new JsonArray();
        int h = 0, a = 0;
        for (JsonArray g : events(f, "goals")) {
            boolean isHome = "h".equals(g.get(1).getAsString());
            JsonObject t = isHome ? home : away;
            if (isHome) h++; else a++;
            JsonArray scorer = squadEntry(t, g.get(2).getAsInt());
            JsonArray assist = squadEntry(t, g.get(3).getAsInt());
            JsonObject e = new JsonObject();
            e.addProperty("time", g.get(0).getAsString());
            e.addProperty("home_scorer", isHome ? scorer.get(1).getAsString() : "");
            e.addProperty("home_scorer_id", isHome ? String.valueOf(playerKey(t, scorer)) : "");
            e.addProperty("home_assist", isHome && assist != null ? assist.get(1).getAsString() : "");
            e.addProperty("home_assist_id", isHome && assist != null ? String.valueOf(playerKey(t, assist)) : "");
            e.addProperty("score", h + " - " + a);
            e.addProperty("away_scorer", isHome ? "" : scorer.get(1).getAsString());
            e.addProperty("away_scorer_id", isHome ? "" : String.valueOf(playerKey(t, scorer)));
            e.addProperty("away_assist", !isHome && assist != null ? assist.get(1).getAsString() : "");
            e.addProperty("away_assist_id", !isHome && assist != null ? String.valueOf(playerKey(t, assist)) : "");
            e.addProperty("info", "");
            e.addProperty("score_info_time", g.get(0).getAsInt() <= 45 ? "1st Half" : "2nd Half");
            goals.add(e);
        }
        o.add("goalscorer", goals);

        JsonArray cards = new JsonArray();
        for (JsonArray c : events(f, "cards")) {
            boolean isHome = "h".equals(c.get(1).getAsString());
            JsonObject t = isHome ? home : away;
            JsonArray p = squadEntry(t, c.get(2).getAsInt());
            JsonObject e = new JsonObject();
            e.addProperty("time", c.get(0).getAsString());
            e.addProperty("home_fault", isHome ? p.get(1).getAsString() : "");
            e.addProperty("card", c.get(3).getAsString());
            e.addProperty("away_fault", isHome ? "" : p.get(1).getAsString());
            e.addProperty("info", "");
            e.addProperty("home_player_id", isHome ? String.valueOf(playerKey(t, p)) : "");
            e.addProperty("away_player_id", isHome ? "" : String.valueOf(playerKey(t, p)));
            e.addProperty("score_info_time", c.get(0).getAsInt() <= 45 ? "1st Half" : "2nd Half");
            cards.add(e);
        }
        o.add("cards", cards);

        JsonObject subs = new JsonObject();
        JsonArray homeSubs = new JsonArray();
        JsonArray awaySubs = new JsonArray();
        for (JsonArray s : events(f, "subs")) {
            boolean isHome = "h".equals(s.get(1).getAsString());
            JsonObject t = isHome ? home : away;
            JsonArray out = squadEntry(t, s.get(2).getAsInt());
            JsonArray in = squadEntry(t, s.get(3).getAsInt());
            JsonObject e = new JsonObject();
            e.addProperty("time", s.get(0).getAsString());
            e.addProperty("substitution", out.get(1).getAsString() + " | " + in.get(1).getAsString());
            e.addProperty("substitution_player_id", String.valueOf(playerKey(t, in)));
            (isHome ? homeSubs : awaySubs).add(e);
        }
        subs.add("home", homeSubs);
        subs.add("away", awaySubs);
        o.add("substitutions", subs);

        JsonObject lineup = new JsonObject();
        lineup.add("home", lineupSide(home, started));
        lineup.add("away", lineupSide(away, started));
        o.add("lineup", lineup);

        JsonArray stats = new JsonArray();
        JsonArray stats1 = new JsonArray();
        if (started) {
            for (JsonElement s : f.getAsJsonArray("stats")) {
                JsonArray a3 = s.getAsJsonArray();
                JsonObject e = new JsonObject();
                e.addProperty("type", a3.get(0).getAsString());
                e.addProperty("home", a3.get(1).getAsString());
                e.addProperty("away", a3.get(2).getAsString());
                stats.add(e);
                JsonObject half = new JsonObject();
                half.addProperty("type", a3.get(0).getAsString());
                half.addProperty("home", halve(a3.get(1).getAsString()));
                half.addProperty("away", halve(a3.get(2).getAsString()));
                stats1.add(half);
            }
        }
        o.add("statistics", stats);
        o.add("statistics_1half", stats1);
        return o;
    }

    /** First-half figure: percentages stay, counts are about half. */
    private static String halve(String v) {
        if (v.endsWith("%")) return v;
        return String.valueOf(Integer.parseInt(v) / 2);
    }

    /** Line-ups are announced once the match has started: the squad's first eleven start, the rest wait. */
    private static JsonObject lineupSide(JsonObject t, boolean started) {
        JsonObject o = new JsonObject();
        JsonArray starting = new JsonArray();
        JsonArray bench = new JsonArray();
        JsonArray coach = new JsonArray();
        if (started) {
            JsonArray squad = t.getAsJsonArray("squad");
            for (int i = 0; i < squad.size(); i++) {
                JsonArray p = squad.get(i).getAsJsonArray();
                JsonObject e = new JsonObject();
                e.addProperty("lineup_player", p.get(1).getAsString());
                e.addProperty("lineup_number", p.get(0).getAsString());
                // The line-up is the squad list itself. Entries 0–10 start, with positions 1–11 in
                // list order, and the rest go to the bench with position 0. missing_players below
                // is always empty, so no absence is ever reported.
                e.addProperty("lineup_position", String.valueOf(i < 11 ? i + 1 : 0));
                e.addProperty("player_key", String.valueOf(playerKey(t, p)));
                (i < 11 ? starting : bench).add(e);
            }
            JsonObject c = new JsonObject();
            c.addProperty("lineup_player", t.getAsJsonArray("coach").get(0).getAsString());
            c.addProperty("lineup_number", "");
            c.addProperty("lineup_position", "");
            c.addProperty("player_key", "");
            coach.add(c);
        }
        o.add("starting_lineups", starting);
        o.add("substitutes", bench);
        o.add("coach", coach);
        o.add("missing_players", new JsonArray());
        return o;
    }

    // ---------------------------------------------------------------- football: derived answers

    /**
     * The table: each team's record before the data's window plus every finished fixture in it. A
     * cup (the teams' "cups" name it with their group) has one table per group, from its fixtures.
     */
    private Object standings(Map<String, String> q, String base) {
        String leagueId = q.get("league_id");
        JsonObject league = leagueId == null ? null : leagues.get(leagueId);
        JsonArray out = new JsonArray();
        if (league == null) return err(404, "No standings found (please check your plan)!");
        Map<String, int[]> overall = new LinkedHashMap<>();
        Map<String, int[]> homeRec = new HashMap<>();
        Map<String, int[]> awayRec = new HashMap<>();
        for (JsonObject t : teams.values()) {
            if (!inLeague(t, leagueId)) continue;
            JsonArray r = t.getAsJsonArray("record");
            // played, W, D, L, GF, GA; a cup's group table starts from nothing
            int[] rec = new int[6];
            // A league table starts from each team's stored record and adds the finished fixtures.
            // A cup group starts from zero, so it holds only the cup fixtures present in
            // data.json.
            if (leagueId.equals(str(t, "league_id"))) for (int i = 0; i < 6; i++) rec[i] = r.get(i).getAsInt();
            overall.put(str(t, "id"), rec);
            homeRec.put(str(t, "id"), new int[6]);
            awayRec.put(str(t, "id"), new int[6]);
        }
        for (JsonObject f : fixtures()) {
            if (!leagueId.equals(str(f, "league_id")) || !"finished".equals(str(f, "state"))) continue;
            int hg = score(f, "h", Integer.MAX_VALUE);
            int ag = score(f, "a", Integer.MAX_VALUE);
            add(overall.get(str(f, "home")), hg, ag);
            add(homeRec.get(str(f, "home")), hg, ag);
            add(overall.get(str(f, "away")), ag, hg);
            add(awayRec.get(str(f, "away")), ag, hg);
        }
        List<String> order = new ArrayList<>(overall.keySet());
        // A cup's table is one table per group (groups in name order), each ranked on its own.
        order.sort(Comparator.<String, String>comparing(id -> groupIn(teams.get(id), leagueId))
                .thenComparingInt(id -> -points(overall.get(id)))
                .thenComparingInt(id -> -(overall.get(id)[4] - overall.get(id)[5]))
                .thenComparingInt(id -> -overall.get(id)[4]));
        List<String> homeOrder = new ArrayList<>(order);
        homeOrder.sort(Comparator.comparingInt(id -> -points(homeRec.get(id))));
        List<String> awayOrder = new ArrayList<>(order);
        awayOrder.sort(Comparator.comparingInt(id -> -points(awayRec.get(id))));
        JsonObject country = countries.get(str(league, "country_id"));
        for (int i = 0; i < order.size(); i++) {
            String id = order.get(i);
            JsonObject t = teams.get(id);
            String group = groupIn(t, leagueId);
            int position = 1;
            for (int j = 0; j < i; j++) if (groupIn(teams.get(order.get(j)), leagueId).equals(group)) position++;
            JsonObject o = new JsonObject();
            o.addProperty("country_name", str(country, "name"));
            o.addProperty("league_id", leagueId);
            o.addProperty("league_name", str(league, "name"));
            o.addProperty("team_id", id);
            o.addProperty("team_name", str(t, "name"));
            o.addProperty("team_badge", url(base, str(t, "badge")));
            o.addProperty("fk_stage_key", leagueId + "1");
            o.addProperty("stage_name", "28".equals(leagueId) ? "Group Stage" : "Current");
            o.addProperty("league_round", !group.isEmpty() ? "Group " + group : "28".equals(leagueId) ? "Group A" : "");
            putRecord(o, "overall", overall.get(id), position);
            putRecord(o, "home", homeRec.get(id), homeOrder.indexOf(id) + 1);
            putRecord(o, "away", awayRec.get(id), awayOrder.indexOf(id) + 1);
            // Only first place in each table or group gets a promotion label, and it is always the
            // same text, whatever the competition.
            o.addProperty("overall_promotion", position == 1 ? "Promotion - Champions League" : "");
            o.addProperty("home_promotion", "");
            o.addProperty("away_promotion", "");
            out.add(o);
        }
        return out;
    }

    private static void add(int[] rec, int gf, int ga) {
        if (rec == null) return;
        rec[0]++;
        if (gf > ga) rec[1]++; else if (gf == ga) rec[2]++; else rec[3]++;
        rec[4] += gf;
        rec[5] += ga;
    }

    private static int points(int[] rec) {
        return rec[1] * 3 + rec[2];
    }

    private static void putRecord(JsonObject o, String p, int[] rec, int position) {
        o.addProperty(p + "_league_position", String.valueOf(position));
        o.addProperty(p + "_league_payed", String.valueOf(rec[0]));
        o.addProperty(p + "_league_W", String.valueOf(rec[1]));
        o.addProperty(p + "_league_D", String.valueOf(rec[2]));
        o.addProperty(p + "_league_L", String.valueOf(rec[3]));
        o.addProperty(p + "_league_GF", String.valueOf(rec[4]));
        o.addProperty(p + "_league_GA", String.valueOf(rec[5]));
        o.addProperty(p + "_league_PTS", String.valueOf(points(rec)));
    }

    /** Probabilities from the two teams' strengths, home side a little favoured. */
    private JsonArray predictions(Map<String, String> q, String base) {
        JsonArray out = new JsonArray();
        for (JsonObject f : filterFixtures(q)) {
            JsonObject o = fixtureHeader(f, base);
            double hs = teams.get(str(f, "home")).get("strength").getAsDouble() + 5;
            double as = teams.get(str(f, "away")).get("strength").getAsDouble();
            // The odds come from this formula, not from match data. Home strength gets +5, draw =
            // 26 − min(14, |hs − as| / 2), and the rest is split by strength. With strengths 75
            // and 70: hs = 80, draw = 26 − 5 = 21, hw = 79 × 80 / 150 ≈ 42.13 and aw ≈ 36.87.
            double draw = 26 - Math.min(14, Math.abs(hs - as) / 2);
            double hw = (100 - draw) * hs / (hs + as);
            double aw = 100 - draw - hw;
            o.addProperty("prob_HW", pct(hw));
            o.addProperty("prob_D", pct(draw));
            o.addProperty("prob_AW", pct(aw));
            o.addProperty("prob_HW_D", pct(hw + draw));
            o.addProperty("prob_AW_D", pct(aw + draw));
            o.addProperty("prob_HW_AW", pct(hw + aw));
            // prob_O is 35 plus half of how far the two strengths sum above 120, capped at 80. For
            // 80 and 70 that is 35 + 15 = 50, which gives prob_U 50, prob_bts 45 and prob_ots 55.
            double over = Math.min(80, 35 + (hs + as - 120) / 2);
            o.addProperty("prob_O", pct(over));
            o.addProperty("prob_U", pct(100 - over));
            o.addProperty("prob_bts", pct(over - 5));
            o.addProperty("prob_ots", pct(105 - over));
            out.add(o);
        }
        return out;
    }

    private static String pct(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private JsonObject h2h(Map<String, String> q, String base) {
        String first = q.get("firstTeamId");
        String second = q.get("secondTeamId");
        if ((first == null || second == null) && q.get("h2h") != null) {
            String[] ids = q.get("h2h").split("-");
            first = ids[0];
            second = ids.length > 1 ? ids[1] : null;
        }
        JsonArray vs = new JsonArray();
        JsonArray firstLast = new JsonArray();
        JsonArray secondLast = new JsonArray();
        List<JsonObject> finished = new ArrayList<>();
        for (JsonObject f : fixtures()) if ("finished".equals(str(f, "state"))) finished.add(f);
        finished.sort(Comparator.comparing(StandInServer::kickOff).reversed());
        for (JsonObject f : finished) {
            boolean hasFirst = str(f, "home").equals(first) || str(f, "away").equals(first);
            boolean hasSecond = str(f, "home").equals(second) || str(f, "away").equals(second);
            if (hasFirst && hasSecond) vs.add(fixtureHeader(f, base));
            if (hasFirst) firstLast.add(fixtureHeader(f, base));
            if (hasSecond) secondLast.add(fixtureHeader(f, base));
        }
        JsonObject o = new JsonObject();
        o.add("firstTeam_VS_secondTeam", vs);
        o.add("firstTeam_lastResults", firstLast);
        o.add("secondTeam_lastResults", secondLast);
        return o;
    }

    /** Live commentary built from the match's events so far, keyed by match id. */
    private JsonObject comments(Map<String, String> q) {
        JsonObject out = new JsonObject();
        for (JsonObject f : filterFixtures(q)) {
            if ("not_started".equals(str(f, "state"))) continue;
            JsonObject home = teams.get(str(f, "home"));
            JsonObject away = teams.get(str(f, "away"));
            List<Object[]> lines = new ArrayList<>();
            // The commentary is written here from the fixture's events. It has a kick-off line at
            // minute 0, one line per goal, card and substitution so far, and for a finished match
            // a full-time line at 90, sorted newest first. live_odds below always stays empty.
            lines.add(new Object[]{0, "The referee blows the whistle and " + str(home, "name") + " vs " + str(away, "name") + " is under way."});
            int h = 0, a = 0;
            for (JsonArray g : events(f, "goals")) {
                boolean isHome = "h".equals(g.get(1).getAsString());
                JsonObject t = isHome ? home : away;
                if (isHome) h++; else a++;
                lines.add(new Object[]{g.get(0).getAsInt(), "Goal! " + squadEntry(t, g.get(2).getAsInt()).get(1).getAsString()
                        + " scores for " + str(t, "name") + ". " + h + " - " + a + "."});
            }
            for (JsonArray c : events(f, "cards")) {
                JsonObject t = "h".equals(c.get(1).getAsString()) ? home : away;
                lines.add(new Object[]{c.get(0).getAsInt(), squadEntry(t, c.get(2).getAsInt()).get(1).getAsString()
                        + " (" + str(t, "name") + ") is shown a " + c.get(3).getAsString() + "."});
            }
            for (JsonArray s : events(f, "subs")) {
                JsonObject t = "h".equals(s.get(1).getAsString()) ? home : away;
                lines.add(new Object[]{s.get(0).getAsInt(), "Substitution for " + str(t, "name") + ": "
                        + squadEntry(t, s.get(3).getAsInt()).get(1).getAsString() + " replaces "
                        + squadEntry(t, s.get(2).getAsInt()).get(1).getAsString() + "."});
            }
            if ("finished".equals(str(f, "state"))) lines.add(new Object[]{90, "Full time: " + h + " - " + a + "."});
            lines.sort(Comparator.comparingInt((Object[] l) -> (Integer) l[0]).reversed());
            JsonArray live = new JsonArray();
            for (Object[] l : lines) {
                JsonObject c = new JsonObject();
                c.addProperty("time", l[0] + ":00");
                c.addProperty("text", (String) l[1]);
                c.addProperty("state", "");
                live.add(c);
            }
            JsonObject m = new JsonObject();
            m.addProperty("match_id", str(f, "id"));
            m.addProperty("country_name", str(countries.get(str(leagues.get(str(f, "league_id")), "country_id")), "name"));
            m.addProperty("league_name", str(leagues.get(str(f, "league_id")), "name"));
            m.addProperty("match_date", kickOff(f).toLocalDate().toString());
            m.addProperty("match_time", kickOff(f).toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm")));
            m.addProperty("match_status", status(f));
            m.addProperty("match_hometeam_name", str(home, "name"));
            m.addProperty("match_hometeam_score", String.valueOf(h));
            m.addProperty("match_awayteam_name", str(away, "name"));
            m.addProperty("match_awayteam_score", String.valueOf(a));
            m.add("live_comments", live);
            m.add("live_odds", new JsonArray());
            out.add(str(f, "id"), m);
        }
        return out;
    }

    // ---------------------------------------------------------------- news, highlights, reels

    private static String isoHoursAgo(int hours) {
        return OffsetDateTime.now(ZoneId.systemDefault()).minusHours(hours).withNano(0).toString();
    }

    private static boolean contains(String text, String query) {
        return query == null || (text != null && text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)));
    }

    /** GET /news?page=&page_size=&league_id=&team_id=&news_type=&query= */
    private JsonObject news(Map<String, String> q, String base) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            if (!matchesAny(q.get("league_id"), str(n, "league_id"))) continue;
            if (!matchesAny(q.get("team_id"), str(n, "team_id"))) continue;
            if (!matches(q.get("news_type"), str(n, "news_type"))) continue;
            if (!matches(q.get("id"), str(n, "id"))) continue;
            if (!contains(str(n, "title") + " " + str(n, "description"), q.get("query"))) continue;
            hits.add(n);
        }
        hits.sort(Comparator.comparingInt(n -> n.get("hours_ago").getAsInt()));
        return page(hits, q, "/news", n -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", n.get("id").getAsInt());
            o.addProperty("title", str(n, "title"));
            o.addProperty("description", str(n, "description"));
            o.addProperty("news_type", str(n, "news_type"));
            o.addProperty("date_published", isoHoursAgo(n.get("hours_ago").getAsInt()));
            // Relative: the app puts its news image base URL in front.
            o.addProperty("image", str(n, "image").substring(1));
            JsonObject a = n.getAsJsonObject("author").deepCopy();
            a.addProperty("image", url(base, str(a, "image")));
            o.add("author", a);
            return o;
        }, base);
    }

    /** GET /highlights?page=&page_size=&league=&query= (league may list several, comma-separated). */
    private JsonObject highlights(Map<String, String> q, String base) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("highlights")) {
            JsonObject h = e.getAsJsonObject();
            if (q.get("league") != null) {
                boolean any = false;
                for (String l : q.get("league").split(",")) any |= l.trim().equalsIgnoreCase(str(h, "league"));
                if (!any) continue;
            }
            if (!contains(str(h, "title"), q.get("query"))) continue;
            hits.add(h);
        }
        hits.sort(Comparator.comparingInt(h -> h.get("hours_ago").getAsInt()));
        return page(hits, q, "/highlights", h -> {
            JsonObject o = new JsonObject();
            o.addProperty("title", str(h, "title"));
            o.addProperty("video_link", url(base, str(h, "video")));
            o.addProperty("thumbnail_link", url(base, str(h, "thumbnail")));
            o.addProperty("published_at", isoHoursAgo(h.get("hours_ago").getAsInt()));
            o.addProperty("league", str(h, "league"));
            return o;
        }, base);
    }

    /** GET /reels?page=&page_size=; video_url on this server (/videos/), like the other media paths. */
    private JsonObject reels(Map<String, String> q, String base) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("reels")) {
            JsonObject r = e.getAsJsonObject();
            if (!contains(str(r, "caption"), q.get("query"))) continue;
            hits.add(r);
        }
        hits.sort(Comparator.comparingInt(r -> r.get("hours_ago").getAsInt()));
        return page(hits, q, "/reels", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", r.get("id").getAsInt());
            o.addProperty("caption", str(r, "caption"));
            o.addProperty("shortcode", str(r, "shortcode"));
            o.addProperty("clip_id", str(r, "shortcode"));
            o.addProperty("owner_id", str(r, "owner_id"));
            // The timestamp counts hours_ago back from the current clock, like the other dates, so
            // a reel's age never changes between runs.
            o.addProperty("taken_at_timestamp", String.valueOf(System.currentTimeMillis() / 1000 - r.get("hours_ago").getAsLong() * 3600));
            o.addProperty("thumbnail", url(base, str(r, "thumbnail")));
            o.addProperty("video_url", url(base, str(r, "video_url")));
            o.addProperty("like_count", r.get("like_count").getAsInt());
            o.addProperty("view_count", r.get("view_count").getAsInt());
            o.addProperty("audio_id", "");
            o.addProperty("audio_name", "Original audio");
            o.addProperty("is_active", true);
            o.addProperty("is_failed", false);
            o.addProperty("is_storage", true);
            return o;
        }, base);
    }

    private interface Mapper {
        JsonObject map(JsonObject o);
    }

    private JsonObject page(List<JsonObject> hits, Map<String, String> q, String path, Mapper mapper, String base) {
        int page = Math.max(1, parseInt(q.get("page"), 1));
        int size = Math.max(1, parseInt(q.get("page_size"), 10));
        int pages = Math.max(1, (hits.size() + size - 1) / size);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) items.add(mapper.map(hits.get(i)));
        JsonObject info = new JsonObject();
        info.addProperty("next", page < pages ? base + path.substring(1) + "?page=" + (page + 1) + "&page_size=" + size : "");
        info.add("previous", page > 1 ? new com.google.gson.JsonPrimitive(base + path.substring(1) + "?page=" + (page - 1) + "&page_size=" + size) : null);
        info.addProperty("page", page);
        info.addProperty("page_size", size);
        info.addProperty("total_data", hits.size());
        info.addProperty("total_pages", pages);
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", "");
        o.add("pagination_info", info);
        o.add("data", items);
        return o;
    }

    // ---------------------------------------------------------------- push subscriptions

    /**
     * POST /notifications/follow (FollowUpRequest), POST /notifications/unfollow (DeleteRequest),
     * DELETE /notifications/token/{user}, GET /notifications/subscriptions?user=
     */
    private Object notifications(HttpExchange ex, String what, Map<String, String> q) throws IOException {
        JsonObject req = null;
        if ("POST".equals(ex.getRequestMethod()) || "PUT".equals(ex.getRequestMethod())) {
            try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
                JsonElement e = JsonParser.parseReader(r);
                req = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
        }
        JsonObject out = new JsonObject();
        // Subscriptions live only in this map. Nothing is written to disk, they vanish when the
        // server stops, and no push message is ever sent to a stored fcm_key. The lock keeps the
        // pool's threads from changing the map together.
        synchronized (subscriptions) {
            if (what.equals("follow") && req != null) {
                String user = str(req, "user");
                Subscription s = subscriptions.computeIfAbsent(user, k -> new Subscription());
                ids(req, "league_id", s.leagueIds, true);
                ids(req, "team_id", s.teamIds, true);
                ids(req, "fixture_id", s.fixtureIds, true);
                if (req.has("fcm_key")) s.fcmKey = str(req, "fcm_key");
                JsonObject d = new JsonObject();
                // The follow answer hands back the football data key from data.json as api_token,
                // not a token of its own.
                d.addProperty("api_token", data.get("api_key").getAsString());
                d.addProperty("notification_type", "follow");
                out.add("data", d);
                out.addProperty("message", "Followed");
            } else if (what.equals("unfollow") && req != null) {
                for (Subscription s : subscriptions.values()) {
                    ids(req, "league_id", s.leagueIds, false);
                    ids(req, "team_id", s.teamIds, false);
                    ids(req, "fixture_id", s.fixtureIds, false);
                }
                out.add("data", new JsonObject());
                out.addProperty("message", "Unfollowed");
            } else if (what.startsWith("token/")) {
                String user = URLDecoder.decode(what.substring("token/".length()), StandardCharsets.UTF_8);
                boolean had = subscriptions.remove(user) != null;
                out.add("data", new JsonObject());
                out.addProperty("message", had ? "Token deleted" : "No such token");
            } else if (what.equals("subscriptions")) {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, Subscription> e : subscriptions.entrySet()) {
                    if (!matches(q.get("user"), e.getKey())) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("user", e.getKey());
                    o.add("league_id", gson.toJsonTree(e.getValue().leagueIds));
                    o.add("team_id", gson.toJsonTree(e.getValue().teamIds));
                    o.add("fixture_id", gson.toJsonTree(e.getValue().fixtureIds));
                    o.addProperty("fcm_key", e.getValue().fcmKey);
                    list.add(o);
                }
                out.add("data", list);
                out.addProperty("message", "");
            } else {
                return err(404, "Not found: /notifications/" + what);
            }
        }
        out.addProperty("status", "success");
        return out;
    }

    private static void ids(JsonObject req, String key, Set<Integer> into, boolean add) {
        if (!req.has(key) || !req.get(key).isJsonArray()) return;
        for (JsonElement e : req.getAsJsonArray(key)) {
            if (add) into.add(e.getAsInt()); else into.remove(e.getAsInt());
        }
    }

    // ---------------------------------------------------------------- images

    /** A small PNG whose colour follows the path, so each badge or picture looks different. */
    private void image(HttpExchange ex, String path) throws IOException {
        // Every /badges/, /logos/ and /images/ path gets a generated 64×64 square instead of a
        // real picture. The body is at saturation 0.55 and brightness 0.75, inside a 4-pixel
        // darker border. The hue is the low 16 bits of the path's hashCode over 65535, so 32768
        // gives about 0.5.
        int size = 64;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        float hue = (path.hashCode() & 0xffff) / 65535f;
        int c = Color.HSBtoRGB(hue, 0.55f, 0.75f);
        int border = Color.HSBtoRGB(hue, 0.7f, 0.45f);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean edge = x < 4 || y < 4 || x >= size - 4 || y >= size - 4;
                img.setRGB(x, y, edge ? border : c);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.size());
        try (OutputStream os = ex.getResponseBody()) {
            bytes.writeTo(os);
        }
    }

    /**
     * A five-second MP4 for every video path: one text track (tx3g) holding a single empty caption
     * that lasts the five seconds, so a player opens it, plays its length and loops with nothing
     * to decode (a movie without tracks ends up with a zero length once loaded, and never plays).
     */
    private void clip(HttpExchange ex) throws IOException {
        // Every /videos/ path gets these same bytes, so all highlights and reels play one silent
        // five-second clip: mvhd and mdhd use timescale 1000 and duration 5000. ftyp is 8 + 16 =
        // 24 bytes, which puts the two-byte sample at offset 32.
        byte[] ftyp = box("ftyp", ints(0x69736f6d, 0x200, 0x69736f6d, 0x6d703431));
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, 5000, 0x00010000, 0x01000000, 0, 0,
                0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000, 0, 0, 0, 0, 0, 0, 2));
        byte[] tkhd = box("tkhd", ints(3, 0, 0, 1, 0, 5000, 0, 0, 0, 0,
                0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000, 0, 0));
        byte[] mdhd = box("mdhd", ints(0, 0, 0, 1000, 5000, 0x55c40000)); // language "und"
        byte[] hdlr = box("hdlr", ints(0, 0, 0x74657874, 0, 0, 0, 0));
        byte[] stsd = box("stsd", cat(ints(0, 1), box("tx3g", ints(0, 1))));
        byte[] stts = box("stts", ints(0, 1, 1, 5000));
        byte[] stsc = box("stsc", ints(0, 1, 1, 1, 1));
        byte[] stsz = box("stsz", ints(0, 2, 1));
        // The sample (mdat) comes right after ftyp, so its offset is ftyp's length plus mdat's header.
        byte[] stco = box("stco", ints(0, 1, ftyp.length + 8));
        byte[] trak = box("trak", cat(tkhd, box("mdia", cat(mdhd, hdlr,
                box("minf", box("stbl", cat(stsd, stts, stsc, stsz, stco)))))));
        byte[] mp4 = cat(ftyp, box("mdat", new byte[2]), box("moov", cat(mvhd, trak)));
        ex.getResponseHeaders().set("Content-Type", "video/mp4");
        ex.sendResponseHeaders(200, mp4.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(mp4);
        }
    }

    /** An MP4 box: its size, its four-letter type and its content. */
    private static byte[] box(String type, byte[] content) {
        return cat(ints(8 + content.length), type.getBytes(StandardCharsets.US_ASCII), content);
    }

    private static byte[] ints(int... values) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(4 * values.length);
        for (int v : values) b.putInt(v);
        return b.array();
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body instanceof JsonElement ? (JsonElement) body : gson.toJsonTree(body))
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A team plays in its own league and in the cups its "cups" names (cup id to group letter). */
    private static boolean inLeague(JsonObject t, String leagueId) {
        return leagueId.equals(str(t, "league_id")) || (t.has("cups") && t.getAsJsonObject("cups").has(leagueId));
    }

    /** The team's group in a cup ("" in its own league). */
    private static String groupIn(JsonObject t, String leagueId) {
        return t.has("cups") ? str(t.getAsJsonObject("cups"), leagueId) : "";
    }

    /** Whether a comma-separated league_id names a league the data has. */
    private boolean anyKnown(String wanted) {
        for (String w : wanted.split(",")) if (leagues.containsKey(w.trim())) return true;
        return false;
    }

    private static JsonObject err(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        o.addProperty("message", message);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            if (!v.isEmpty()) q.put(k, v);
        }
        return q;
    }

    private static boolean matches(String wanted, String actual) {
        return wanted == null || wanted.equals(actual);
    }

    /** A comma-separated list of wanted values, e.g. league_id=152,302. */
    private static boolean matchesAny(String wanted, String actual) {
        if (wanted == null) return true;
        for (String w : wanted.split(",")) if (w.trim().equals(actual)) return true;
        return false;
    }

    private static int parseInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String str(JsonElement o, String key) {
        if (o == null || !o.isJsonObject()) return "";
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String url(String base, String path) {
        if (path.isEmpty() || path.startsWith("http")) return path;
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }
}
