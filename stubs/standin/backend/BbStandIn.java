// Stand-in for the BB sportsbook feed (the second provider) at the api address its login gives (app/betting's /v1/ calls).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The BB feed as the app reads it (com.n8.sbk.model.sbkmodel.bb): matches (records with league, teams and market groups
 * of markets and options), a match's details, the match counts per sport and the leagues on sale. A member gets the
 * feed's api address and token from the backend's Product/loginbb; the token comes back in the Authorization header,
 * and an unknown one is answered with 14010 (log in again), as the app reads it. Matches are added by the operator in a short form (id, sid, leagueId, leagueName, home, away, live, markets of
 * id, mty, nm and options of ty, nm, od, and a stream's vs) and served with every field the app's Kotlin models need.
 */
final class BbStandIn {
    static final int SUCCESS = 0;
    static final int LOGIN_AGAIN = 14010;

    private final BackendState state;
    final List<JsonObject> matches = new ArrayList<>();
    private final Map<String, BackendState.Member> tokens = new HashMap<>();

    BbStandIn(BackendState state) {
        this.state = state;
    }

    /** Product/loginbb: the member's feed token. */
    String login(BackendState.Member member) {
        String token = "bb-" + state.next();
        tokens.put(token, member);
        return token;
    }

    /** Adds a match given in the short form (see the class comment). */
    void addMatch(String json) {
        JsonObject s = JsonParser.parseString(json).getAsJsonObject();
        JsonObject m = new JsonObject();
        int id = s.get("id").getAsInt(), sid = s.get("sid").getAsInt();
        m.add("as", new JsonArray());
        m.addProperty("bt", System.currentTimeMillis() + 3_600_000L);
        m.addProperty("fid", 0);
        m.addProperty("fmt", 0);
        m.addProperty("id", id);
        JsonObject lg = new JsonObject();
        lg.addProperty("hot", false);
        lg.addProperty("id", s.get("leagueId").getAsInt());
        lg.addProperty("lurl", "");
        lg.addProperty("na", s.get("leagueName").getAsString());
        lg.addProperty("or", 0);
        lg.addProperty("rid", 0);
        lg.addProperty("rnm", "");
        lg.addProperty("sid", sid);
        lg.addProperty("slid", 0);
        m.add("lg", lg);
        JsonArray mg = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("markets")) {
            JsonObject market = e.getAsJsonObject();
            JsonObject group = new JsonObject();
            JsonObject mk = new JsonObject();
            mk.addProperty("au", 1);
            mk.addProperty("id", market.get("id").getAsInt());
            mk.addProperty("li", "");
            mk.addProperty("mbl", 0);
            // an open market (ss 1); its options as given
            mk.add("op", market.getAsJsonArray("options"));
            mk.addProperty("ss", 1);
            JsonArray mks = new JsonArray();
            mks.add(mk);
            group.add("mks", mks);
            group.addProperty("mty", market.get("mty").getAsInt());
            group.addProperty("nm", market.get("nm").getAsString());
            group.addProperty("pe", 0);
            group.add("tps", new JsonArray());
            mg.add(group);
        }
        m.add("mg", mg);
        // the match state: "live" marks a match in play (its code is the stand-in's: the app's MatchStatus.LIVE is lost)
        m.addProperty("ms", s.has("live") && s.get("live").getAsBoolean() ? 1 : 0);
        m.addProperty("ne", 0);
        m.addProperty("nm", s.get("home").getAsString() + " vs " + s.get("away").getAsString());
        m.add("nsg", new JsonArray());
        m.addProperty("sid", sid);
        m.addProperty("smt", 0);
        m.addProperty("ssi", 0);
        m.addProperty("tms", mg.size());
        JsonArray ts = new JsonArray();
        for (String side : new String[]{"home", "away"}) {
            JsonObject team = new JsonObject();
            team.addProperty("id", ts.size() + 1);
            team.addProperty("lurl", "");
            team.addProperty("na", s.get(side).getAsString());
            ts.add(team);
        }
        m.add("ts", ts);
        m.addProperty("ty", 1);
        JsonObject vs = new JsonObject();
        vs.addProperty("have", false);
        m.add("vs", s.has("vs") ? s.get("vs") : vs);
        m.addProperty("ye", "");
        matches.add(m);
    }

    /** One call of the feed: the path after /v1/ (e.g. "match/getlist"), the Authorization header and the request. */
    JsonObject handle(String name, String authorization, JsonObject req) {
        BackendState.Member member = authorization == null ? null : tokens.get(authorization);
        if (member == null) return reply(LOGIN_AGAIN, null);
        switch (name) {
            case "match/getlist": return reply(SUCCESS, list(req));
            case "match/statistical": return reply(SUCCESS, statistics());
            case "match/getonsaleleagues": return reply(SUCCESS, leagues(req));
            case "order/batchbetmatchmarketofjumpline": return reply(SUCCESS, batch(req));
            case "match/getmatchdetail": {
                JsonObject m = match(req.get("matchId").getAsInt());
                return m == null ? reply(400, null) : reply(SUCCESS, m);
            }
            default: return reply(400, null);
        }
    }

    /** A page of matches of the request's sport and leagues. */
    private JsonObject list(JsonObject req) {
        int sportId = req.has("sportId") && !req.get("sportId").isJsonNull() ? req.get("sportId").getAsInt() : 0;
        List<Integer> leagues = new ArrayList<>();
        if (req.has("leagueIds")) for (JsonElement l : req.getAsJsonArray("leagueIds")) leagues.add(l.getAsInt());
        JsonArray records = new JsonArray();
        for (JsonObject m : matches) {
            if (sportId != 0 && m.get("sid").getAsInt() != sportId) continue;
            if (!leagues.isEmpty() && !leagues.contains(m.getAsJsonObject("lg").get("id").getAsInt())) continue;
            records.add(m.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.addProperty("current", 1);
        data.addProperty("pageTotal", 1);
        data.add("records", records);
        data.addProperty("size", records.size());
        data.addProperty("total", records.size());
        return data;
    }

    /**
     * The slip's picks (betMatchMarketList of marketId, matchId and the picked option's type): each open, one entry
     * per pick (the market's option of that ty), a stake of 1 to 100,000; a parlay (isSelectSeries) of two or more
     * picks also gets its one combination of all of them, at the product of the picked options' odds (to two decimals,
     * as the feed gives odds).
     */
    private JsonObject batch(JsonObject req) {
        JsonArray bms = new JsonArray();
        double odds = 1;
        int markets = 0;
        for (JsonElement e : req.getAsJsonArray("betMatchMarketList")) {
            JsonObject item = e.getAsJsonObject(), m = match(item.get("matchId").getAsInt());
            if (m == null) continue;
            for (JsonElement g : m.getAsJsonArray("mg")) for (JsonElement k : g.getAsJsonObject().getAsJsonArray("mks")) {
                if (k.getAsJsonObject().get("id").getAsInt() != item.get("marketId").getAsInt()) continue;
                for (JsonElement o : k.getAsJsonObject().getAsJsonArray("op")) {
                    if (o.getAsJsonObject().get("ty").getAsInt() != item.get("type").getAsInt()) continue;
                    JsonObject bet = JsonParser.parseString("{\"au\":1,\"re\":\"\",\"smin\":1,\"smax\":100000,\"ss\":1}").getAsJsonObject();
                    bet.addProperty("ip", m.get("ms").getAsInt());
                    bet.addProperty("mid", item.get("marketId").getAsInt());
                    bet.add("op", o);
                    bms.add(bet);
                    odds *= o.getAsJsonObject().get("od").getAsDouble();
                    markets++;
                }
            }
        }
        JsonArray sos = new JsonArray();
        if (req.get("isSelectSeries").getAsBoolean() && markets > 1) {
            JsonObject combo = JsonParser.parseString("{\"in\":1,\"mi\":1,\"mx\":100000}").getAsJsonObject();
            combo.addProperty("sn", markets);
            combo.addProperty("sodd", Math.round(odds * 100) / 100.0);
            sos.add(combo);
        }
        JsonObject data = new JsonObject();
        data.add("bms", bms);
        data.addProperty("mon", 0);
        data.addProperty("msl", 0);
        data.add("sos", sos);
        return data;
    }

    /** The match counts per sport, grouped by type as the lobby reads them (ty 1 in play, 3 today). */
    private JsonObject statistics() {
        Map<Integer, Map<Integer, Integer>> byType = new LinkedHashMap<>();
        for (JsonObject m : matches) {
            int ty = m.get("ms").getAsInt() == 1 ? 1 : 3;
            byType.computeIfAbsent(ty, t -> new LinkedHashMap<>()).merge(m.get("sid").getAsInt(), 1, Integer::sum);
        }
        JsonArray sl = new JsonArray();
        int total = 0;
        for (Map.Entry<Integer, Map<Integer, Integer>> t : byType.entrySet()) {
            JsonArray ssl = new JsonArray();
            int count = 0;
            for (Map.Entry<Integer, Integer> c : t.getValue().entrySet()) {
                JsonObject sport = new JsonObject();
                sport.addProperty("c", c.getValue());
                sport.addProperty("sid", c.getKey());
                ssl.add(sport);
                count += c.getValue();
            }
            JsonObject group = new JsonObject();
            group.addProperty("des", "");
            group.add("ssl", ssl);
            group.addProperty("tc", count);
            group.addProperty("ty", t.getKey());
            sl.add(group);
            total += count;
        }
        JsonObject data = new JsonObject();
        data.add("hls", new JsonArray());
        data.addProperty("ht", 0);
        data.add("sl", sl);
        data.addProperty("tc", total);
        return data;
    }

    /** The leagues of the request's sport that have matches. */
    private JsonArray leagues(JsonObject req) {
        int sportId = req.has("sportId") && !req.get("sportId").isJsonNull() ? req.get("sportId").getAsInt() : 0;
        Map<Integer, JsonObject> leagues = new LinkedHashMap<>();
        for (JsonObject m : matches) {
            if (sportId != 0 && m.get("sid").getAsInt() != sportId) continue;
            JsonObject lg = m.getAsJsonObject("lg");
            JsonObject l = leagues.computeIfAbsent(lg.get("id").getAsInt(), id -> {
                JsonObject x = new JsonObject();
                x.addProperty("lurl", "");
                x.addProperty("na", lg.get("na").getAsString());
                x.addProperty("or", 0);
                x.addProperty("mt", 0);
                x.addProperty("id", id);
                x.addProperty("sid", m.get("sid").getAsInt());
                return x;
            });
            l.addProperty("mt", l.get("mt").getAsInt() + 1);
        }
        JsonArray list = new JsonArray();
        leagues.values().forEach(list::add);
        return list;
    }

    private JsonObject match(int id) {
        for (JsonObject m : matches) if (m.get("id").getAsInt() == id) return m.deepCopy();
        return null;
    }

    private static JsonObject reply(int code, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.add("data", data);
        r.addProperty("success", code == SUCCESS);
        r.addProperty("message", code == SUCCESS ? null : "Error " + code);
        return r;
    }
}
