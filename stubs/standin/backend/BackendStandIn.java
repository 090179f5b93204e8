// Stand-in for the V9 backend and its CDN/jackpot hosts (the servers behind service/*): one local HTTP server.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Answers the app's backend calls the way the app reads them: every POST body is a V9Request {"body": {...}, "t"}
 * and every reply a V9Response {"body", "code", "message", "t", "maintenanceChannel"}; codes are the backend's
 * (com.v9.app.data.services.model.base.ResponseCode / ErrorCode). The app's paths keep their /api/v1/ prefix (OtpApi's
 * "api/v1/APP/..." paths arrive as /api/v1/api/v1/APP/...). Besides the backend it serves files put under /standin/files
 * (the CDN's cf.json, config.json, top20Tournament.json) at their own paths and the jackpot list.
 *
 * Start: java -cp target/classes:gson.jar standin.backend.BackendStandIn [--port 8089]
 * [--member name:password[:balance[:currency]]]... [--promotion id:name:bonus[:currency]]... [--token-minutes 30]
 *
 * Operator calls (what the back office would do): POST /standin/members, /standin/maintenance, /standin/forbidden, /standin/expire,
 * /standin/promotions, /standin/mail (customer service writes to a member, with messageAttachmentFile as a reply has), /standin/announcements,
 * /standin/paymentoptions, /standin/banks, /standin/products, /standin/games, /standin/campaigns, /standin/jackpots,
 * /standin/herobanners, /standin/imstreams;
 * PUT /standin/files/PATH;
 * GET /standin/otp?methodValue=... (the code that would be sent by SMS/e-mail). A forgotten password (sendotp/verifyotp
 * with actionType 1 and no token, then Member/forgetpassword with the verified token) needs no session.
 */
public final class BackendStandIn {

    static final String SUCCESS = "GNR00001";
    /** The brand site's address the referral links start with (a placeholder host, as the app's own). */
    static final String REFERRAL_DOMAIN = "https://backend.example/";
    static final String UPDATE_SUCCESS = "COMM0002";
    static final String FAIL = "GNR00002";
    static final String UNEXPECTED_PARAM = "GNR00004";
    static final String NOT_FOUND = "GNR00007";
    static final String CONFLICT = "GNR00008";
    static final String TOKEN_INVALID = "SSO00001";
    static final String TOKEN_KICKED_OUT = "SSO00002";
    static final String TOKEN_EXPIRED = "SSO00003";
    static final String INVALID_LOGIN_NAME = "RGT00001";
    static final String INVALID_PASSWORD = "RGT00002";
    static final String WRONG_CREDENTIALS = "LGN00001";
    static final String LOGIN_ATTEMPT_OVER = "LGN00003";
    static final String PASSWORD_NOT_MATCH = "MEM00001";
    static final String INVALID_NEW_PASSWORD = "MEM00002";
    static final String SUSPENDED = "MEM00006";
    static final String OTP_NOT_MATCH = "OTP00001";
    static final String LOCATION_FORBIDDEN = "OTP00003";
    static final String BANK_ACCOUNT_EXISTS = "BNK00002";
    static final String BANK_ACCOUNT_FORMAT = "BNK00003";
    static final String INVALID_AMOUNT = "PAY00001";
    static final String PAYMENT_OPTION_NOT_AVAILABLE = "PAY00004";
    static final String PAYMENT_OPTION_IN_MAINTENANCE = "PAY00005";
    static final String INSUFFICIENT_BALANCE = "PAY20001";
    static final String WITHDRAWAL_IN_PROCESSING = "PAY20002";
    static final String INVALID_WITHDRAWAL_STATUS = "PAY20005";
    /** A new card's withdrawal needs the member's OTP: the backend's code is lost, this is the app's ErrorCode entry's. */
    static final String SECURITY_CODE_INVALID = "lost:SECURITY_CODE_INVALID";
    static final String CURRENCY_NOT_SUPPORTED = "PRM00001";
    static final String PROMOTION_NOT_FOUND = "PRM00002";
    static final String MAX_MESSAGES_PER_DAY = "MSG00001";
    static final String LOGIN_REQUIRED = "PRD00001";
    static final String FREE_PLAY_NOT_SUPPORTED = "PRD00002";
    static final String INACTIVE_GAME = "PRD00003";
    static final String MESSAGE_CLOSED = "MSG00004";
    /** The OTP action type of a forgotten password (the app's OTPJourneyType.ForgotPassword id). */
    static final int FORGOT_PASSWORD = 1;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    final BackendState state = new BackendState();
    private final Map<String, Handler> handlers = new HashMap<>();
    /** The IM sportsbook feed (its /api/mobile/ calls) and its member tokens (Product/loginim). */
    final ImStandIn im = new ImStandIn(state);
    /** The BB sportsbook feed (its /v1/ calls at the api address Product/loginbb gives) and its member tokens. */
    final BbStandIn bb = new BbStandIn(state);
    private HttpServer server;
    /** The paths of the requests that reached the stand-in, in order. */
    private final List<String> paths = java.util.Collections.synchronizedList(new ArrayList<>());

    /** One backend endpoint: the request's body and the caller's session (null when the endpoint needs none). */
    private interface Handler {
        Reply handle(JsonObject body, Call call);
    }

    private static final class Call {
        BackendState.Session session;
        String userAgent;
        Map<String, String> query = new HashMap<>();
    }

    /** A reply: code, message and body of the envelope. */
    static final class Reply {
        final String code;
        final String message;
        final Object body;

        Reply(String code, String message, Object body) {
            this.code = code;
            this.message = message;
            this.body = body;
        }
    }

    static Reply ok(Object body) {
        return new Reply(SUCCESS, "Success", body);
    }

    static Reply updated(Object body) {
        return new Reply(UPDATE_SUCCESS, "Updated", body);
    }

    static Reply error(String code, String message) {
        return new Reply(code, message, null);
    }

    static Reply error(String code, String message, Object body) {
        return new Reply(code, message, body);
    }

    public BackendStandIn() {
        registerMember();
        registerBanking();
        registerStatements();
        registerMessages();
        registerPromotions();
        registerCommon();
        registerAnnouncements();
        registerLobby();
        registerCampaign();
    }

    /** Starts on localhost; port 0 takes a free port (see {@link #port()}). */
    public BackendStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value to give the app's server setting (LocalServerInterceptor / -Dv9.server). */
    public String url() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void addMember(String loginName, String password, double balance) {
        synchronized (state) {
            state.addMember(loginName, password, balance, null);
        }
    }

    /** The member's personal details as the back office holds them (full name and date of birth, yyyy-MM-dd). */
    public void setProfile(String loginName, String fullName, String dateOfBirth) {
        synchronized (state) {
            BackendState.Member m = state.findMember(loginName);
            m.fullName = fullName;
            m.dateOfBirth = dateOfBirth;
        }
    }

    public void addPromotion(String id, String name, double bonus, String currency) {
        synchronized (state) {
            BackendState.Promotion p = new BackendState.Promotion();
            p.id = id;
            p.name = name;
            p.bonus = bonus;
            p.currency = currency;
            state.promotions.put(id, p);
        }
    }

    public void setMaintenance(boolean on, String type) {
        synchronized (state) {
            state.maintenance = on;
            state.maintenanceType = type;
            state.maintenanceStart = BackendState.now();
            state.maintenanceEnd = "";
        }
    }

    /** Lets the given session token (every token when null) run out. */
    public int expire(String token) {
        synchronized (state) {
            return state.expire(token);
        }
    }

    /** Customer service writes to a member: into the given thread, or a new one when threadId is null. */
    public String writeToMember(String loginName, String threadId, String subject, String content) {
        synchronized (state) {
            BackendState.Member m = state.findMember(loginName);
            BackendState.Thread t = threadId == null ? null : state.thread(m, threadId);
            if (t == null) t = newThread(m, 1, subject);
            addMail(t, content, false, "Customer Service");
            t.readByMember = false;
            return t.threadId;
        }
    }

    /** What customer service reads of a member's mail: each thread's category, subject and first message. */
    public List<String> mailsOf(String loginName) {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            for (BackendState.Thread t : state.findMember(loginName).threads) {
                out.add(t.category + ":" + t.subject + ":" + (t.mails.isEmpty() ? "" : t.mails.get(0).content));
            }
            return out;
        }
    }

    /** Serves a file (e.g. the CDN's cf.json) at the given path; "path?a=1" serves it only to requests with a=1. */
    public void putFile(String path, String content) {
        synchronized (state) {
            state.files.put(path, content);
        }
    }

    /** The one-time code last sent to a phone number or e-mail address (what the member would read there). */
    public String otpSentTo(String target) {
        synchronized (state) {
            return state.otps.get(target);
        }
    }

    /** Adds a product and a game of it to the lobby (the game as the app reads it: productId, gameId, gameName, ...). */
    public void addGame(int productId, String productName, String gameJson) {
        synchronized (state) {
            JsonObject product = new JsonObject();
            product.addProperty("product", productId);
            product.addProperty("productName", productName);
            product.addProperty("isMaintenance", false);
            state.products.putIfAbsent(productId, product);
            JsonObject game = JsonParser.parseString(gameJson).getAsJsonObject();
            game.addProperty("productId", productId);
            for (String flag : new String[]{"isFavourite", "isFeatured", "isNew", "isHot", "isMaintenance", "isRecommended", "isJackpot", "isSupportPlayForFun", "isRequiredLogin"}) {
                if (!game.has(flag)) game.addProperty(flag, false);
            }
            for (String n : new String[]{"ranking", "marketRanking"}) if (!game.has(n)) game.addProperty(n, 0);
            state.games.put(productId + ":" + num(game, "gameId", 0), game);
        }
    }

    /** A campaign running from now for the given minutes, with one draw of the given rewards over the same time. */
    public void addCampaign(int id, int minutes, int rewards) {
        synchronized (state) {
            BackendState.Campaign c = new BackendState.Campaign();
            c.id = id;
            c.start = System.currentTimeMillis() - 1000;
            c.end = c.start + minutes * 60_000L;
            BackendState.Draw d = new BackendState.Draw();
            d.id = state.next();
            d.preStart = c.start;
            d.start = c.start;
            d.end = c.end;
            d.totalReward = rewards;
            c.draws.add(d);
            state.campaigns.add(c);
        }
    }

    /** The jackpot list (a JSON array of the jackpot host's objects). */
    public void setJackpots(String json) {
        synchronized (state) {
            state.files.put("jackpots", json);
        }
    }

    /** Adds an IM sportsbook event in the feed's short form (ImStandIn). */
    public void addImEvent(String json) {
        synchronized (state) {
            im.addEvent(json);
        }
    }

    /** Adds an IM outright (ImStandIn.addOutright): the short form with an OutrightEventName. */
    public void addImOutright(String json) {
        synchronized (state) {
            im.addOutright(json);
        }
    }

    /** New IM bets wait for confirmation (BetConfirmationStatus 1) until confirmImBet, or are accepted at once. */
    public void holdImBets(boolean hold) {
        synchronized (state) {
            im.newBetStatus = hold ? 1 : 2;
        }
    }

    /** Confirms or rejects an IM bet held for confirmation (a rejected bet's stake goes back). */
    public void confirmImBet(String wagerId, boolean accepted) {
        synchronized (state) {
            im.confirm(wagerId, accepted);
        }
    }

    /** Settles an IM bet: won, its stake times its odds goes to the member's balance; or lost. */
    public void settleImBet(String wagerId, boolean won) {
        synchronized (state) {
            im.settle(wagerId, won);
        }
    }

    /** Adds a live stream to the IM stream host's list, as the app reads it (DataLiveStream). */
    public void addImStream(String json) {
        synchronized (state) {
            im.addStream(json);
        }
    }

    /** A live IM event's score changes (what the in-play scores give next). */
    public void setImScore(int eventId, int home, int away) {
        synchronized (state) {
            im.score(eventId, home, away);
        }
    }

    /** Adds a BB sportsbook match in the feed's short form (BbStandIn). */
    public void addBbMatch(String json) {
        synchronized (state) {
            bb.addMatch(json);
        }
    }

    /** The IM bets placed so far: wager id to its stake and confirmation status. */
    public Map<String, JsonObject> imBets() {
        synchronized (state) {
            return new java.util.LinkedHashMap<>(im.wagers);
        }
    }

    /** The receipts uploaded for a member's deposit order. */
    public List<String> receipts(String loginName, String transactionNumber) {
        synchronized (state) {
            for (BackendState.Order o : state.findMember(loginName).orders) {
                if (o.number.equals(transactionNumber)) return new ArrayList<>(o.receipts);
            }
            return List.of();
        }
    }

    /** The placement logs the app sent for a member (each its betData), in order. */
    public List<String> placementLogs(String loginName) {
        synchronized (state) {
            return new ArrayList<>(state.findMember(loginName).placementLogs);
        }
    }

    public double balance(String loginName) {
        synchronized (state) {
            return state.findMember(loginName).balance;
        }
    }

    /** How many requests reached a path ending in the given one (e.g. "Product/loginim", "GetBetList"). */
    public int calls(String path) {
        synchronized (paths) {
            return (int) paths.stream().filter(p -> p.endsWith("/" + path)).count();
        }
    }

    /** The push token the app registered for the member's device (null before any). */
    public String deviceToken(String loginName) {
        synchronized (state) {
            return state.findMember(loginName).firebaseToken;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            String raw = read(ex.getRequestBody());
            paths.add(path);
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/standin/")) {
                operator(ex, method, path.substring("/standin/".length()), raw, query);
                return;
            }
            if (path.startsWith("/api/mobile/")) {
                JsonObject request = raw.isEmpty() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
                JsonObject reply;
                synchronized (state) {
                    reply = im.handle(path.substring("/api/mobile/".length()).toLowerCase(Locale.ROOT), request);
                }
                send(ex, 200, gson.toJson(reply));
                return;
            }
            if (path.startsWith("/v1/match/") || path.startsWith("/v1/order/")) {
                JsonObject request = raw.isEmpty() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
                JsonObject reply;
                synchronized (state) {
                    reply = bb.handle(path.substring("/v1/".length()).toLowerCase(Locale.ROOT), ex.getRequestHeaders().getFirst("Authorization"), request);
                }
                send(ex, 200, gson.toJson(reply));
                return;
            }
            if (path.startsWith("/imone/inplay/") || path.equals("/imone")) {
                String reply;
                synchronized (state) {
                    reply = gson.toJson(path.equals("/imone") ? im.liveStreams() : im.inPlay());
                }
                send(ex, 200, reply);
                return;
            }
            if (method.equals("GET")) {
                String file = file(path, query);
                // the CDN config gives the referral links' domain unless the operator's file names another
                if (file != null && path.endsWith("/cf.json")) {
                    JsonObject config = JsonParser.parseString(file).getAsJsonObject();
                    if (!config.has("referAFriendDomainUrl")) config.addProperty("referAFriendDomainUrl", REFERRAL_DOMAIN);
                    file = gson.toJson(config);
                }
                if (file != null) {
                    send(ex, 200, file);
                    return;
                }
            }
            String name = path.replaceAll("/{2,}", "/");
            while (name.startsWith("/api/v1/")) name = name.substring("/api/v1".length());
            name = name.substring(1).toLowerCase(Locale.ROOT);
            if (name.equals("service/jackpot/api/getjackpots")) {
                send(ex, 200, jackpots(query.get("jackpotid")));
                return;
            }
            Handler handler = handlers.get(name);
            if (handler == null) {
                send(ex, 404, "{\"message\":\"no such endpoint: " + path + "\"}");
                return;
            }
            JsonObject request = raw.isEmpty() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
            JsonObject body = request.has("body") && request.get("body").isJsonObject() ? request.getAsJsonObject("body") : new JsonObject();
            Call call = new Call();
            call.userAgent = ex.getRequestHeaders().getFirst("User-Agent");
            call.query = query;
            Reply reply;
            synchronized (state) {
                // from a forbidden location every call is refused and nothing is done
                if (state.forbidden) reply = error(LOCATION_FORBIDDEN, "Access from your location is not allowed");
                // under maintenance nothing is done; only the maintenance status itself is still answered
                else reply = state.maintenance && !name.equals("common/fetchmaintenance")
                        ? error(FAIL, "The service is under maintenance") : handler.handle(body, call);
            }
            JsonObject envelope = new JsonObject();
            envelope.add("body", reply.body == null ? JsonNull.INSTANCE : gson.toJsonTree(reply.body));
            envelope.addProperty("code", reply.code);
            envelope.addProperty("message", reply.message);
            envelope.addProperty("t", request.has("t") && !request.get("t").isJsonNull() ? request.get("t").getAsString() : String.valueOf(System.currentTimeMillis()));
            envelope.add("maintenanceChannel", maintenanceChannel());
            send(ex, 200, gson.toJson(envelope));
        } catch (RuntimeException e) {
            send(ex, 400, "{\"message\":" + gson.toJson(String.valueOf(e.getMessage())) + "}");
        }
    }

    /**
     * The document put at this path whose own query (if any) the request's query contains; the one naming most
     * parameters wins, e.g. /LiveData/fixtures?param.typeId=1 for a request with param.typeId=1 and param.timezone.
     */
    private String file(String path, Map<String, String> query) {
        synchronized (state) {
            String best = null;
            int bestSize = -1;
            for (Map.Entry<String, String> e : state.files.entrySet()) {
                String key = e.getKey();
                int q = key.indexOf('?');
                if (!(q < 0 ? key : key.substring(0, q)).equals(path)) continue;
                Map<String, String> wanted = query(q < 0 ? null : key.substring(q + 1));
                if (!query.entrySet().containsAll(wanted.entrySet()) || wanted.size() <= bestSize) continue;
                best = e.getValue();
                bestSize = wanted.size();
            }
            return best;
        }
    }

    /** The jackpots the operator set, or only the one asked for by id (JackpotId). */
    private String jackpots(String id) {
        synchronized (state) {
            String all = state.files.get("jackpots");
            if (all == null) return "[]";
            if (empty(id)) return all;
            JsonArray matching = new JsonArray();
            for (JsonElement j : JsonParser.parseString(all).getAsJsonArray()) {
                JsonObject o = j.getAsJsonObject();
                if (id.equals(str(o, "JackpotId"))) matching.add(o);
            }
            return gson.toJson(matching);
        }
    }

    private JsonElement maintenanceChannel() {
        synchronized (state) {
            if (!state.maintenance) return JsonNull.INSTANCE;
            JsonObject m = new JsonObject();
            m.addProperty("endTime", state.maintenanceEnd);
            m.addProperty("maintenance", true);
            m.addProperty("startTime", state.maintenanceStart);
            m.addProperty("type", state.maintenanceType);
            return m;
        }
    }

    private void operator(HttpExchange ex, String method, String what, String raw, Map<String, String> query) throws IOException {
        synchronized (state) {
            if (what.startsWith("files/") && method.equals("PUT")) {
                String rawQuery = ex.getRequestURI().getRawQuery();
                state.files.put("/" + what.substring("files/".length()) + (rawQuery == null ? "" : "?" + rawQuery), raw);
                send(ex, 200, "{}");
                return;
            }
            if (what.equals("otp")) {
                String code = state.otps.get(query.get("methodValue"));
                send(ex, code == null ? 404 : 200, "{\"otpCode\":" + gson.toJson(code) + "}");
                return;
            }
            JsonObject o = raw.isEmpty() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
            switch (what) {
                case "members": {
                    BackendState.Member m = state.addMember(str(o, "loginName"), str(o, "password"), dbl(o, "balance"), str(o, "currencyCode"));
                    if (o.has("email")) m.email = str(o, "email");
                    if (o.has("phoneNumber")) m.phoneNumber = str(o, "phoneNumber");
                    if (o.has("fullName")) m.fullName = str(o, "fullName");
                    if (o.has("dateOfBirth")) m.dateOfBirth = str(o, "dateOfBirth");
                    break;
                }
                case "maintenance":
                    state.maintenance = o.has("maintenance") && o.get("maintenance").getAsBoolean();
                    state.maintenanceType = o.has("type") ? str(o, "type") : "Scheduled";
                    state.maintenanceStart = o.has("startTime") ? str(o, "startTime") : BackendState.now();
                    state.maintenanceEnd = o.has("endTime") ? str(o, "endTime") : "";
                    break;
                case "expire":
                    state.expire(o.has("ssoToken") ? str(o, "ssoToken") : null);
                    break;
                case "forbidden":
                    state.forbidden = o.has("forbidden") && o.get("forbidden").getAsBoolean();
                    break;
                case "promotions": {
                    BackendState.Promotion p = new BackendState.Promotion();
                    p.id = str(o, "promotionId");
                    p.name = str(o, "promotionName");
                    p.bonus = dbl(o, "bonus");
                    p.currency = str(o, "currency");
                    if (o.has("categoryId")) p.categoryId = o.get("categoryId").getAsInt();
                    if (o.has("categoryName")) p.categoryName = str(o, "categoryName");
                    state.promotions.put(p.id, p);
                    break;
                }
                case "mail": {
                    BackendState.Member m = state.findMember(str(o, "loginName"));
                    if (m == null) {
                        send(ex, 404, "{\"message\":\"no such member\"}");
                        return;
                    }
                    BackendState.Thread t = o.has("messageThreadId") ? state.thread(m, str(o, "messageThreadId")) : null;
                    if (t == null) {
                        t = newThread(m, o.has("messageCategory") ? o.get("messageCategory").getAsInt() : 1, str(o, "messageSubject"));
                    }
                    attachments(o, addMail(t, str(o, "messageContent"), false, "Customer Service"));
                    t.readByMember = false;
                    t.closed = o.has("close") && o.get("close").getAsBoolean();
                    send(ex, 200, "{\"messageThreadId\":" + gson.toJson(t.threadId) + "}");
                    return;
                }
                case "announcements": {
                    BackendState.Announcement a = new BackendState.Announcement();
                    a.id = String.valueOf(state.next());
                    a.type = num(o, "type", 1);
                    a.page = num(o, "page", 0);
                    a.message = str(o, "message");
                    a.date = BackendState.now();
                    state.announcements.add(a);
                    break;
                }
                case "paymentoptions": {
                    BackendState.PaymentOption p = state.addPaymentOption(num(o, "paymentOptionId", 0), num(o, "minAmount", 0),
                            num(o, "maxAmount", Integer.MAX_VALUE), !o.has("deposit") || o.get("deposit").getAsBoolean(),
                            !o.has("withdrawal") || o.get("withdrawal").getAsBoolean());
                    p.maintenance = o.has("maintenance") && o.get("maintenance").getAsBoolean();
                    break;
                }
                case "products": {
                    JsonObject product = o.deepCopy();
                    if (!product.has("isMaintenance")) product.addProperty("isMaintenance", false);
                    state.products.put(num(o, "product", 0), product);
                    break;
                }
                case "games": {
                    JsonObject game = o.deepCopy();
                    for (String flag : new String[]{"isFavourite", "isFeatured", "isNew", "isHot", "isMaintenance", "isRecommended", "isJackpot", "isSupportPlayForFun", "isRequiredLogin"}) {
                        if (!game.has(flag)) game.addProperty(flag, false);
                    }
                    for (String n : new String[]{"ranking", "marketRanking"}) if (!game.has(n)) game.addProperty(n, 0);
                    state.games.put(num(o, "productId", 0) + ":" + num(o, "gameId", 0), game);
                    break;
                }
                case "banks":
                    state.banks.put(num(o, "bankId", 0), o.deepCopy());
                    break;
                case "campaigns": {
                    // {"campaignId", "start", "end" (yyyy-MM-ddTHH:mm:ss), "draws": [{"drawId", "start", "end", "totalReward"}]}
                    BackendState.Campaign c = new BackendState.Campaign();
                    c.id = num(o, "campaignId", 0);
                    c.promotionUrl = o.has("promotionUrl") ? str(o, "promotionUrl") : "";
                    c.start = instant(str(o, "start"));
                    c.end = instant(str(o, "end"));
                    for (JsonElement e : o.getAsJsonArray("draws")) {
                        JsonObject j = e.getAsJsonObject();
                        BackendState.Draw d = new BackendState.Draw();
                        d.id = num(j, "drawId", 0);
                        d.start = instant(str(j, "start"));
                        d.preStart = j.has("preStart") ? instant(str(j, "preStart")) : d.start;
                        d.end = instant(str(j, "end"));
                        d.totalReward = num(j, "totalReward", 0);
                        c.draws.add(d);
                    }
                    state.campaigns.add(c);
                    break;
                }
                case "jackpots":
                    state.files.put("jackpots", raw);
                    break;
                case "imstreams":
                    // a live stream of the IM stream host's list: {"EventId","SportId","EventDate","StreamVideoList":[...]}
                    im.addStream(raw);
                    break;
                case "herobanners":
                    // {"bannerlist": [the app's HeroBanner entries]}
                    state.files.put("herobanners", raw);
                    break;
                case "bets": {
                    // {"loginName", "productCategoryId", "productId", "stake"}: a bet the member placed, paid from the balance
                    state.bet(state.findMember(str(o, "loginName")), "B" + state.next(), num(o, "productCategoryId", 0), num(o, "productId", 0), dbl(o, "stake"));
                    break;
                }
                default:
                    send(ex, 404, "{\"message\":\"no such operator call\"}");
                    return;
            }
            send(ex, 200, "{}");
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static long instant(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a time: " + time);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (json.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double dbl(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static int num(JsonObject o, String name, int otherwise) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? otherwise : e.getAsInt();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---------------------------------------------------------------- sessions

    /** Registers an endpoint that needs the member's session token (body.ssoToken). */
    private void secured(String name, Handler handler) {
        handlers.put(name.toLowerCase(Locale.ROOT), (body, call) -> {
            String token = str(body, "ssoToken");
            BackendState.Session s = empty(token) ? null : state.sessions.get(token);
            if (s == null) return error(TOKEN_INVALID, "Sso token is invalid");
            if (s.kickedOut) return error(TOKEN_KICKED_OUT, "Sso token was kicked out");
            if (System.currentTimeMillis() > s.expiresAt) return error(TOKEN_EXPIRED, "Sso token has expired");
            s.expiresAt = System.currentTimeMillis() + state.tokenLifetimeMillis;
            s.lastActive = BackendState.now();
            call.session = s;
            return handler.handle(body, call);
        });
    }

    private void open(String name, Handler handler) {
        handlers.put(name.toLowerCase(Locale.ROOT), handler);
    }

    /**
     * Registers an endpoint a guest may call too: the call's session is the member's when the body has a valid token,
     * null with no token; a token that is no longer valid is refused.
     */
    private void guestToo(String name, Handler handler) {
        open(name, (body, call) -> {
            Reply refused = staleToken(str(body, "ssoToken"));
            if (refused != null) return refused;
            call.session = session(str(body, "ssoToken"));
            return handler.handle(body, call);
        });
    }

    /** Registers an endpoint that a guest may call for a forgotten password (actionType 1) and otherwise needs the session. */
    private void guestOr(String name, Handler handler) {
        secured(name, handler);
        Handler member = handlers.get(name.toLowerCase(Locale.ROOT));
        open(name, (body, call) -> num(body, "actionType", 0) == FORGOT_PASSWORD && empty(str(body, "ssoToken"))
                ? handler.handle(body, call) : member.handle(body, call));
    }

    // ---------------------------------------------------------------- member

    private void registerMember() {
        open("Member/login", (body, call) -> {
            BackendState.Member m = state.findMember(str(body, "userIdentifier"));
            if (m == null) return error(WRONG_CREDENTIALS, "Invalid login name or password", loginBody(null, 0, BackendState.MAX_LOGIN_ATTEMPTS, null));
            if (m.suspended) return error(SUSPENDED, "Member is suspended");
            if (m.failedLogins >= BackendState.MAX_LOGIN_ATTEMPTS) {
                return error(LOGIN_ATTEMPT_OVER, "Login attempts exceeded", loginBody(null, m.failedLogins, 0, m));
            }
            if (!m.password.equals(str(body, "password"))) {
                m.failedLogins++;
                int remaining = BackendState.MAX_LOGIN_ATTEMPTS - m.failedLogins;
                return error(remaining > 0 ? WRONG_CREDENTIALS : LOGIN_ATTEMPT_OVER, "Invalid login name or password", loginBody(null, m.failedLogins, remaining, m));
            }
            m.failedLogins = 0;
            m.loginTime = BackendState.now();
            BackendState.Session s = state.openSession(m, call.userAgent);
            Map<String, Object> reply = loginBody(s.token, 0, BackendState.MAX_LOGIN_ATTEMPTS, m);
            reply.put("timeZone", body.has("timeZone") ? str(body, "timeZone") : "+00:00");
            return ok(reply);
        });
        // a forgotten password: the token of the code verified for the member's e-mail or phone sets the new one
        open("Member/forgetpassword", (body, call) -> {
            String target = state.resetTokens.remove(String.valueOf(str(body, "token")));
            BackendState.Member m = state.findMember(target);
            if (m == null) return error(TOKEN_INVALID, "Reset token is invalid");
            String password = str(body, "newPassword");
            if (password == null || password.length() < 6) return error(INVALID_NEW_PASSWORD, "Invalid new password");
            m.password = password;
            m.failedLogins = 0;
            return ok(Map.of("result", true));
        });
        open("Member/registermember", (body, call) -> {
            String name = str(body, "loginName");
            if (empty(name) || !name.matches("[A-Za-z0-9_]{4,20}") || state.findMember(name) != null) return error(INVALID_LOGIN_NAME, "Invalid login name");
            String password = str(body, "password");
            if (password == null || password.length() < 6) return error(INVALID_PASSWORD, "Invalid password");
            BackendState.Member m = state.addMember(name, password, 0, str(body, "currencyCode"));
            m.referrer = state.byReferralCode(str(body, "referralCode"));
            return ok(Map.of("result", true));
        });
        secured("Member/logout", (body, call) -> {
            state.sessions.remove(call.session.token);
            return ok(null);
        });
        secured("Member/registermemberdevice", (body, call) -> {
            String firebaseToken = str(body, "firebaseToken");
            if (empty(firebaseToken)) return error(UNEXPECTED_PARAM, "firebaseToken is missing");
            call.session.member.firebaseToken = firebaseToken;
            return ok(Map.of("result", true));
        });
        secured("Profile/getmemberprofile", (body, call) -> ok(profile(call.session.member)));
        // the VIP screen: every member is at the first of the operator's levels (the stand-in counts no stakes)
        secured("Profile/getvipprofile", (body, call) -> {
            BackendState.Member m = call.session.member;
            JsonArray levels = new JsonArray();
            String[] names = {"Normal", "Silver", "Gold"};
            double[] stakes = {0, 10000, 50000};
            for (int i = 0; i < names.length; i++) {
                JsonObject l = new JsonObject();
                l.addProperty("vipLevel", i);
                l.addProperty("vipLevelName", names[i]);
                l.addProperty("vipIconURL", "");
                l.addProperty("requiredStakeAmount", stakes[i]);
                l.addProperty("currencyCode", m.currencyCode);
                levels.add(l);
            }
            Map<String, Object> vip = new HashMap<>();
            vip.put("memberCode", BackendState.referralCode(m));
            vip.put("memberVIPLevel", 0);
            vip.put("accumulatedStakeAmount", 0);
            vip.put("currencyCode", m.currencyCode);
            return ok(Map.of("memberVIP", vip, "vipList", levels));
        });
        secured("Profile/balance", (body, call) -> ok(Map.of("balance", call.session.member.balance, "result", true)));
        secured("Profile/withdrawalbalanceinfo", (body, call) -> {
            BackendState.Member m = call.session.member;
            Map<String, Object> r = new HashMap<>();
            r.put("currencyCode", m.currencyCode);
            r.put("balanceAmount", m.balance);
            r.put("withdrawalAmount", m.balance);
            r.put("churnAmount", 0.0);
            return ok(r);
        });
        secured("Profile/updatelanguage", (body, call) -> {
            String language = str(body, "preferredLanguage");
            if (empty(language)) return error(UNEXPECTED_PARAM, "preferredLanguage is missing");
            call.session.member.preferredLanguage = language;
            return updated(Map.of("result", true));
        });
        secured("Profile/updatememberpassword", (body, call) -> {
            BackendState.Member m = call.session.member;
            if (!m.password.equals(str(body, "oldPassword"))) return error(PASSWORD_NOT_MATCH, "Old password does not match");
            String password = str(body, "newPassword");
            if (password == null || password.length() < 6 || password.equals(m.password)) return error(INVALID_NEW_PASSWORD, "Invalid new password");
            m.password = password;
            return updated(Map.of("result", true));
        });
        secured("Profile/updatememberemail", (body, call) -> {
            String email = str(body, "newEmail");
            if (empty(email) || !email.contains("@")) return error("MEM00004", "Invalid email");
            call.session.member.email = email;
            return updated(Map.of("result", true));
        });
        secured("Profile/updatememberphone", (body, call) -> {
            String phone = str(body, "newContactNumber");
            if (empty(phone) || !phone.matches("\\+?[0-9]{6,15}")) return error("MEM00003", "Invalid contact number");
            call.session.member.phoneNumber = phone;
            // the token of the code verified for it (Common/verifyotp) marks the new number verified and stays for the withdrawal of the same journey
            if (state.otpTokens.get(String.valueOf(str(body, "token"))) == call.session.member) call.session.member.verified.add("SMS");
            return updated(Map.of("result", true));
        });
        secured("Profile/updateprofile", (body, call) -> {
            BackendState.Member m = call.session.member;
            String name = str(body, "fullname");
            if (empty(name)) return error(UNEXPECTED_PARAM, "fullname is required");
            m.fullName = name;
            if (body.has("salutation")) m.salutation = String.valueOf(str(body, "salutation"));
            if (body.has("dateOfBirth")) m.dateOfBirth = str(body, "dateOfBirth");
            return updated(Map.of("result", true));
        });
        // a new phone number is accepted for a code only with the member's password
        secured("Profile/validatememberphone", (body, call) -> {
            BackendState.Member m = call.session.member;
            if (!m.password.equals(str(body, "loginPassword"))) return error(PASSWORD_NOT_MATCH, "Password does not match");
            String phone = str(body, "newContactNumber");
            if (empty(phone) || !phone.matches("\\+?[0-9]{6,15}")) return error("MEM00003", "Invalid contact number");
            return ok(Map.of("validationToken", java.util.UUID.randomUUID().toString()));
        });
        // the sign-up page's code: sent to the given phone or e-mail, read back by Common/verifyotp
        open("APP/sendregisterotp", (body, call) -> {
            String target = str(body, "otpmethodvalue");
            if (empty(target)) return error(UNEXPECTED_PARAM, "otpmethodvalue is required");
            state.otps.put(target, String.format(Locale.ROOT, "%06d", (int) (Math.random() * 1_000_000)));
            return ok(Map.of("message", "", "result", true));
        });
        secured("APP/updatememberverifyotp", (body, call) -> {
            String method = str(body, "otpmethod");
            if (empty(method)) return error(UNEXPECTED_PARAM, "otpmethod is required");
            call.session.member.verified.add(method.toUpperCase(Locale.ROOT));
            return ok(Boolean.TRUE);
        });
        secured("Profile/leaveamessage", (body, call) -> {
            String message = str(body, "message");
            if (empty(message)) return error(UNEXPECTED_PARAM, "message is required");
            BackendState.Member m = call.session.member;
            addMail(newThread(m, 1, "Message"), message, true, m.loginName);
            return ok(Map.of("result", true));
        });
        secured("RAF/getreferrersummary", (body, call) -> {
            BackendState.Member m = call.session.member;
            int success = 0, pending = 0;
            for (BackendState.Member referee : state.members.values()) {
                if (referee.referrer != m) continue;
                if (state.hasDeposited(referee)) success++; else pending++;
            }
            String code = BackendState.referralCode(m);
            Map<String, Object> referees = new HashMap<>();
            referees.put("totalSuccess", success);
            referees.put("totalPending", pending);
            referees.put("totalInvalid", 0);
            Map<String, Object> rewards = new HashMap<>();
            rewards.put("totalEarnAmount", 0.0);
            rewards.put("lastCommissionDate", "");
            rewards.put("lastCommissionAmt", 0.0);
            rewards.put("currentMonthEarnAmount", 0.0);
            rewards.put("yesterdayCommissionEarnAmount", 0.0);
            Map<String, Object> r = new HashMap<>();
            r.put("referralCode", code);
            r.put("promotionId", "");
            r.put("promotionName", "");
            r.put("shareLink", REFERRAL_DOMAIN + "register?referralCode=" + code);
            // the register page of the referral, which the app joins to the CDN config's referAFriendDomainUrl
            r.put("promotionURL", "register?referralCode=" + code);
            r.put("promotionTnC", "");
            r.put("bonusReward", 0);
            r.put("currencyCode", m.currencyCode);
            r.put("rewardSummary", rewards);
            r.put("refereeSummary", referees);
            r.put("result", true);
            return ok(r);
        });
        secured("RAF/getreferrerhistory", (body, call) -> {
            BackendState.Member m = call.session.member;
            JsonArray list = new JsonArray();
            int success = 0, pending = 0;
            for (BackendState.Member referee : state.members.values()) {
                if (referee.referrer != m) continue;
                boolean deposited = state.hasDeposited(referee);
                if (deposited) success++; else pending++;
                JsonObject o = new JsonObject();
                o.addProperty("memberName", referee.loginName);
                o.addProperty("currencyCode", referee.currencyCode);
                o.addProperty("registerDate", referee.registered);
                o.addProperty("eligibleDepositStatus", deposited ? 1 : 0);
                o.addProperty("eligibleStakeStatus", 0);
                o.addProperty("eligibleClaimStatus", 0);
                o.addProperty("stakeRequired", 0.0);
                o.addProperty("stakeCalculated", 0.0);
                o.addProperty("bonusClaimed", 0.0);
                o.addProperty("remainingDays", 30);
                list.add(o);
            }
            Map<String, Object> r = new HashMap<>();
            r.put("refereeHistory", list);
            r.put("countPendingStatus", pending);
            r.put("countSuccessStatus", success);
            r.put("countInvalidStatus", 0);
            r.put("countAllStatus", list.size());
            r.put("result", true);
            return ok(r);
        });
        secured("Profile/getactivesessions", (body, call) -> {
            JsonArray list = new JsonArray();
            for (BackendState.Session s : state.sessions.values()) {
                if (s.member != call.session.member || s.kickedOut || System.currentTimeMillis() > s.expiresAt) continue;
                JsonObject o = new JsonObject();
                o.addProperty("sessionId", s.id);
                o.addProperty("deviceName", s.device);
                o.addProperty("isCurrentSession", s == call.session);
                o.addProperty("lastActiveDatetime", s.lastActive);
                o.addProperty("result", true);
                list.add(o);
            }
            return ok(list);
        });
        secured("Profile/kickoutsession", (body, call) -> {
            int id = num(body, "sessionId", -1);
            for (BackendState.Session s : state.sessions.values()) {
                if (s.id == id && s.member == call.session.member) {
                    s.kickedOut = true;
                    return ok(Map.of("result", true));
                }
            }
            return error(NOT_FOUND, "No such session");
        });
    }

    private static Map<String, Object> loginBody(String token, int failed, int remaining, BackendState.Member m) {
        Map<String, Object> r = new HashMap<>();
        r.put("ssoToken", token);
        r.put("forceUpdateToken", null);
        r.put("loginAttemptFailCount", failed);
        r.put("remainingLoginAttempt", remaining);
        r.put("preferredLanguage", m == null ? "" : m.preferredLanguage);
        r.put("timeZone", "+00:00");
        r.put("loginName", m == null ? "" : m.loginName);
        r.put("memberStatus", m == null ? 0 : 1);
        r.put("currencyCode", m == null ? "" : m.currencyCode);
        r.put("lastLoginTime", m == null ? "" : m.loginTime);
        r.put("result", token != null);
        return r;
    }

    private static Map<String, Object> profile(BackendState.Member m) {
        Map<String, Object> vip = new HashMap<>();
        vip.put("accumulatedEligibleStake", 0.0);
        vip.put("iconName", "");
        vip.put("remainStakeForNextLevel", 0.0);
        vip.put("requiredNextLevelAmount", 0.0);
        vip.put("vipLevel", 0);
        vip.put("vipLevelName", "Normal");
        Map<String, Object> r = new HashMap<>();
        r.put("memberName", m.loginName);
        r.put("bankcardCount", m.cards.size());
        r.put("currencyCode", m.currencyCode);
        r.put("dateOfBirth", m.dateOfBirth);
        r.put("email", m.email);
        r.put("preferredLanguage", m.preferredLanguage);
        r.put("fullName", m.fullName);
        r.put("loginTime", m.loginTime);
        r.put("memberLevel", 0);
        r.put("memberStatus", 1);
        r.put("phoneNumber", m.phoneNumber);
        r.put("emailVerified", !m.email.isEmpty() && m.verified.contains("EMAIL"));
        r.put("phoneNumberVerified", !m.phoneNumber.isEmpty() && m.verified.contains("SMS"));
        r.put("profileVerified", m.fullName != null);
        r.put("bankcardVerified", !m.cards.isEmpty());
        r.put("salutation", m.salutation);
        r.put("vipLevelDetail", vip);
        r.put("result", true);
        r.put("accountBalance", m.balance);
        return r;
    }

    // ---------------------------------------------------------------- banking

    private void registerBanking() {
        secured("Banking/bankinginfo", (body, call) -> {
            BackendState.Member m = call.session.member;
            JsonArray active = new JsonArray();
            JsonArray inactive = new JsonArray();
            for (BackendState.BankCard c : m.cards) (c.status == 1 ? active : inactive).add(gson.toJsonTree(card(c)));
            Map<String, Object> r = new HashMap<>();
            r.put("activeBankAccountList", active);
            r.put("currency", m.currencyCode);
            r.put("inactiveBankAccountList", inactive);
            r.put("isAbleToAddBank", m.cards.size() < 5);
            r.put("result", true);
            r.put("totalBankCard", m.cards.size());
            return ok(r);
        });
        secured("Banking/addbankcard", (body, call) -> {
            BackendState.Member m = call.session.member;
            String number = str(body, "bankAccountNumber");
            if (empty(number) || !number.matches("[0-9]{6,20}")) return error(BANK_ACCOUNT_FORMAT, "Invalid bank account number");
            for (BackendState.BankCard c : m.cards) if (c.number.equals(number)) return error(BANK_ACCOUNT_EXISTS, "Bank account exists");
            if (m.cards.size() >= 5) return error("BNK00005", "Bank account count limit");
            if (!state.banks.isEmpty() && !state.banks.containsKey(num(body, "bankId", -1))) return error(NOT_FOUND, "No such bank");
            BackendState.BankCard c = new BackendState.BankCard();
            c.id = state.next();
            c.bankId = num(body, "bankId", 0);
            c.number = number;
            // the member's first card is theirs; a further one is new until a withdrawal to it passed the OTP
            c.otpVerified = m.cards.isEmpty();
            c.defaultDeposit = m.cards.isEmpty() || body.has("isDefaultDeposit") && body.get("isDefaultDeposit").getAsBoolean();
            c.defaultWithdrawal = m.cards.isEmpty() || body.has("isDefaultWithdrawal") && body.get("isDefaultWithdrawal").getAsBoolean();
            m.cards.add(c);
            return ok(Map.of("bankAccountId", c.id, "result", true));
        });
        secured("Banking/supportedbanks", (body, call) -> {
            String currency = empty(str(body, "currency")) ? call.session.member.currencyCode : str(body, "currency");
            JsonArray list = new JsonArray();
            for (JsonObject b : state.banks.values()) {
                if (b.has("currency") && !currency.equalsIgnoreCase(str(b, "currency"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("isMaintenance", b.has("isMaintenance") && b.get("isMaintenance").getAsBoolean());
                o.add("maintenanceEndDate", JsonNull.INSTANCE);
                o.addProperty("bankId", num(b, "bankId", 0));
                o.addProperty("bankName", str(b, "bankName"));
                o.addProperty("description", "");
                o.addProperty("bankCode", b.has("bankCode") ? str(b, "bankCode") : "");
                o.addProperty("iconPath", "");
                list.add(o);
            }
            return ok(Map.of("bankList", list, "result", true));
        });
        // a card can be switched off only while another active one is left
        secured("Banking/updatebankcardstatus", (body, call) -> {
            BackendState.Member m = call.session.member;
            BackendState.BankCard card = card(m, num(body, "bankAccountID", -1));
            if (card == null) return error(NOT_FOUND, "No such bank account");
            int status = num(body, "status", 1) == 1 ? 1 : 0;
            if (status == 0 && card.status == 1) {
                int active = 0;
                for (BackendState.BankCard c : m.cards) if (c.status == 1) active++;
                if (active <= 1) return error("BNK00001", "At least one active bank account is needed");
            }
            card.status = status;
            if (status == 0) {
                card.defaultDeposit = false;
                card.defaultWithdrawal = false;
            }
            return updated(Map.of("result", true));
        });
        secured("Banking/updatebankcarddefaultdeposit", (body, call) -> setDefault(call.session.member, body, true));
        secured("Banking/updatebankcarddefaultwithdrawal", (body, call) -> setDefault(call.session.member, body, false));
        secured("Deposit/submit", (body, call) -> {
            BackendState.Member m = call.session.member;
            double amount = dbl(body, "amount");
            Reply refused = refusedByOption(num(body, "paymentOptionId", -1), amount, true);
            if (refused != null) return refused;
            BackendState.Order o = order(m, true, amount, "Payment option " + num(body, "paymentOptionId", 0));
            // the payment gateway confirms at once here
            o.status = 1;
            m.balance += amount;
            Map<String, Object> r = new HashMap<>();
            r.put("urlAction", 0);
            // the cashier page the app's web screen loads: the stand-in's own page of the paid order
            r.put("cashierPageUrl", url() + "cashier/" + o.number);
            state.files.put("/cashier/" + o.number, "<html><body><h1>" + o.number + "</h1><p>" + amount + " " + m.currencyCode + " paid</p></body></html>");
            r.put("message", "");
            r.put("balance", m.balance);
            r.put("transactionContent", content(o, m));
            r.put("csCountDown", 0);
            r.put("result", true);
            return ok(r);
        });
        // a deposit's transfer receipts, kept with the order
        secured("Deposit/uploadreceipt", (body, call) -> {
            for (BackendState.Order o : call.session.member.orders) {
                if (!o.deposit || !o.number.equals(str(body, "transactionNumber"))) continue;
                for (JsonElement r : body.getAsJsonArray("receipts")) o.receipts.add(str(r.getAsJsonObject(), "base64Content"));
                return ok(Map.of("result", true));
            }
            return error(NOT_FOUND, "No such transaction");
        });
        secured("Withdrawal/submit", (body, call) -> {
            BackendState.Member m = call.session.member;
            double amount = dbl(body, "amount");
            Reply refused = refusedByOption(num(body, "paymentOptionId", -1), amount, false);
            if (refused != null) return refused;
            if (state.pendingWithdrawal(m) != null) return error(WITHDRAWAL_IN_PROCESSING, "A withdrawal is in processing");
            boolean card = false;
            for (BackendState.BankCard c : m.cards) card |= c.id == num(body, "bankAccountId", -1) && c.status == 1;
            if (!card) return error(NOT_FOUND, "No such bank account");
            if (amount > m.balance) return error(INSUFFICIENT_BALANCE, "Insufficient balance");
            // a new card takes the token of the member's verified code
            BackendState.BankCard target = card(m, num(body, "bankAccountId", -1));
            if (!target.otpVerified && state.otpTokens.remove(String.valueOf(str(body, "token"))) != m) return error(SECURITY_CODE_INVALID, "OTP verification required");
            target.otpVerified = true;
            BackendState.Order o = order(m, false, amount, "Bank transfer");
            m.balance -= amount;
            Map<String, Object> r = new HashMap<>();
            r.put("message", "");
            r.put("balance", m.balance);
            r.put("transactionContent", content(o, m));
            r.put("remainingChurn", 0.0);
            r.put("withdrawableAmount", m.balance);
            r.put("result", true);
            return ok(r);
        });
        // the chosen option's form: its amount range, the member's active accounts and whether one more may be added
        secured("Deposit/paymentoptiondetails", (body, call) -> optionDetails(call.session.member, num(body, "paymentOptionId", -1), true));
        secured("Withdrawal/paymentoptiondetails", (body, call) -> optionDetails(call.session.member, num(body, "paymentOptionId", -1), false));
        // the withdrawal form's check before the order: the same rules as Withdrawal/submit, nothing is made
        secured("Withdrawal/verifysubmit", (body, call) -> {
            BackendState.Member m = call.session.member;
            double amount = dbl(body, "amount");
            Reply refused = refusedByOption(num(body, "paymentOptionId", -1), amount, false);
            if (refused != null) return refused;
            if (state.pendingWithdrawal(m) != null) return error(WITHDRAWAL_IN_PROCESSING, "A withdrawal is in processing");
            BackendState.BankCard card = card(m, num(body, "bankAccountId", -1));
            if (card == null || card.status != 1) return error(NOT_FOUND, "No such bank account");
            if (amount > m.balance) return error(INSUFFICIENT_BALANCE, "Insufficient balance");
            if (!card.otpVerified) return error(SECURITY_CODE_INVALID, "OTP verification required");
            Map<String, Object> r = new HashMap<>();
            r.put("withdrawableAmount", m.balance);
            r.put("remainingChurn", 0.0);
            r.put("result", true);
            return ok(r);
        });
        secured("Deposit/depositinfo", (body, call) -> ok(cashierInfo(call.session.member, true)));
        secured("Withdrawal/withdrawalinfo", (body, call) -> ok(cashierInfo(call.session.member, false)));
        secured("Withdrawal/canceltransaction", (body, call) -> {
            BackendState.Member m = call.session.member;
            String number = str(body, "transactionNumber");
            for (BackendState.Order o : m.orders) {
                if (!o.deposit && o.number.equals(number)) {
                    if (o.status != 0) return error(INVALID_WITHDRAWAL_STATUS, "The withdrawal can no longer be cancelled");
                    o.status = 3;
                    m.balance += o.amount;
                    return ok(Map.of("withdrawalStatus", o.status, "result", true));
                }
            }
            return error(NOT_FOUND, "No such transaction");
        });
        secured("Withdrawal/getpendingtransaction", (body, call) -> {
            BackendState.Order o = state.pendingWithdrawal(call.session.member);
            Map<String, Object> r = new HashMap<>();
            r.put("transactionContent", o == null ? null : content(o, call.session.member));
            return ok(r);
        });
    }

    private Reply refusedByOption(int id, double amount, boolean deposit) {
        BackendState.PaymentOption option = state.paymentOptions.get(id);
        if (option == null || (deposit ? !option.deposit : !option.withdrawal)) return error(PAYMENT_OPTION_NOT_AVAILABLE, "Payment option not available");
        if (option.maintenance) return error(PAYMENT_OPTION_IN_MAINTENANCE, "Payment option in maintenance");
        if (amount <= 0 || amount < option.minAmount || amount > option.maxAmount) return error(INVALID_AMOUNT, "Invalid transaction amount");
        return null;
    }

    private Reply optionDetails(BackendState.Member m, int id, boolean deposit) {
        BackendState.PaymentOption o = state.paymentOptions.get(id);
        if (o == null || (deposit ? !o.deposit : !o.withdrawal)) return error(PAYMENT_OPTION_NOT_AVAILABLE, "Payment option not available");
        if (o.maintenance) return error(PAYMENT_OPTION_IN_MAINTENANCE, "Payment option in maintenance");
        JsonArray accounts = new JsonArray();
        for (BackendState.BankCard c : m.cards) if (c.status == 1) accounts.add(gson.toJsonTree(card(c)));
        Map<String, Object> r = new HashMap<>();
        r.put("paymentOptionId", o.id);
        r.put("paymentOptionName", "Payment option " + o.id);
        r.put("currency", m.currencyCode);
        r.put("isAbleToAddBank", m.cards.size() < 5);
        r.put("bankAccountRequireType", deposit ? 0 : 1);
        r.put("bankAccountList", accounts);
        r.put("fixedAmount", new JsonArray());
        r.put("rangeAmount", Map.of("minAmount", (double) o.minAmount, "maxAmount", (double) o.maxAmount));
        r.put("result", true);
        if (!deposit) {
            r.put("balance", m.balance);
            r.put("withdrawableAmount", m.balance);
            r.put("remainingChurn", 0.0);
        }
        return ok(r);
    }

    private Map<String, Object> cashierInfo(BackendState.Member m, boolean deposit) {
        JsonArray options = new JsonArray();
        int sequence = 0;
        for (BackendState.PaymentOption o : state.paymentOptions.values()) {
            if (deposit ? !o.deposit : !o.withdrawal) continue;
            JsonObject j = new JsonObject();
            j.addProperty("paymentOptionId", o.id);
            j.addProperty("isRecommended", sequence == 0);
            j.addProperty("iconPath", "");
            j.addProperty("tagMessage", "");
            j.addProperty("sequence", ++sequence);
            j.addProperty("disableReason", o.maintenance ? 1 : 0);
            j.addProperty("isMaintenance", o.maintenance);
            j.add("maintenanceEndDate", JsonNull.INSTANCE);
            j.addProperty("bankAccountRequireType", deposit ? 0 : 1);
            j.addProperty("announcement", "");
            j.addProperty("minAmount", o.minAmount);
            j.addProperty("termsAndConditions", "");
            options.add(j);
        }
        Map<String, Object> r = new HashMap<>();
        r.put("currency", m.currencyCode);
        r.put("profileCompleted", !m.email.isEmpty() || !m.phoneNumber.isEmpty());
        if (deposit) {
            JsonArray notes = new JsonArray();
            for (BackendState.Announcement a : state.announcements) {
                if (a.page != 3) continue;
                JsonObject n = new JsonObject();
                n.addProperty("sequence", notes.size() + 1);
                n.addProperty("announcementTitle", "");
                n.addProperty("announcementMessage", a.message);
                notes.add(n);
            }
            r.put("announcementList", notes);
        }
        r.put("paymentOptionList", options);
        r.put("result", true);
        return r;
    }

    private static BackendState.BankCard card(BackendState.Member m, int id) {
        for (BackendState.BankCard c : m.cards) if (c.id == id) return c;
        return null;
    }

    /** One default card per direction: making a card the default takes it off the others. */
    private Reply setDefault(BackendState.Member m, JsonObject body, boolean deposit) {
        BackendState.BankCard card = card(m, num(body, "bankAccountID", -1));
        if (card == null) return error(NOT_FOUND, "No such bank account");
        if (card.status != 1) return error("BNK00001", "The bank account is not active");
        boolean on = body.has(deposit ? "isDefaultDeposit" : "isDefaultWithdrawal") && body.get(deposit ? "isDefaultDeposit" : "isDefaultWithdrawal").getAsBoolean();
        for (BackendState.BankCard c : m.cards) {
            if (on && c != card) {
                if (deposit) c.defaultDeposit = false; else c.defaultWithdrawal = false;
            }
        }
        if (deposit) card.defaultDeposit = on; else card.defaultWithdrawal = on;
        return updated(Map.of("result", true));
    }

    private Map<String, Object> card(BackendState.BankCard c) {
        Map<String, Object> r = new HashMap<>();
        r.put("isSelected", false);
        r.put("isVerified", true);
        r.put("isOtpVerified", c.otpVerified);
        r.put("bankAccountId", c.id);
        r.put("bankAccountNumber", c.number);
        r.put("bankIconPath", "");
        r.put("bankName", "Bank " + c.bankId);
        r.put("isDefaultDeposit", c.defaultDeposit);
        r.put("isDefaultWithdrawal", c.defaultWithdrawal);
        r.put("status", c.status);
        return r;
    }

    private BackendState.Order order(BackendState.Member m, boolean deposit, double amount, String method) {
        BackendState.Order o = new BackendState.Order();
        o.number = (deposit ? "D" : "W") + state.next();
        o.deposit = deposit;
        o.amount = amount;
        o.created = BackendState.now();
        o.createdMillis = System.currentTimeMillis();
        o.method = method;
        m.orders.add(o);
        return o;
    }

    private static Map<String, Object> content(BackendState.Order o, BackendState.Member m) {
        Map<String, Object> r = new HashMap<>();
        r.put("transactionNumber", o.number);
        r.put("amount", o.amount);
        r.put("currency", m.currencyCode);
        r.put("processTime", o.created);
        r.put("createdDate", o.created);
        r.put("iconPath", "");
        r.put("cancelCountDown", 0);
        r.put("isAbleToCancel", !o.deposit && o.status == 0);
        return r;
    }

    /** Bets by product category as the bet statement summary gives them: stakes and win/loss per product. */
    private static List<JsonObject> categories(List<BackendState.Bet> bets) {
        Map<Integer, JsonObject> categories = new java.util.TreeMap<>();
        for (BackendState.Bet b : bets) {
            JsonObject c = categories.computeIfAbsent(b.productCategoryId, id -> {
                JsonObject o = new JsonObject();
                o.addProperty("productCategoryID", id);
                o.addProperty("totalWinlossAmount", 0.0);
                o.addProperty("totalStake", 0.0);
                o.add("product", new JsonArray());
                return o;
            });
            c.addProperty("totalStake", c.get("totalStake").getAsDouble() + b.stake);
            c.addProperty("totalStakeAmount", c.get("totalStake").getAsDouble());
            c.addProperty("totalWinlossAmount", c.get("totalWinlossAmount").getAsDouble() + b.winLoss);
            JsonObject p = new JsonObject();
            p.addProperty("productID", b.productId);
            p.addProperty("winlossAmount", b.winLoss);
            p.addProperty("stakeAmount", b.stake);
            c.getAsJsonArray("product").add(p);
        }
        return new ArrayList<>(categories.values());
    }

    /** The member's bets of the products asked for: status 0 unsettled, a settled one 2 won, 3 lost, 4 drawn. */
    private static Reply betStatement(JsonObject body, BackendState.Member m, List<BackendState.Bet> bets) {
        java.util.Set<Integer> products = new java.util.HashSet<>();
        for (JsonElement e : body.getAsJsonArray("productFilter")) if (!e.isJsonNull()) products.add(e.getAsInt());
        JsonArray detail = new JsonArray();
        double stake = 0, winLoss = 0;
        for (BackendState.Bet b : bets) {
            if (!products.contains(b.productId)) continue;
            JsonObject d = new JsonObject();
            d.addProperty("productID", b.productId);
            d.addProperty("transactionDate", b.created);
            d.addProperty("status", bets == m.bets ? 0 : b.winLoss > 0 ? 2 : b.winLoss < 0 ? 3 : 4);
            d.addProperty("wagerType", 1);
            d.addProperty("betId", b.id);
            d.addProperty("stake", b.stake);
            d.addProperty("winloss", b.winLoss);
            d.addProperty("wagerCount", 1);
            d.add("transactionDetail", new JsonArray());
            d.addProperty("isCashOut", b.soldFor != null);
            d.addProperty("totalCashOut", b.soldFor);
            for (Map.Entry<String, JsonElement> e : b.statement.entrySet()) d.add(e.getKey(), e.getValue());
            detail.add(d);
            stake += b.stake;
            winLoss += b.winLoss;
        }
        Map<String, Object> summary = new HashMap<>();
        summary.put("totalWagerCount", detail.size());
        summary.put("totalStake", stake);
        summary.put("totalWinloss", winLoss);
        summary.put("currencyCode", m.currencyCode);
        summary.put("productSummary", new JsonArray());
        return ok(Map.of("summary", summary, "detail", detail, "result", true));
    }

    // ---------------------------------------------------------------- statements

    private void registerStatements() {
        secured("Statement/getaccountstatementsummary", (body, call) -> {
            BackendState.Member m = call.session.member;
            long[] range = range(body);
            int dPending = 0, dSuccess = 0, wPending = 0, wSuccess = 0;
            double dPendingAmount = 0, dSuccessAmount = 0, wPendingAmount = 0, wSuccessAmount = 0;
            String pendingNumber = "";
            for (BackendState.Order o : m.orders) {
                if (o.createdMillis < range[0] || o.createdMillis > range[1]) continue;
                if (o.deposit && o.status == 0) { dPending++; dPendingAmount += o.amount; }
                if (o.deposit && o.status == 1) { dSuccess++; dSuccessAmount += o.amount; }
                if (!o.deposit && o.status == 0) { wPending++; wPendingAmount += o.amount; pendingNumber = o.number; }
                if (!o.deposit && o.status == 1) { wSuccess++; wSuccessAmount += o.amount; }
            }
            int claims = 0;
            double claimed = 0;
            for (BackendState.Claim c : m.claims) {
                if (c.createdMillis < range[0] || c.createdMillis > range[1]) continue;
                claims++;
                claimed += c.promotion.bonus;
            }
            Map<String, Object> r = new HashMap<>();
            r.put("deposit", Map.of("pendingCount", dPending, "pendingAmount", dPendingAmount, "successCount", dSuccess, "successAmount", dSuccessAmount));
            r.put("withdrawal", Map.of("pendingCount", wPending, "pendingAmount", wPendingAmount, "isAbleToCancel", wPending > 0,
                    "successCount", wSuccess, "successAmount", wSuccessAmount, "transactionNumber", pendingNumber));
            r.put("promotion", Map.of("successCount", claims, "successAmount", claimed, "pendingCount", 0, "pendingAmount", 0.0));
            r.put("adjustment", Map.of("successCount", 0, "successAmount", 0.0, "pendingCount", 0, "pendingAmount", 0.0));
            r.put("result", true);
            return ok(r);
        });
        // the settled summary is computed over the settled bets, the unsettled one over the others; no adjustments
        secured("Statement/getbetstatementsummary", (body, call) -> {
            BackendState.Member m = call.session.member;
            Map<String, Object> r = new HashMap<>();
            r.put("unsettleWagerCount", m.bets.size());
            r.put("currencyCode", m.currencyCode);
            r.put("productCategory", categories(m.settled));
            r.put("unsettledProductCategory", categories(m.bets));
            r.put("result", true);
            return ok(r);
        });
        // a product's unsettled or settled bets (productFilter: the product ids asked for)
        secured("Statement/sportbookunsettledbet", (body, call) -> betStatement(body, call.session.member, call.session.member.bets));
        secured("Statement/sportbooksettledbet", (body, call) -> betStatement(body, call.session.member, call.session.member.settled));
        secured("Statement/getadjustmentstatement", (body, call) -> {
            Map<String, Object> r = new HashMap<>();
            r.put("totalTransaction", 0);
            r.put("pendingCount", 0);
            r.put("successCount", 0);
            r.put("successAmount", 0.0);
            r.put("currencyCode", call.session.member.currencyCode);
            r.put("transactionList", new JsonArray());
            r.put("result", true);
            return ok(r);
        });
        secured("Statement/getstatementavailabledate", (body, call) -> {
            BackendState.Member m = call.session.member;
            long to = time(str(body, "dateTo"), true);
            java.util.TreeSet<String> days = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
            for (BackendState.Order o : m.orders) if (o.createdMillis <= to) days.add(o.created.substring(0, 10));
            for (BackendState.Claim c : m.claims) if (c.createdMillis <= to) days.add(c.created.substring(0, 10));
            return ok(Map.of("transactionDate", new java.util.ArrayList<>(days), "result", true));
        });
        secured("Statement/getdepositstatement", (body, call) -> ok(bankingStatement(body, call.session.member, true)));
        secured("Statement/getwithdrawalstatement", (body, call) -> ok(bankingStatement(body, call.session.member, false)));
        secured("Statement/getpromotionstatement", (body, call) -> {
            BackendState.Member m = call.session.member;
            long[] range = range(body);
            JsonArray list = new JsonArray();
            double total = 0;
            for (BackendState.Claim c : m.claims) {
                if (c.createdMillis < range[0] || c.createdMillis > range[1]) continue;
                JsonObject o = new JsonObject();
                // a claim is granted at once: approved (2), as the summary counts it
                o.addProperty("status", 2);
                o.addProperty("transactionDateTime", c.created);
                o.addProperty("referenceNo", c.id);
                o.addProperty("transactionDetail", c.promotion.name);
                o.addProperty("amount", c.promotion.bonus);
                list.add(o);
                total += c.promotion.bonus;
            }
            Map<String, Object> r = new HashMap<>();
            r.put("totalTransaction", list.size());
            r.put("pendingCount", 0);
            r.put("successCount", list.size());
            r.put("successAmount", total);
            r.put("currencyCode", m.currencyCode);
            r.put("transactionList", list);
            r.put("result", true);
            return ok(r);
        });
    }

    /** dateFrom..dateTo (yyyy-MM-dd or yyyy-MM-ddTHH:mm:ss, the whole of dateTo's day); no bound when absent or unreadable. */
    private static long[] range(JsonObject body) {
        return new long[]{time(str(body, "dateFrom"), false), time(str(body, "dateTo"), true)};
    }

    private static long time(String date, boolean end) {
        if (empty(date)) return end ? Long.MAX_VALUE : Long.MIN_VALUE;
        try {
            String day = date.length() >= 10 ? date.substring(0, 10) : date;
            long start = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day).getTime();
            return end ? start + 24L * 3600 * 1000 - 1 : start;
        } catch (ParseException e) {
            return end ? Long.MAX_VALUE : Long.MIN_VALUE;
        }
    }

    /** An order's status as the backend's statements give it (0 pending, 2 successful, 3 failed, 4 cancelled). */
    private static int statusCode(BackendState.Order o) {
        return o.status == 0 ? 0 : o.status + 1;
    }

    private Map<String, Object> bankingStatement(JsonObject body, BackendState.Member m, boolean deposits) {
        long[] range = range(body);
        int status = num(body, "status", -1);
        int page = Math.max(1, num(body, "pageNum", 1));
        // pageSize 0 (what the app sends) asks for every row
        int size = num(body, "pageSize", 20);
        int pending = 0, success = 0, failed = 0, total = 0;
        double successAmount = 0;
        JsonArray list = new JsonArray();
        for (BackendState.Order o : m.orders) {
            if (o.deposit != deposits || o.createdMillis < range[0] || o.createdMillis > range[1]) continue;
            // a backend status code (0..4) filters; other values (-1, 7 as the app sends, 99) mean every status
            if (status >= 0 && status <= 4 && statusCode(o) != status) continue;
            if (o.status == 0) pending++;
            if (o.status == 1) { success++; successAmount += o.amount; }
            if (o.status == 2 || o.status == 3) failed++;
            total++;
            if (size > 0 && (total <= (page - 1) * size || total > page * size)) continue;
            JsonObject t = new JsonObject();
            t.addProperty("transactionNumber", o.number);
            t.addProperty("amount", o.amount);
            t.addProperty("createdDate", o.created);
            t.addProperty("transactionMethod", o.method);
            t.add("remarks", JsonNull.INSTANCE);
            t.addProperty(deposits ? "depositStatus" : "withdrawalStatus", statusCode(o));
            t.add(deposits ? "withdrawalStatus" : "depositStatus", JsonNull.INSTANCE);
            t.addProperty("isAbleToCancel", !o.deposit && o.status == 0);
            list.add(t);
        }
        Map<String, Object> r = new HashMap<>();
        r.put("currencyCode", m.currencyCode);
        r.put("totalTransaction", total);
        r.put("pendingCount", pending);
        r.put("successCount", success);
        r.put("failedCount", failed);
        r.put("successAmount", successAmount);
        r.put("transactionList", list);
        r.put("result", true);
        return r;
    }

    // ---------------------------------------------------------------- messages

    private void registerMessages() {
        secured("Message/composemessage", (body, call) -> {
            BackendState.Member m = call.session.member;
            String subject = str(body, "messageSubject");
            String content = str(body, "messageContent");
            if (empty(subject) || empty(content)) return error(UNEXPECTED_PARAM, "Subject and content are required");
            String today = BackendState.now().substring(0, 10);
            int sentToday = 0;
            for (String day : m.mailDays) if (day.equals(today)) sentToday++;
            if (sentToday >= BackendState.MAX_MAILS_PER_DAY) return error(MAX_MESSAGES_PER_DAY, "Maximum messages per day reached");
            m.mailDays.add(today);
            BackendState.Thread t = newThread(m, num(body, "messageCategory", 1), subject);
            BackendState.Mail mail = addMail(t, content, true, m.loginName);
            attachments(body, mail);
            String draft = str(body, "draftMessageId");
            if (!empty(draft)) m.drafts.removeIf(d -> d.id.equals(draft));
            return ok(Map.of("result", true, "maxMessagePerDay", BackendState.MAX_MAILS_PER_DAY, "messageWaitingTime", 0));
        });
        secured("Message/replymessage", (body, call) -> {
            BackendState.Member m = call.session.member;
            BackendState.Thread t = state.thread(m, String.valueOf(str(body, "messageThreadId")));
            if (t == null) return error(NOT_FOUND, "No such message thread");
            if (t.closed) return error(MESSAGE_CLOSED, "The message thread is closed");
            if (empty(str(body, "messageContent"))) return error(UNEXPECTED_PARAM, "Content is required");
            BackendState.Mail mail = addMail(t, str(body, "messageContent"), true, m.loginName);
            attachments(body, mail);
            return ok(Map.of("isSucessReply", true, "messageThreadId", t.threadId));
        });
        secured("Message/getinboxmessage", (body, call) -> ok(Map.of("inboxList", threads(call.session.member, true))));
        secured("Message/getoutboxmessage", (body, call) -> ok(Map.of("outboxList", threads(call.session.member, false))));
        secured("Message/getunreadinboxcount", (body, call) -> {
            int unread = 0;
            for (BackendState.Thread t : call.session.member.threads) if (t.hasReplyFromBackend() && !t.readByMember) unread++;
            return ok(Map.of("umcTotal", unread));
        });
        secured("Message/getmessagedetails", (body, call) -> {
            BackendState.Thread t = state.thread(call.session.member, String.valueOf(str(body, "messageThreadId")));
            if (t == null) return error(NOT_FOUND, "No such message thread");
            t.readByMember = true;
            // newest first, as the app lays the thread out reversed (its newest next to the reply box)
            JsonArray list = new JsonArray();
            for (int i = t.mails.size() - 1; i >= 0; i--) {
                BackendState.Mail mail = t.mails.get(i);
                JsonObject o = new JsonObject();
                o.add("attachment", gson.toJsonTree(mail.attachments));
                o.addProperty("dateCreated", mail.created);
                o.addProperty("isMessageFromMember", mail.fromMember);
                o.addProperty("isRead", true);
                o.addProperty("messageContent", mail.content);
                o.addProperty("messageId", mail.id);
                o.addProperty("userCreated", mail.author);
                list.add(o);
            }
            Map<String, Object> r = new HashMap<>();
            r.put("isClosed", t.closed ? 1 : 0);
            r.put("messageList", list);
            return ok(r);
        });
        secured("Message/readall", (body, call) -> {
            for (BackendState.Thread t : call.session.member.threads) t.readByMember = true;
            return ok(Map.of("result", true));
        });
        secured("Message/deletemessage", (body, call) -> {
            BackendState.Member m = call.session.member;
            int removed = 0;
            if (body.has("messageIdentityIds")) {
                for (JsonElement e : body.getAsJsonArray("messageIdentityIds")) {
                    String id = str(e.getAsJsonObject(), "messageThreadIds");
                    for (Iterator<BackendState.Thread> it = m.threads.iterator(); it.hasNext(); ) {
                        if (it.next().threadId.equals(id)) {
                            it.remove();
                            removed++;
                        }
                    }
                }
            }
            return removed == 0 ? error(NOT_FOUND, "No such message") : ok(Map.of("result", true));
        });
        secured("Message/savedraftmessage", (body, call) -> {
            BackendState.Member m = call.session.member;
            String id = str(body, "draftMessageId");
            BackendState.Draft d = empty(id) ? null : state.draft(m, id);
            if (d == null) {
                d = new BackendState.Draft();
                d.id = "DR" + state.next();
                d.created = BackendState.now();
                m.drafts.add(d);
            }
            d.category = num(body, "messageCategory", 1);
            d.subject = String.valueOf(str(body, "messageSubject"));
            d.content = String.valueOf(str(body, "messageContent"));
            d.updated = BackendState.now();
            return ok(Map.of("result", true));
        });
        secured("Message/getdraftmessagelist", (body, call) -> {
            JsonArray list = new JsonArray();
            for (BackendState.Draft d : call.session.member.drafts) {
                list.add(item(true, true, d.id, null, null, d.category, d.subject, d.content, d.updated, 0));
            }
            return ok(Map.of("messageList", list));
        });
        secured("Message/getdraftmessagedetails", (body, call) -> {
            BackendState.Draft d = state.draft(call.session.member, String.valueOf(str(body, "draftMessageId")));
            if (d == null) return error(NOT_FOUND, "No such draft");
            Map<String, Object> details = new HashMap<>();
            details.put("draftMessageId", d.id);
            details.put("messageCategoryId", d.category);
            details.put("messageSubject", d.subject);
            details.put("messageContent", d.content);
            details.put("createdDate", d.created);
            details.put("lastUpdateDate", d.updated);
            Map<String, Object> r = new HashMap<>();
            r.put("draftDetails", details);
            r.put("attachments", new JsonArray());
            return ok(r);
        });
        secured("Message/deletedraftmessage", (body, call) -> {
            String id = str(body, "draftMessageId");
            boolean removed = call.session.member.drafts.removeIf(d -> d.id.equals(id));
            return removed ? ok(Map.of("result", true)) : error(NOT_FOUND, "No such draft");
        });
    }

    private void registerAnnouncements() {
        // a guest (no token) gets them too, none read
        guestToo("Announcement/geteffecftiveannouncementlist", (body, call) -> systemAnnouncements(body, call.session));
        guestToo("Announcement/getsystemannouncement", (body, call) -> systemAnnouncements(body, call.session));
        // the member's unread promotion notifications: the operator's announcements of type 2 (the stand-in's choice), by
        // their numeric ids, which a read status names as notificationId
        secured("Announcement/getpromonotificationlist", (body, call) -> {
            JsonArray list = new JsonArray();
            for (BackendState.Announcement a : state.announcements) {
                if (a.type != 2 || a.readBy.contains(call.session.member)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("promoId", Integer.parseInt(a.id));
                o.addProperty("promoTime", a.date);
                o.addProperty("promoDescription", a.message);
                o.addProperty("isRead", false);
                list.add(o);
            }
            return ok(Map.of("promoList", list));
        });
        secured("Announcement/updatereadstatus", (body, call) -> {
            int marked = 0;
            for (String field : new String[]{"announcementId", "notificationId"}) {
                if (!body.has(field) || !body.get(field).isJsonArray()) continue;
                for (JsonElement id : body.getAsJsonArray(field)) {
                    for (BackendState.Announcement a : state.announcements) {
                        if (a.id.equals(id.getAsString()) && a.readBy.add(call.session.member)) marked++;
                    }
                }
            }
            return ok(Map.of("result", marked > 0));
        });
    }

    private Reply systemAnnouncements(JsonObject body, BackendState.Session s) {
        return ok(Map.of("announcementList", announcements(s == null ? null : s.member, 1, num(body, "visiblePage", -1))));
    }

    private JsonArray announcements(BackendState.Member m, int type, int page) {
        JsonArray list = new JsonArray();
        for (BackendState.Announcement a : state.announcements) {
            if (a.type != type || (page >= 0 && a.page != page)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("announcementId", a.id);
            o.addProperty("announcementType", a.type);
            o.addProperty("announcementSubType", a.page);
            o.addProperty("message", a.message);
            o.addProperty("notificationDate", a.date);
            o.addProperty("isRead", a.readBy.contains(m));
            list.add(o);
        }
        return list;
    }

    // ---------------------------------------------------------------- lobby

    private void registerLobby() {
        secured("Product/loginim", (body, call) -> ok(Map.of("result", true, "value", im.login(call.session.member))));
        // the BB feed's address is a placeholder host, which the app's LocalServerInterceptor routes here as the others
        secured("Product/loginbb", (body, call) -> ok(Map.of("apiServerAddress", "https://bbapi.example", "pushServerAddress", "",
                "token", bb.login(call.session.member))));
        // the log the slips send after a placement (an IM bet, a BB one) is kept with the member
        secured("Product/bbsbkplacementlog", (body, call) -> {
            call.session.member.placementLogs.add(str(body, "betData"));
            return ok(Map.of("result", true));
        });
        open("Product/getproductlist", (body, call) -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : state.products.values()) {
                JsonObject o = new JsonObject();
                o.addProperty("maintenanceType", p.has("isMaintenance") && p.get("isMaintenance").getAsBoolean() ? "Scheduled" : null);
                o.addProperty("maintenanceTimeZone", "+00:00");
                o.addProperty("maintenanceScheduleEndTime", "");
                o.addProperty("maintenanceScheduleStartTime", "");
                o.addProperty("product", num(p, "product", 0));
                o.addProperty("productName", str(p, "productName"));
                o.addProperty("channelId", num(body, "channelId", 3));
                o.addProperty("isMaintenance", p.get("isMaintenance").getAsBoolean());
                list.add(o);
            }
            return ok(list);
        });
        // a game is launched for a signed-in member, or for anyone when played for fun where the game allows it
        open("Product/getproducturl", (body, call) -> {
            JsonObject product = state.products.get(num(body, "productId", -1));
            if (product == null) return error(NOT_FOUND, "No such product");
            JsonObject game = body.has("gameId") && !body.get("gameId").isJsonNull() ? state.games.get(num(body, "productId", -1) + ":" + num(body, "gameId", -1)) : null;
            if (body.has("gameId") && !body.get("gameId").isJsonNull() && game == null) return error(NOT_FOUND, "No such game");
            boolean forFun = body.has("slotPlayForFun") && !body.get("slotPlayForFun").isJsonNull() && body.get("slotPlayForFun").getAsBoolean();
            if (forFun && game != null && !game.get("isSupportPlayForFun").getAsBoolean()) return error(FREE_PLAY_NOT_SUPPORTED, "Free play not supported");
            BackendState.Session s = session(str(body, "ssoToken"));
            if (!forFun && s == null) return error(LOGIN_REQUIRED, "Login required");
            boolean maintenance = product.get("isMaintenance").getAsBoolean() || game != null && game.get("isMaintenance").getAsBoolean();
            if (game != null && game.has("isActive") && !game.get("isActive").getAsBoolean()) return error(INACTIVE_GAME, "Inactive game");
            Map<String, Object> r = new HashMap<>();
            r.put("isMaintenance", maintenance);
            String launchUrl = maintenance ? "" : "https://games.example/launch?product=" + num(body, "productId", 0)
                    + (game == null ? "" : "&game=" + num(body, "gameId", 0)) + (s == null ? "&fun=1" : "&player=" + s.member.loginName);
            r.put("result", launchUrl);
            // the game's address as the app reads it (app.imlogin.LaunchProductMapper takes "value")
            r.put("value", maintenance ? null : launchUrl);
            return ok(r);
        });
        open("Lobby/getcasinolobby", (body, call) -> {
            BackendState.Session s = session(str(body, "ssoToken"));
            List<JsonObject> all = games(s, null);
            Map<String, Object> r = new HashMap<>();
            r.put("topRankList", ranked(all, "ranking"));
            r.put("jackpotList", filter(all, "isJackpot"));
            r.put("featuredGamesList", filter(all, "isFeatured"));
            r.put("marketTopRankList", ranked(all, "marketRanking"));
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject g : all) if (!g.get("isJackpot").getAsBoolean() && !g.get("isFeatured").getAsBoolean()) others.add(g);
            r.put("otherGamesList", others);
            r.put("result", true);
            return ok(r);
        });
        // the More lobby's three sections: the games whose productCategory is Lottery, CardGames or TurboGames
        open("Lobby/getmorelobby", (body, call) -> {
            BackendState.Session s = session(str(body, "ssoToken"));
            return ok(Map.of("topLotteryList", games(s, "Lottery"), "topCardGamesList", games(s, "CardGames"),
                    "topTurboGameList", games(s, "TurboGames"), "result", true));
        });
        open("Slot/getslotgame", (body, call) -> {
            Map<String, Object> r = new HashMap<>();
            r.put("slotGameList", games(session(str(body, "ssoToken")), "Slot"));
            r.put("gameTypeSetting", new JsonArray());
            r.put("gameFeatureSetting", new JsonArray());
            return ok(r);
        });
        Handler favourite = (body, call) -> {
            String key = num(body, "productId", -1) + ":" + num(body, "gameId", -1);
            if (!state.games.containsKey(key)) return error(NOT_FOUND, "No such game");
            // action 1 adds the game to the favourites, any other action takes it off
            if (num(body, "action", 0) == 1) call.session.member.favourites.add(key); else call.session.member.favourites.remove(key);
            return ok(Map.of("result", true));
        };
        secured("Lobby/updatefavouritelobbygame", favourite);
        secured("Slot/updatefavoriteslotgame", favourite);
        secured("Lobby/getfavouritelobbygame", (body, call) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : games(call.session, null)) if (g.get("isFavourite").getAsBoolean()) list.add(g);
            return ok(Map.of("favouriteGameList", list));
        });
    }

    // ---------------------------------------------------------------- campaign

    private void registerCampaign() {
        // the campaign running now, its current draw (or the next one) and whether the member may take part: a member
        // who deposited during the campaign is eligible
        guestToo("Campaign/currentdraw", (body, call) -> {
            long now = System.currentTimeMillis();
            BackendState.Session s = call.session;
            BackendState.Campaign c = null;
            for (BackendState.Campaign each : state.campaigns) if (each.start <= now && now <= each.end) c = each;
            Map<String, Object> r = new HashMap<>();
            r.put("versionNumber", "1");
            r.put("haveCampaign", c != null);
            r.put("timeZone", "+00:00");
            r.put("result", true);
            if (c == null) {
                r.put("campaignId", 0);
                r.put("drawId", 0);
                // the app reads a draw detail in every reply (GetCampaignResponse.drawDetail is not nullable)
                r.put("drawDetail", new HashMap<>());
                return ok(r);
            }
            BackendState.Draw current = null, next = null;
            for (BackendState.Draw d : c.draws) {
                if (d.start <= now && now <= d.end) current = d;
                else if (d.start > now && (next == null || d.start < next.start)) next = d;
            }
            BackendState.Draw shown = current != null ? current : next;
            boolean eligible = false;
            if (s != null) for (BackendState.Order o : s.member.orders) eligible |= o.deposit && o.status == 1 && o.createdMillis >= c.start;
            r.put("campaignId", c.id);
            r.put("promotionUrl", c.promotionUrl);
            r.put("campaignStart", day(c.start));
            r.put("campaignEnd", day(c.end));
            r.put("drawId", shown == null ? 0 : shown.id);
            r.put("drawDetail", shown == null ? null : draw(shown));
            r.put("nextDrawDetail", next == null || next == shown ? null : draw(next));
            r.put("isEligible", eligible);
            r.put("isClaimed", false);
            r.put("memberFinishDraw", false);
            r.put("prestartTimeRemaining", shown == null ? 0 : (int) Math.max(0, (shown.preStart - now) / 1000));
            r.put("startTimeRemaining", shown == null ? 0 : (int) Math.max(0, (shown.start - now) / 1000));
            r.put("endTimeRemaining", shown == null ? 0 : (int) Math.max(0, (shown.end - now) / 1000));
            return ok(r);
        });
        open("Campaign/summary", (body, call) -> {
            long now = System.currentTimeMillis();
            int remaining = 0;
            for (BackendState.Campaign c : state.campaigns) {
                for (BackendState.Draw d : c.draws) if (d.start <= now && now <= d.end) remaining += d.totalReward;
            }
            return ok(Map.of("countRemaining", String.valueOf(remaining)));
        });
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new java.util.Date(millis));
    }

    private static Map<String, Object> draw(BackendState.Draw d) {
        Map<String, Object> r = new HashMap<>();
        r.put("totalReward", d.totalReward);
        r.put("startDateTime", day(d.start));
        r.put("endDateTime", day(d.end));
        r.put("preStartDateTime", day(d.preStart));
        r.put("displayDay", new SimpleDateFormat("dd", Locale.US).format(new java.util.Date(d.start)));
        r.put("displayMonth", new SimpleDateFormat("MMM", Locale.US).format(new java.util.Date(d.start)));
        return r;
    }

    /** For calls guests may make too: no token is a guest, but a token that is no longer valid is refused. */
    private Reply staleToken(String token) {
        if (empty(token)) return null;
        BackendState.Session s = state.sessions.get(token);
        if (s == null) return error(TOKEN_INVALID, "Sso token is invalid");
        if (s.kickedOut) return error(TOKEN_KICKED_OUT, "Sso token was kicked out");
        if (System.currentTimeMillis() > s.expiresAt) return error(TOKEN_EXPIRED, "Sso token has expired");
        return null;
    }

    /** The session of a token when it is valid, else null (for calls guests may make too). */
    private BackendState.Session session(String token) {
        BackendState.Session s = empty(token) ? null : state.sessions.get(token);
        return s == null || s.kickedOut || System.currentTimeMillis() > s.expiresAt ? null : s;
    }

    private List<JsonObject> games(BackendState.Session s, String category) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : state.games.entrySet()) {
            JsonObject g = e.getValue().deepCopy();
            if (category != null && !category.equalsIgnoreCase(str(g, "productCategory"))) continue;
            g.addProperty("isFavourite", s != null && s.member.favourites.contains(e.getKey()));
            list.add(g);
        }
        return list;
    }

    private static List<JsonObject> filter(List<JsonObject> games, String flag) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : games) if (g.get(flag).getAsBoolean()) list.add(g);
        return list;
    }

    private static List<JsonObject> ranked(List<JsonObject> games, String field) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : games) if (g.get(field).getAsInt() > 0) list.add(g);
        list.sort(java.util.Comparator.comparingInt(g -> g.get(field).getAsInt()));
        return list;
    }

    BackendState.Thread newThread(BackendState.Member m, int category, String subject) {
        BackendState.Thread t = new BackendState.Thread();
        t.threadId = "T" + state.next();
        t.outboxId = "O" + state.next();
        t.category = category;
        t.subject = subject == null ? "" : subject;
        t.updated = BackendState.now();
        m.threads.add(0, t);
        return t;
    }

    BackendState.Mail addMail(BackendState.Thread t, String content, boolean fromMember, String author) {
        BackendState.Mail mail = new BackendState.Mail();
        mail.id = "M" + state.next();
        mail.content = content == null ? "" : content;
        mail.fromMember = fromMember;
        mail.author = author;
        mail.created = BackendState.now();
        t.mails.add(mail);
        t.updated = mail.created;
        return mail;
    }

    private static void attachments(JsonObject body, BackendState.Mail mail) {
        if (!body.has("messageAttachmentFile") || !body.get("messageAttachmentFile").isJsonArray()) return;
        for (JsonElement e : body.getAsJsonArray("messageAttachmentFile")) {
            String name = str(e.getAsJsonObject(), "fileName");
            mail.attachments.add(Map.of("downloadPath", "/files/" + mail.id + "/" + name, "fileName", name, "originalName", name));
        }
    }

    /** Inbox: threads customer service has written in; outbox: threads the member started. */
    private JsonArray threads(BackendState.Member m, boolean inbox) {
        JsonArray list = new JsonArray();
        for (BackendState.Thread t : m.threads) {
            boolean startedByMember = t.mails.get(0).fromMember;
            if (inbox ? !t.hasReplyFromBackend() : !startedByMember) continue;
            BackendState.Mail last = t.mails.get(t.mails.size() - 1);
            int unread = inbox && !t.readByMember ? 1 : 0;
            list.add(item(t.mails.size() > 1, !inbox || t.readByMember, null, t.threadId, t.outboxId, t.category, t.subject, last.content, t.updated, unread));
        }
        return list;
    }

    private static JsonObject item(boolean reply, boolean read, String draftId, String threadId, String outboxId, int category,
                                   String subject, String content, String updated, int unread) {
        JsonObject o = new JsonObject();
        o.addProperty("isReply", reply);
        o.addProperty("isRead", read);
        o.addProperty("draftMessageId", draftId);
        o.addProperty("messageThreadId", threadId);
        o.addProperty("messageOutboxId", outboxId);
        o.addProperty("messageCategoryId", category);
        o.addProperty("messageSubject", subject);
        o.addProperty("messageContent", content);
        o.addProperty("lastUpdateDate", updated);
        o.addProperty("umcTotal", unread);
        return o;
    }

    // ---------------------------------------------------------------- promotions

    private void registerPromotions() {
        // guests see the list too (ssoToken empty); a signed-in member sees which ones apply to them
        guestToo("Promotion/getpromotionlist", (body, call) -> {
            BackendState.Session s = call.session;
            Map<Integer, JsonObject> categories = new java.util.LinkedHashMap<>();
            for (BackendState.Promotion p : state.promotions.values()) {
                JsonObject c = categories.computeIfAbsent(p.categoryId, id -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("promotionCategoryId", id);
                    o.addProperty("promotionCategoryName", p.categoryName);
                    o.addProperty("promotionCategoryTitle", p.categoryName);
                    o.addProperty("sequence", id);
                    o.add("promotionList", new JsonArray());
                    return o;
                });
                JsonObject o = new JsonObject();
                o.addProperty("promotionId", p.id);
                o.addProperty("promotionName", p.name);
                o.addProperty("promotionFamilyId", 1);
                o.addProperty("promotionTypeId", 1);
                o.addProperty("priority", "1");
                o.addProperty("validityEndDate", p.validityEnd);
                o.addProperty("validityStartDate", p.validityStart);
                o.addProperty("visibilityStartDate", p.validityStart);
                o.addProperty("isSpecialPromotion", false);
                o.addProperty("isPromotionCash", true);
                o.addProperty("isApplicable", s != null && applicable(s.member, p));
                o.add("supportedLanguage", attribute2(p.name));
                o.add("supportedCurrency", attribute2(bonus(p)));
                c.getAsJsonArray("promotionList").add(o);
            }
            JsonArray list = new JsonArray();
            categories.values().forEach(list::add);
            Map<String, Object> r = new HashMap<>();
            r.put("promotion", list);
            r.put("result", true);
            return ok(r);
        });
        // a guest (no token) sees it too, with the app's reason 2 (login required); a member's reasons: 0 claimable,
        // 1 not eligible, 3 already claimed (com.v9.app.domain.type.IsEligibleReasonType)
        guestToo("Promotion/getpromotiondetail", (body, call) -> {
            BackendState.Session s = call.session;
            BackendState.Promotion p = state.promotions.get(String.valueOf(str(body, "promotionID")));
            if (p == null) return error(PROMOTION_NOT_FOUND, "Promotion not found or expired");
            BackendState.Member m = s == null ? null : s.member;
            boolean eligible = m != null && applicable(m, p);
            Map<String, Object> r = new HashMap<>();
            r.put("eligibleMessage", eligible || m == null ? "" : state.claimed(m, p) ? "Already claimed" : "Currency not supported");
            r.put("isEligible", eligible);
            r.put("isEligibleReason", eligible ? 0 : m == null ? 2 : state.claimed(m, p) ? 3 : 1);
            // every promotion is claimed with its button (a guest's tap leads to the login)
            r.put("isPromotionClaimButtonEnabled", true);
            r.put("isPromotionClaimFormEnabled", false);
            r.put("promotionCategoryId", p.categoryId);
            r.put("promotionCategoryName", p.categoryName);
            r.put("promotionCategoryTitle", p.categoryName);
            r.put("promotionId", p.id);
            r.put("promotionName", p.name);
            r.put("result", true);
            r.put("supportedCurrency", attribute2(bonus(p)));
            r.put("supportedLanguage", attribute2(p.name));
            r.put("validityEndDate", p.validityEnd);
            r.put("validityStartDate", p.validityStart);
            r.put("visibilityStartDate", p.validityStart);
            r.put("participateGameList", new JsonArray());
            return ok(r);
        });
        secured("Promotion/claimpromotion", (body, call) -> {
            BackendState.Promotion p = state.promotions.get(String.valueOf(str(body, "promotionID")));
            if (p == null) return error(PROMOTION_NOT_FOUND, "Promotion not found or expired");
            BackendState.Member m = call.session.member;
            if (p.currency != null && !p.currency.equalsIgnoreCase(m.currencyCode)) return error(CURRENCY_NOT_SUPPORTED, "Member currency not supported");
            if (state.claimed(m, p)) return error(CONFLICT, "Promotion already claimed");
            BackendState.Claim c = new BackendState.Claim();
            c.id = "C" + state.next();
            c.promotion = p;
            c.additionalInfo = str(body, "additionalInfo");
            c.created = BackendState.now();
            c.createdMillis = System.currentTimeMillis();
            m.claims.add(c);
            return ok(Map.of("result", true, "value", c.id));
        });
    }

    /** A promotion's per-language text or per-currency value as the app reads it: attribute 2 is the title (language) and the bonus (currency). */
    private static JsonArray attribute2(String value) {
        JsonObject a = new JsonObject();
        a.addProperty("attributeID", 2);
        a.addProperty("attributeValue", value);
        JsonArray list = new JsonArray();
        list.add(a);
        return list;
    }

    private static String bonus(BackendState.Promotion p) {
        return java.math.BigDecimal.valueOf(p.bonus).stripTrailingZeros().toPlainString();
    }

    private boolean applicable(BackendState.Member m, BackendState.Promotion p) {
        return (p.currency == null || p.currency.equalsIgnoreCase(m.currencyCode)) && !state.claimed(m, p);
    }

    // ---------------------------------------------------------------- common

    private void registerCommon() {
        open("Common/fetchmaintenance", (body, call) -> {
            Map<String, Object> r = new HashMap<>();
            r.put("maintenance", state.maintenance);
            r.put("type", state.maintenanceType);
            r.put("startTime", state.maintenanceStart);
            r.put("endTime", state.maintenanceEnd);
            return ok(r);
        });
        secured("Common/healthCheck", (body, call) -> ok(null));
        // the hero banners the operator set (POST /standin/herobanners)
        open("Common/getherobanner", (body, call) -> {
            JsonObject r = JsonParser.parseString(state.files.getOrDefault("herobanners", "{\"bannerlist\":[]}")).getAsJsonObject();
            r.addProperty("result", true);
            return ok(r);
        });
        guestOr("Common/sendotp", (body, call) -> {
            String target = str(body, "methodValue");
            if (empty(target)) return error(UNEXPECTED_PARAM, "methodValue is required");
            String code = String.format(Locale.ROOT, "%06d", (int) (Math.random() * 1_000_000));
            state.otps.put(target, code);
            Map<String, Object> r = new HashMap<>();
            r.put("result", true);
            r.put("message", "");
            r.put("otpCode", null);
            r.put("cooldownDuration", 60);
            r.put("remainingOTPCount", 4);
            r.put("currentOTPCount", 1);
            return ok(r);
        });
        guestOr("Common/verifyotp", (body, call) -> {
            String target = str(body, "methodValue");
            String code = state.otps.get(target);
            if (code == null || !code.equals(str(body, "otpCode"))) return error(OTP_NOT_MATCH, "OTP does not match");
            state.otps.remove(target);
            Map<String, Object> r = new HashMap<>();
            r.put("publicKey", "");
            String token = java.util.UUID.randomUUID().toString();
            if (call.session == null) state.resetTokens.put(token, target);
            else state.otpTokens.put(token, call.session.member);
            r.put("token", token);
            r.put("result", true);
            return ok(r);
        });
    }

    // ---------------------------------------------------------------- main

    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = new BackendStandIn();
        int port = 8089;
        for (int i = 0; i < args.length - 1; i += 2) {
            String[] v = args[i + 1].split(":");
            switch (args[i]) {
                case "--port":
                    port = Integer.parseInt(args[i + 1]);
                    break;
                case "--member":
                    standIn.state.addMember(v[0], v[1], v.length > 2 ? Double.parseDouble(v[2]) : 0, v.length > 3 ? v[3] : null);
                    break;
                case "--promotion":
                    standIn.addPromotion(v[0], v[1], Double.parseDouble(v[2]), v.length > 3 ? v[3] : null);
                    break;
                case "--token-minutes":
                    standIn.state.tokenLifetimeMillis = Long.parseLong(args[i + 1]) * 60_000L;
                    break;
                default:
                    throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        standIn.start(port);
        System.out.println("V9 backend stand-in on " + standIn.url() + " (run the app with -Dv9.server=" + standIn.url() + ")");
    }
}
