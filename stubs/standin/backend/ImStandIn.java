// Stand-in for the IM sportsbook feed the app calls at its fixed host (app.api.ApiService's /api/mobile/... calls).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The IM feed as the app reads it (com.n8.sbk.model.sbkmodel.im): sports, competitions and events with their market
 * lines and selections, a member's favourite events, bet info, bets and their confirmation. A member gets the feed's
 * token from the backend's Product/loginim; bets are paid from and into the member's backend balance. Replies carry the
 * feed's status codes (app.util.BetErrorCode: 100 success, 102 invalid token, 334 invalid event, 337 invalid selection,
 * 380 not on sale, 1103 stake over the balance, 1107 price changed). Events are added by the operator in a short form
 * (SportId, SportName, EventId, HomeTeam, AwayTeam, CompetitionId, CompetitionName, IsLive, MarketLines with BetTypeId,
 * BetTypeName, MarketlineId and WagerSelections of SelectionId, SelectionName, Odds, WagerSelectionId, Handicap) and
 * served with every field the app's models need; outrights in the same form with an OutrightEventName instead of the
 * teams.
 */
final class ImStandIn {
    static final int SUCCESS = 100;
    static final int INVALID_TOKEN = 102;
    static final int INVALID_EVENT_ID = 334;
    static final int INVALID_WAGER_SELECTION_ID = 337;
    static final int MARKET_NOT_AVAILABLE = 380;
    static final int INSUFFICIENT_BALANCE = 1103;
    static final int ODDS_CHANGED = 1107;

    /** The stake bounds a bet info gives (the stand-in's own choice). */
    static final double MIN_STAKE = 1, MAX_STAKE = 100_000;

    private final BackendState state;
    final List<JsonObject> events = new ArrayList<>();
    private final List<JsonObject> outrights = new ArrayList<>();
    private final Map<String, BackendState.Member> tokens = new HashMap<>();
    private final Map<String, Set<Integer>> favourites = new HashMap<>();
    /**
     * Placed bets by wager id: member, stake, estimated payout, confirmation status (1 pending, 2 accepted, 3 rejected)
     * and, once settled, the member's win or loss (winLoss).
     */
    final Map<String, JsonObject> wagers = new LinkedHashMap<>();
    /** The confirmation status a new bet gets: 2 (accepted at once) unless the operator holds bets for confirmation (1). */
    int newBetStatus = 2;
    /** The live streams the operator added (DataLiveStream: EventId, SportId, EventDate, StreamVideoList). */
    private final JsonArray streams = new JsonArray();

    ImStandIn(BackendState state) {
        this.state = state;
    }

    /** Product/loginim: the member's feed token. */
    String login(BackendState.Member member) {
        String token = "im-" + state.next();
        tokens.put(token, member);
        return token;
    }

    /** Adds an event given in the short form (see the class comment). */
    void addEvent(String json) {
        events.add(event(json));
    }

    /** Adds an outright: the short form with an OutrightEventName instead of the teams (GetOutrightEvents serves it). */
    void addOutright(String json) {
        JsonObject o = event(json);
        // an outright's end date carries its zone (the outright screen reads an ISO zoned date-time)
        if (!json.contains("\"EventDate\"")) o.addProperty("EventDate", o.get("EventDate").getAsString() + "-04:00");
        outrights.add(o);
    }

    private JsonObject event(String json) {
        JsonObject e = JsonParser.parseString(json).getAsJsonObject();
        JsonObject competition = new JsonObject();
        competition.addProperty("CompetitionId", e.get("CompetitionId").getAsInt());
        competition.addProperty("CompetitionName", e.get("CompetitionName").getAsString());
        competition.addProperty("PMOrderNumber", 0);
        competition.addProperty("RBOrderNumber", 0);
        e.add("Competition", competition);
        def(e, "AwayScore", 0); def(e, "HomeScore", 0); def(e, "AwayTeamId", 0); def(e, "HomeTeamId", 0); def(e, "BREventId", 0);
        def(e, "EventDate", iso(new Date(System.currentTimeMillis() + 3_600_000L)));
        def(e, "EventGroupId", 0); def(e, "EventGroupTypeId", 1); def(e, "EventStatusId", 1); def(e, "ExtraInfo", "");
        def(e, "GroundTypeId", 0); def(e, "HasStatistic", false); def(e, "HasVisualization", false);
        def(e, "IsBetTradeOpen", true); def(e, "IsFavourite", false); def(e, "IsLive", false); def(e, "IsPopular", false);
        def(e, "LiveStreaming", 0); def(e, "Market", e.get("IsLive").getAsBoolean() ? 3 : 2); def(e, "MatchDay", 0); def(e, "OpenParlay", true); def(e, "OrderNumber", 0);
        def(e, "RBTime", ""); def(e, "RBTimeStatus", 0); def(e, "Season", 0); def(e, "SourceId", 0);
        if (!e.has("LiveStreamingUrl")) e.add("LiveStreamingUrl", new JsonArray());
        if (!e.has("RelatedScores")) e.add("RelatedScores", new JsonArray());
        JsonObject programme = new JsonObject();
        programme.addProperty("ProgrammeId", 0);
        programme.addProperty("ProgrammeName", "");
        if (!e.has("Programme")) e.add("Programme", programme);
        if (!e.has("MarketLines")) e.add("MarketLines", new JsonArray());
        for (JsonElement l : e.getAsJsonArray("MarketLines")) {
            JsonObject line = l.getAsJsonObject();
            handicap(line);
            def(line, "IsLocked", false); def(line, "MarketLineLevel", 1); def(line, "MarketlineStatusId", 1);
            def(line, "PeriodId", 1); def(line, "PeriodName", "FT"); def(line, "HasMergedWagerSelections", false);
            for (JsonElement s : line.getAsJsonArray("WagerSelections")) {
                JsonObject sel = s.getAsJsonObject();
                def(sel, "OddsType", 3);
                if (!sel.has("OddsList")) {
                    JsonObject values = new JsonObject();
                    for (String k : new String[]{"A", "B", "C", "D", "E", "F", "G"}) values.addProperty(k, sel.get("Odds").getAsString());
                    JsonObject odds = new JsonObject();
                    odds.addProperty("OddsType", sel.get("OddsType").getAsInt());
                    odds.add("OddsValues", values);
                    JsonArray list = new JsonArray();
                    list.add(odds);
                    sel.add("OddsList", list);
                }
            }
        }
        def(e, "TotalMarketLineCount", e.getAsJsonArray("MarketLines").size());
        return e;
    }

    /**
     * A handicap line (BetTypeId 1): the short form gives each side its own handicap as a member reads it (home -0.5
     * when the home side gives half a goal); the feed gives both selections the line's handicap, positive when the
     * home side (SelectionId 1) gives it, as the app reads it (shown "-0.5" for the home side, "+0.5" for the away).
     */
    private static void handicap(JsonObject line) {
        if (line.get("BetTypeId").getAsInt() != 1) return;
        for (JsonElement s : line.getAsJsonArray("WagerSelections")) {
            JsonObject home = s.getAsJsonObject();
            if (home.get("SelectionId").getAsInt() != 1 || !home.has("Handicap")) continue;
            double given = -home.get("Handicap").getAsDouble();
            for (JsonElement x : line.getAsJsonArray("WagerSelections")) x.getAsJsonObject().addProperty("Handicap", given);
            return;
        }
    }

    /** One call of the feed: the path's last part (e.g. "getallsportcount") and the request's JSON. */
    JsonObject handle(String name, JsonObject req) {
        switch (name) {
            case "getallsportcount": return sportCounts(req);
            case "getallcompetitioncount": return competitionCounts(req);
            case "getliveeventinfo": return sports(filter(req, true), req);
            case "geteventinfobypage": return sports(filter(req, false), req);
            case "getselectedeventinfo": return sports(byIds(ints(req, "EventIds")), req);
            case "getoutrightevents": {
                JsonObject r = reply(SUCCESS);
                JsonArray list = new JsonArray();
                for (JsonObject o : outrights) if (intOf(req, "SportId") == 0 || o.get("SportId").getAsInt() == intOf(req, "SportId")) list.add(o.deepCopy());
                r.add("Events", list);
                r.addProperty("Delta", 0);
                return r;
            }
            case "getfavouriteevent": {
                BackendState.Member m = member(req);
                if (m == null) return reply(INVALID_TOKEN);
                return sports(byIds(new ArrayList<>(favourites.getOrDefault(m.loginName, new HashSet<>()))), req);
            }
            case "addfavouriteevent":
            case "removefavouriteevent": {
                BackendState.Member m = member(req);
                if (m == null) return reply(INVALID_TOKEN);
                Set<Integer> set = favourites.computeIfAbsent(m.loginName, k -> new HashSet<>());
                if (name.startsWith("add")) set.addAll(ints(req, "EventIds")); else set.removeAll(ints(req, "EventIds"));
                return reply(SUCCESS);
            }
            case "getbetinfo": return betInfo(req);
            case "placebet": return placeBet(req);
            case "getpendingwagerstatus": return pendingStatus(req);
            case "getbetlist": return betList(req);
            case "submitbuyback": return buyBack(req);
            default: return reply(400);
        }
    }

    private JsonObject sportCounts(JsonObject req) {
        Map<Integer, JsonObject> sports = new LinkedHashMap<>();
        for (JsonObject e : all()) {
            int sportId = e.get("SportId").getAsInt();
            JsonObject s = sports.get(sportId);
            if (s == null) {
                s = new JsonObject();
                s.addProperty("SportId", sportId);
                s.addProperty("SportName", e.get("SportName").getAsString());
                s.addProperty("OrderNumber", sports.size() + 1);
                s.addProperty("Count", 0);
                for (String n : new String[]{"EarlyFECount", "ORCount", "RBFECount", "TodayFECount"}) s.addProperty(n, 0);
                s.addProperty("IsCombo", false);
                s.addProperty("IsHasLive", false);
                s.addProperty("HideCount", false);
                s.add("CompetitionList", new JsonArray());
                // the main events' group (EventGroupTypeId 1), whose counts the lobby's segments read
                JsonObject group = new JsonObject();
                group.addProperty("EventGroupTypeId", 1);
                group.addProperty("Count", 0);
                for (String n : new String[]{"EarlyFECount", "ORCount", "RBFECount", "TodayFECount"}) group.addProperty(n, 0);
                group.addProperty("IsHasLive", false);
                JsonArray groups = new JsonArray();
                groups.add(group);
                s.add("EventGroupTypes", groups);
                s.add("ProgrammeList", new JsonArray());
                sports.put(sportId, s);
            }
            int market = e.get("Market").getAsInt();
            String counter = outrights.contains(e) ? "ORCount" : market == 3 ? "RBFECount" : market == 1 ? "EarlyFECount" : "TodayFECount";
            for (JsonObject c : new JsonObject[]{s, s.getAsJsonArray("EventGroupTypes").get(0).getAsJsonObject()}) {
                c.addProperty("Count", c.get("Count").getAsInt() + 1);
                c.addProperty(counter, c.get(counter).getAsInt() + 1);
                if (e.get("IsLive").getAsBoolean()) c.addProperty("IsHasLive", true);
            }
            JsonObject c = e.getAsJsonObject("Competition");
            JsonObject entry = null;
            for (JsonElement x : s.getAsJsonArray("CompetitionList")) {
                if (x.getAsJsonObject().get("CompetitionID").getAsInt() == c.get("CompetitionId").getAsInt()) entry = x.getAsJsonObject();
            }
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("CompetitionID", c.get("CompetitionId").getAsInt());
                entry.addProperty("CompetitionName", c.get("CompetitionName").getAsString());
                entry.addProperty("Count", 0);
                for (String n : new String[]{"EarlyFECount", "ORCount", "RBFECount", "TodayFECount"}) entry.addProperty(n, 0);
                entry.addProperty("IsHasLive", false);
                s.getAsJsonArray("CompetitionList").add(entry);
            }
            entry.addProperty("Count", entry.get("Count").getAsInt() + 1);
        }
        JsonObject r = reply(SUCCESS);
        JsonArray list = new JsonArray();
        sports.values().forEach(list::add);
        r.add("SportCount", list);
        return r;
    }

    private JsonObject competitionCounts(JsonObject req) {
        int sportId = intOf(req, "SportId");
        int market = intOf(req, "Market");
        Map<Integer, JsonObject> competitions = new LinkedHashMap<>();
        for (JsonObject e : events) {
            if (sportId != 0 && e.get("SportId").getAsInt() != sportId) continue;
            if (market != 0 && e.get("Market").getAsInt() != market) continue;
            JsonObject c = e.getAsJsonObject("Competition");
            JsonObject entry = competitions.computeIfAbsent(c.get("CompetitionId").getAsInt(), id -> {
                JsonObject x = new JsonObject();
                x.addProperty("CompetitionId", id);
                x.addProperty("CompetitionName", c.get("CompetitionName").getAsString());
                x.addProperty("Count", 0);
                for (String n : new String[]{"Market", "OrderNumber", "PMOrderNumber", "ProgrammeId", "ProgrammeOrderNumber", "RBOrderNumber"}) x.addProperty(n, 0);
                x.addProperty("ProgrammeName", "");
                x.addProperty("SportId", e.get("SportId").getAsInt());
                x.addProperty("SportName", e.get("SportName").getAsString());
                return x;
            });
            entry.addProperty("Count", entry.get("Count").getAsInt() + 1);
        }
        JsonObject r = reply(SUCCESS);
        JsonArray list = new JsonArray();
        competitions.values().forEach(list::add);
        r.add("CompetitionCount", list);
        return r;
    }

    /**
     * The events of the request's sports, competitions and market (1 early, 2 today, 3 in play; an event's Market is 3
     * when it is live, else 2 unless given); live events only for the live feed.
     */
    private List<JsonObject> filter(JsonObject req, boolean liveOnly) {
        List<Integer> sportIds = ints(req, "SportIds");
        int sportId = intOf(req, "SportId");
        if (sportId != 0) sportIds.add(sportId);
        List<Integer> competitionIds = ints(req, "CompetitionIds");
        int market = intOf(req, "Market");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : events) {
            if (liveOnly && !e.get("IsLive").getAsBoolean()) continue;
            if (market != 0 && e.get("Market").getAsInt() != market) continue;
            if (!sportIds.isEmpty() && !sportIds.contains(e.get("SportId").getAsInt())) continue;
            if (!competitionIds.isEmpty() && !competitionIds.contains(e.getAsJsonObject("Competition").get("CompetitionId").getAsInt())) continue;
            out.add(e);
        }
        // OrderBy 1 lists the events by their start, 2 by their league's name (the rest keep the order they were added in)
        int orderBy = intOf(req, "OrderBy");
        if (orderBy == 1) out.sort(Comparator.comparing(e -> e.get("EventDate").getAsString()));
        if (orderBy == 2) out.sort(Comparator.comparing(e -> e.get("CompetitionName").getAsString()));
        return out;
    }

    private List<JsonObject> byIds(List<Integer> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : events) if (ids.contains(e.get("EventId").getAsInt())) out.add(e);
        return out;
    }

    /** The events grouped by sport, as the feed's Sports list, priced in the request's odds type. */
    private JsonObject sports(List<JsonObject> list, JsonObject req) {
        Map<Integer, JsonObject> sports = new LinkedHashMap<>();
        int oddsType = intOf(req, "OddsType");
        for (JsonObject e : list) {
            JsonObject s = sports.computeIfAbsent(e.get("SportId").getAsInt(), id -> {
                JsonObject x = new JsonObject();
                x.addProperty("SportId", id);
                x.addProperty("SportName", e.get("SportName").getAsString());
                x.addProperty("OrderNumber", 0);
                x.add("Events", new JsonArray());
                return x;
            });
            JsonObject copy = e.deepCopy();
            for (JsonElement l : copy.getAsJsonArray("MarketLines")) {
                for (JsonElement sel : l.getAsJsonObject().getAsJsonArray("WagerSelections")) price(l.getAsJsonObject(), sel.getAsJsonObject(), oddsType);
            }
            s.getAsJsonArray("Events").add(copy);
        }
        JsonObject r = reply(SUCCESS);
        JsonArray array = new JsonArray();
        sports.values().forEach(array::add);
        r.add("Sports", array);
        r.addProperty("Delta", 0);
        r.addProperty("TempDelta", "");
        r.addProperty("Page", intOf(req, "Page"));
        r.addProperty("PageSize", list.size());
        return r;
    }

    /**
     * Prices a selection of the line, whose Odds are decimal, in the odds type asked for as the app's OddsType numbers
     * them (1 Malay, 2 Hong Kong, 3 decimal; 4 Indonesian): Hong Kong is decimal - 1; Malay is Hong Kong up to 1, else
     * -1 / Hong Kong; Indonesian is Hong Kong from 1, else -1 / Hong Kong; two decimals. Only the bet types the app
     * prices in the member's odds type (1, 2 and 5) are converted; the others, and an unknown type, stay decimal.
     */
    private static void price(JsonObject line, JsonObject selection, int oddsType) {
        if (!List.of(1, 2, 5).contains(line.get("BetTypeId").getAsInt()) || oddsType < 1 || oddsType > 4) return;
        double decimal = selection.get("Odds").getAsDouble(), hk = decimal - 1;
        double odds = oddsType == 3 ? decimal : oddsType == 2 || (oddsType == 1 ? hk <= 1 : hk >= 1) ? hk : -1 / hk;
        selection.addProperty("Odds", Math.round(odds * 100) / 100.0);
        selection.addProperty("OddsType", oddsType);
    }

    /** The events and the outrights. */
    private List<JsonObject> all() {
        List<JsonObject> all = new ArrayList<>(events);
        all.addAll(outrights);
        return all;
    }

    /** The selection of a wager selection id and its event, or null. */
    private JsonObject[] selection(String wagerSelectionId) {
        for (JsonObject e : all()) {
            for (JsonElement l : e.getAsJsonArray("MarketLines")) {
                for (JsonElement s : l.getAsJsonObject().getAsJsonArray("WagerSelections")) {
                    if (s.getAsJsonObject().get("WagerSelectionId").getAsString().equals(wagerSelectionId)) {
                        return new JsonObject[]{e, l.getAsJsonObject(), s.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    /**
     * The current state of the request's selections (as ResponseWagerSelectionInfo) priced in each one's odds type, or
     * null when one is unknown.
     */
    private JsonArray selectionInfos(JsonObject req) {
        JsonArray infos = new JsonArray();
        for (JsonElement w : req.getAsJsonArray("WagerSelectionInfos")) {
            JsonObject[] found = selection(w.getAsJsonObject().get("WagerSelectionId").getAsString());
            if (found == null) return null;
            JsonObject info = new JsonObject();
            info.addProperty("AwayScore", found[0].get("AwayScore").getAsInt());
            info.addProperty("HomeScore", found[0].get("HomeScore").getAsInt());
            info.addProperty("BetTypeId", found[1].get("BetTypeId").getAsInt());
            info.addProperty("BetTypeSelectionId", found[2].get("SelectionId").getAsInt());
            info.addProperty("EventId", found[0].get("EventId").getAsInt());
            info.add("Handicap", found[2].get("Handicap"));
            info.addProperty("Market", found[0].get("Market").getAsInt());
            info.addProperty("MarketlineId", found[1].get("MarketlineId").getAsInt());
            info.addProperty("MarketlineStatusId", found[1].get("MarketlineStatusId").getAsInt());
            info.addProperty("Odds", found[2].get("Odds").getAsDouble());
            info.addProperty("OddsType", found[2].get("OddsType").getAsInt());
            price(found[1], info, intOf(w.getAsJsonObject(), "OddsType"));
            info.addProperty("OutrightTeamId", 0);
            info.add("Specifiers", found[2].get("Specifiers"));
            info.addProperty("SportId", found[0].get("SportId").getAsInt());
            // the selection's own status code (100: open for betting; 380/381 closed or changed)
            info.addProperty("Status", SUCCESS);
            info.addProperty("WagerSelectionId", found[2].get("WagerSelectionId").getAsString());
            info.addProperty("placeBetTime", "");
            infos.add(info);
        }
        return infos;
    }

    /** The payout factor of the selections (their decimal odds multiplied). */
    private double factor(JsonArray infos) {
        double f = 1;
        for (JsonElement i : infos) f *= selection(i.getAsJsonObject().get("WagerSelectionId").getAsString())[2].get("Odds").getAsDouble();
        return f;
    }

    /**
     * The combo selection of the one combination of all n legs, in the app's order of combo kinds (SharedUtils'
     * codes less one: 0 single, 1 Trixie .. 8 Block 10, 9 doubles, 10 trebles, 11 four-fold .. 17 ten-fold): n legs
     * make the n-fold (two legs the double).
     */
    private static int comboSelection(int legs) {
        return legs > 1 ? legs + 7 : 0;
    }

    private JsonObject betInfo(JsonObject req) {
        JsonArray infos = selectionInfos(req);
        if (infos == null) return reply(INVALID_WAGER_SELECTION_ID);
        JsonObject r = reply(SUCCESS);
        r.add("WagerSelectionInfos", infos);
        JsonArray settings = new JsonArray();
        JsonObject setting = new JsonObject();
        // a single bet is combo selection 0; a parlay of n legs is the one combination of all its legs
        setting.addProperty("ComboSelection", comboSelection(infos.size()));
        setting.addProperty("EstimatedPayoutAmount", factor(infos));
        setting.addProperty("MaxStakeAmount", MAX_STAKE);
        setting.addProperty("MinStakeAmount", MIN_STAKE);
        setting.addProperty("NoOfCombination", 1);
        setting.addProperty("RefId", 0);
        settings.add(setting);
        r.add("BetSetting", settings);
        return r;
    }

    private JsonObject placeBet(JsonObject req) {
        BackendState.Member m = member(req);
        if (m == null) return reply(INVALID_TOKEN);
        JsonArray infos = selectionInfos(req);
        if (infos == null) return reply(INVALID_WAGER_SELECTION_ID);
        double stake = 0;
        for (JsonElement c : req.getAsJsonArray("ComboSelections")) {
            JsonObject combo = c.getAsJsonObject();
            stake += combo.get("StakeAmount").getAsDouble() * Math.max(1, intOf(combo, "NoOfCombination"));
        }
        if (stake > m.balance) return reply(INSUFFICIENT_BALANCE);
        String wagerId = "W" + state.next();
        // the backend's statements hold it as the member's unsettled bet on the IM sportsbook (Sports, product 1100)
        BackendState.Bet bet = state.bet(m, wagerId, 1, 1100, stake);
        // its row there: the win on top of the stake, a parlay as such, and each leg as the slip showed it
        bet.statement.addProperty("expectedWin", stake * (factor(infos) - 1));
        bet.statement.addProperty("wagerType", infos.size() > 1 ? 2 : 1);
        if (infos.size() > 1) bet.statement.addProperty("comboType",
                infos.size() == 2 ? "Doubles" : infos.size() == 3 ? "Trebles" : infos.size() + " Folds");
        bet.statement.add("transactionDetail", legs(infos));
        JsonObject wager = new JsonObject();
        wager.addProperty("member", m.loginName);
        wager.addProperty("stake", stake);
        wager.addProperty("status", newBetStatus);
        wager.add("selections", infos);
        wagers.put(wagerId, wager);
        JsonObject r = reply(SUCCESS);
        JsonObject placed = new JsonObject();
        placed.addProperty("BetConfirmationStatus", newBetStatus);
        placed.addProperty("BetStatusMessage", "");
        placed.addProperty("ComboSelectionId", comboSelection(infos.size()));
        placed.addProperty("EstimatedPayoutFullAmount", stake * factor(infos));
        placed.addProperty("WagerId", wagerId);
        JsonArray placedList = new JsonArray();
        placedList.add(placed);
        r.add("WagerSelectionInfos", placedList);
        JsonArray accepted = new JsonArray();
        for (JsonElement i : infos) {
            JsonObject a = new JsonObject();
            a.addProperty("BetTypeSelectionId", i.getAsJsonObject().get("BetTypeSelectionId").getAsInt());
            a.addProperty("EventId", i.getAsJsonObject().get("EventId").getAsInt());
            a.addProperty("StakeOdds", i.getAsJsonObject().get("Odds").getAsDouble());
            accepted.add(a);
        }
        r.add("AcceptedWagerSelectionList", accepted);
        r.addProperty("StakeOdds", factor(infos));
        r.add("BetSetting", new JsonArray());
        r.add("UpdatedWagerSelectionInfos", new JsonArray());
        return r;
    }

    /**
     * The backend statement's legs of a bet (transactionDetail): each selection's sport, league, match ("Home VS Away",
     * as the app splits it, or the outright's name), start, bet type, selection, handicap and price as the member's
     * slip showed them.
     */
    private JsonArray legs(JsonArray infos) {
        JsonArray legs = new JsonArray();
        for (JsonElement i : infos) {
            JsonObject info = i.getAsJsonObject();
            JsonObject[] found = selection(info.get("WagerSelectionId").getAsString());
            JsonObject leg = new JsonObject();
            leg.addProperty("sportName", found[0].get("SportName").getAsString());
            leg.addProperty("leagueName", found[0].get("CompetitionName").getAsString());
            leg.addProperty("eventName", found[0].has("OutrightEventName") ? found[0].get("OutrightEventName").getAsString()
                    : found[0].get("HomeTeam").getAsString() + " VS " + found[0].get("AwayTeam").getAsString());
            leg.addProperty("eventTime", found[0].get("EventDate").getAsString());
            leg.addProperty("betType", found[1].get("BetTypeName").getAsString());
            leg.addProperty("betSelection", found[2].get("SelectionName").getAsString());
            leg.addProperty("handicap", sideHandicap(info));
            leg.addProperty("oddList", String.format(Locale.US, "%.2f", info.get("Odds").getAsDouble()));
            legs.add(leg);
        }
        return legs;
    }

    /**
     * A selection's handicap as a member reads it: on a handicap line the home side gives the line (-0.5) and the away
     * side takes it (+0.5); another line's as it is; none is empty.
     */
    private static String sideHandicap(JsonObject info) {
        JsonElement h = info.get("Handicap");
        if (h == null || h.isJsonNull()) return "";
        if (info.get("BetTypeId").getAsInt() != 1) return h.getAsString();
        double side = info.get("BetTypeSelectionId").getAsInt() == 1 ? -h.getAsDouble() : h.getAsDouble();
        return (side > 0 ? "+" : "") + java.math.BigDecimal.valueOf(side).stripTrailingZeros().toPlainString();
    }

    private JsonObject pendingStatus(JsonObject req) {
        BackendState.Member m = member(req);
        if (m == null) return reply(INVALID_TOKEN);
        JsonArray list = new JsonArray();
        for (JsonElement id : req.getAsJsonArray("WagerIds")) {
            JsonObject w = wagers.get(id.getAsString());
            if (w == null) continue;
            JsonObject s = new JsonObject();
            s.addProperty("WagerID", id.getAsString());
            s.addProperty("BetConfirmationStatus", w.get("status").getAsInt());
            JsonArray items = new JsonArray();
            for (JsonElement i : w.getAsJsonArray("selections")) {
                JsonObject item = new JsonObject();
                item.addProperty("EventId", i.getAsJsonObject().get("EventId").getAsInt());
                item.addProperty("WagerItemCancelReason", 0);
                item.addProperty("WagerItemConfirmationStatus", w.get("status").getAsInt());
                items.add(item);
            }
            s.add("WagerItemStatus", items);
            list.add(s);
        }
        JsonObject r = reply(SUCCESS);
        r.add("PendingWagerStatusList", list);
        return r;
    }

    /**
     * GetBetList: the member's unsettled bets of the asked confirmation statuses, all unsold; an accepted one can be
     * sold back at its stake (the stand-in's price).
     */
    private JsonObject betList(JsonObject req) {
        BackendState.Member m = member(req);
        if (m == null) return reply(INVALID_TOKEN);
        List<Integer> statuses = ints(req, "BetConfirmationStatus");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> e : wagers.entrySet()) {
            JsonObject w = e.getValue();
            int status = w.get("status").getAsInt();
            if (!w.get("member").getAsString().equals(m.loginName) || !statuses.contains(status) || w.has("winLoss")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("WagerId", e.getKey());
            o.addProperty("MemberCode", m.loginName);
            o.addProperty("BetConfirmationStatus", status);
            o.addProperty("BetTradeStatus", 0);
            o.addProperty("CanSell", status == 2);
            o.addProperty("BuyBackPricing", String.valueOf(price(w)));
            o.addProperty("PricingId", "P" + e.getKey());
            o.addProperty("InputtedStakeAmount", w.get("stake").getAsDouble());
            o.addProperty("ComboSelection", comboSelection(w.getAsJsonArray("selections").size()));
            o.addProperty("PotentialPayout", w.get("stake").getAsDouble() * factor(w.getAsJsonArray("selections")));
            o.add("WagerItemList", new JsonArray());
            list.add(o);
        }
        JsonObject r = reply(SUCCESS);
        r.add("WagerList", list);
        return r;
    }

    /** The price an accepted unsettled bet is sold back at: its stake (the stand-in's price). */
    private static double price(JsonObject w) {
        return w.get("stake").getAsDouble();
    }

    /**
     * SubmitBuyBack: the member sells an accepted unsettled bet of theirs back at the price GetBetList offers; the price
     * is paid into the balance and the bet is settled as sold. Another amount gets 1107 (the price changed: the app
     * keeps the bet on offer), a bet that is not on sale to the member 380.
     */
    private JsonObject buyBack(JsonObject req) {
        BackendState.Member m = member(req);
        if (m == null) return reply(INVALID_TOKEN);
        String wagerId = req.get("WagerId").getAsString();
        JsonObject w = wagers.get(wagerId);
        boolean onSale = w != null && w.get("member").getAsString().equals(m.loginName) && w.get("status").getAsInt() == 2;
        if (!onSale || w.has("winLoss")) return reply(MARKET_NOT_AVAILABLE);
        if (req.get("BuyBackPricing").getAsDouble() != price(w)) return reply(ODDS_CHANGED);
        settle(wagerId, price(w), true);
        JsonObject r = reply(SUCCESS);
        r.addProperty("BuyBackPricing", price(w));
        r.addProperty("PricingId", "P" + wagerId);
        return r;
    }

    /**
     * The stream host's in-play scores (POST imone/inplay/1/{lang}, app.live.GoalUpdateUseCase): the live events' scores
     * as GoalUpdate reads them (a score is text; no goal is taken back: cancel 0).
     */
    JsonObject inPlay() {
        JsonArray data = new JsonArray();
        for (JsonObject e : events) {
            if (!e.get("IsLive").getAsBoolean()) continue;
            JsonObject g = new JsonObject();
            g.addProperty("EventId", e.get("EventId").getAsInt());
            g.addProperty("homeName", e.get("HomeTeam").getAsString());
            g.addProperty("awayName", e.get("AwayTeam").getAsString());
            g.addProperty("homeScore", e.get("HomeScore").getAsString());
            g.addProperty("awayScore", e.get("AwayScore").getAsString());
            g.addProperty("cancel", 0);
            g.addProperty("leagueName", e.getAsJsonObject("Competition").get("CompetitionName").getAsString());
            data.add(g);
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        r.add("data", data);
        r.addProperty("hasCache", false);
        return r;
    }

    /** Adds a live stream as the app reads it (DataLiveStream). */
    void addStream(String json) {
        streams.add(JsonParser.parseString(json));
    }

    /** The stream host's live-stream list (GET imone, app.betting.FetchInitialState): the streams added, status 1 as inPlay gives it. */
    JsonObject liveStreams() {
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        r.add("data", streams.deepCopy());
        return r;
    }

    /** A live event's score changes. */
    void score(int eventId, int home, int away) {
        for (JsonObject e : byIds(List.of(eventId))) {
            e.addProperty("HomeScore", home);
            e.addProperty("AwayScore", away);
        }
    }

    /** Confirms (2) or rejects (3) a bet held for confirmation; a rejected bet's stake goes back to the member. */
    void confirm(String wagerId, boolean accepted) {
        JsonObject w = wagers.get(wagerId);
        w.addProperty("status", accepted ? 2 : 3);
        if (!accepted) state.findMember(w.get("member").getAsString()).balance += w.get("stake").getAsDouble();
        if (!accepted) state.findMember(w.get("member").getAsString()).bets.removeIf(b -> b.id.equals(wagerId));
    }

    /** Settles a bet: a won bet pays its stake times its odds to the member, a lost one nothing. */
    void settle(String wagerId, boolean won) {
        JsonObject w = wagers.get(wagerId);
        settle(wagerId, won ? w.get("stake").getAsDouble() * factor(w.getAsJsonArray("selections")) : 0, false);
    }

    /** Ends a bet, paying the payout to the member; a sold bet is settled at its price. */
    private void settle(String wagerId, double payout, boolean sold) {
        JsonObject w = wagers.get(wagerId);
        double stake = w.get("stake").getAsDouble();
        w.addProperty("winLoss", payout - stake);
        BackendState.Member m = state.findMember(w.get("member").getAsString());
        m.balance += payout;
        // the backend's statements list it as settled, with the member's win or loss (and as cashed out when sold)
        for (BackendState.Bet b : m.bets) if (b.id.equals(wagerId)) { b.winLoss = payout - stake; b.soldFor = sold ? payout : null; m.settled.add(b); }
        m.bets.removeIf(b -> b.id.equals(wagerId));
    }

    private BackendState.Member member(JsonObject req) {
        JsonElement token = req.has("Token") ? req.get("Token") : req.get("token");
        return token == null || token.isJsonNull() ? null : tokens.get(token.getAsString());
    }

    private static JsonObject reply(int code) {
        JsonObject r = new JsonObject();
        r.addProperty("StatusCode", code);
        r.addProperty("StatusDesc", code == SUCCESS ? "Success" : "Error " + code);
        r.addProperty("ServerTime", iso(new Date()));
        return r;
    }

    /** A list of ints under the key, spelled as the app's requests spell it (PascalCase or camelCase). */
    private static List<Integer> ints(JsonObject o, String key) {
        JsonElement v = o.has(key) ? o.get(key) : o.get(Character.toLowerCase(key.charAt(0)) + key.substring(1));
        List<Integer> out = new ArrayList<>();
        if (v != null && v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) out.add(x.getAsInt());
        return out;
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement v = o.has(key) ? o.get(key) : o.get(Character.toLowerCase(key.charAt(0)) + key.substring(1));
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    private static void def(JsonObject o, String key, Object value) {
        if (o.has(key)) return;
        if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, String.valueOf(value));
    }

    private static String iso(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("GMT-4"));
        return f.format(date);
    }
}
