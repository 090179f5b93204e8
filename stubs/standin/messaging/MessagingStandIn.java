// Stand-in for the messaging SDK's servers (the IdP, CSDS, lptag, ac-cdn, the messaging socket, the file store): one local server.
package standin.messaging;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers the messaging SDK (com.evdedex.*, controller, app.chat*) the way it reads the answers, with its state in
 * memory. The SDK reaches it through its one server setting (app.net.MessagingServerInterceptor: the system property
 * evdedex.server). Where the SDK's code shows no path, body or reply field, the form is the one chosen with the
 * client's class named below:
 * - IdP (tasks.AuthTask): POST /api/account/{brand}/authenticate {"authType","authKey","hostAppJwt"} gives
 *   {"consumerId","token"}: an AUTH consumer needs the host's code (authKey) or JWT and keeps one consumer id per code
 *   or JWT; SIGN_UP and UN_AUTH make a new consumer; an AUTH consumer without either gets 401.
 * - CSDS (CSDSRequest): GET /api/account/{brand}/csds gives {"baseURIs":[{"service","baseURI"}]}, every service on this
 *   server; lptag (LptagDomainRequest, /lptag) gives the same domains; site settings (SiteSettingsRequest,
 *   /sitesettings) the brand's settings (none kept: {}); ac-cdn connectors (AccdnRequest, /connectors) the brand's
 *   auth connectors (none kept: []).
 * - The messaging socket /ws_api/account/{brand}/messaging/consumer (header Authorization: jwt TOKEN, an IdP token):
 *   GetClock; cqm.SubscribeExConversations (the consumer's conversations, then each change of them, as
 *   cqm.ExConversationChangeNotification); cm.ConsumerRequestConversation (a new OPEN conversation, its one dialog has
 *   the conversation's id; refused with 400 while the consumer has an open one); ms.SubscribeMessagingEvents (the
 *   dialog's events from fromSeq, none or more, then its new ones, as ms.MessagingEventNotification); ms.PublishEvent (a content
 *   event gets the dialog's next sequence); ms.GenerateURLForUploadFile (a path on this server and its signature,
 *   {"relativePath","queryParams":{"temp_url_sig","temp_url_expires"}}). Other requests get a StringResponse 400.
 * - Files: PUT of a signed path stores the bytes (once), GET of it gives them back.
 * Operator calls: POST /standin/agent {"brand","text"} (an agent writes in the brand's open conversation), GET
 * /standin/events?brand=B (the events of the brand's conversations).
 *
 * Start: java -cp target/classes:CLASSPATH standin.messaging.MessagingStandIn [--port 8090]
 */
public final class MessagingStandIn extends Dispatcher {
    static final String[] SERVICES = {"asyncMessagingEnt", "tokenizer", "idp", "pusher", "acCdnDomain", "leCdnDomain",
            "loggos", "swift", "msgHist", "eventManager"};

    /** The server; its recorded requests are what reached the stand-in. */
    public final MockWebServer server = new MockWebServer();
    /** Consumer ids by token, and by brand and host code/JWT. */
    final Map<String, String[]> tokens = new HashMap<>();
    final Map<String, String> consumerIds = new HashMap<>();
    final List<Conversation> conversations = new ArrayList<>();
    final List<Session> sessions = new CopyOnWriteArrayList<>();
    /** Signed upload paths and the stored files, by path. */
    final Map<String, String> signatures = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    int counter;

    static final class Conversation {
        final String brand;
        final String consumerId;
        final String id;
        String state = "OPEN";
        final List<JsonObject> events = new ArrayList<>();

        Conversation(String brand, String consumerId, String id) {
            this.brand = brand;
            this.consumerId = consumerId;
            this.id = id;
        }
    }

    /** A consumer's open socket: its subscriptions to the consumer's conversations and to dialogs' events. */
    static final class Session {
        final String brand;
        final String consumerId;
        WebSocket socket;
        final List<String> subscriptions = new ArrayList<>();
        final List<String> dialogs = new ArrayList<>();

        Session(String brand, String consumerId) {
            this.brand = brand;
            this.consumerId = consumerId;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = 8090;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[i + 1]);
            }
        }
        MessagingStandIn standIn = new MessagingStandIn().start(port);
        System.out.println("messaging stand-in at " + standIn.url() + " (run the SDK with -Devdedex.server=" + standIn.url() + ")");
    }

    /** Starts on localhost at the port (0: a free one). */
    public MessagingStandIn start(int port) throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("localhost"), port);
        return this;
    }

    public String url() {
        return server.url("/").toString();
    }

    public void close() throws IOException {
        server.shutdown();
    }

    /** The events of the brand's conversations, oldest first (consumers' and agents'). */
    public synchronized List<JsonObject> events(String brand) {
        List<JsonObject> events = new ArrayList<>();
        for (Conversation conversation : conversations) {
            if (conversation.brand.equals(brand)) {
                events.addAll(conversation.events);
            }
        }
        return events;
    }

    /** The file stored at the path, or null. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    /** An agent writes in the brand's open conversation; false without one. */
    public synchronized boolean agentSays(String brand, String text) {
        for (Conversation conversation : conversations) {
            if (conversation.brand.equals(brand) && conversation.state.equals("OPEN")) {
                addEvent(conversation, "agent-1", UUID.randomUUID().toString(), content("text/plain", new JsonPrimitive(text)));
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> path = url.pathSegments();
        String brand = path.size() > 2 ? path.get(2) : "";
        byte[] bytes = request.getBody().readByteArray();
        String body = new String(bytes, StandardCharsets.UTF_8);
        try {
            if (path.get(0).equals("ws_api")) {
                return connect(brand, request.getHeader("Authorization"));
            }
            if (path.get(0).equals("standin")) {
                return operator(path.get(1), url, body);
            }
            if (path.get(0).equals("api") && path.size() == 4) {
                switch (path.get(3)) {
                    case "authenticate":
                        return authenticate(brand, JsonParser.parseString(body).getAsJsonObject());
                    case "csds":
                    case "lptag":
                        return json(200, domains(url));
                    case "sitesettings":
                        return json(200, new JsonObject());
                    case "connectors":
                        return json(200, new JsonArray());
                }
            }
            String signature = signatures.get(url.encodedPath());
            if (signature != null && signature.equals(url.queryParameter("temp_url_sig"))) {
                if (request.getMethod().equals("PUT") && !files.containsKey(url.encodedPath())) {
                    files.put(url.encodedPath(), bytes);
                    return new MockResponse().setResponseCode(201);
                }
                if (request.getMethod().equals("GET") && files.containsKey(url.encodedPath())) {
                    return new MockResponse().setBody(new okio.Buffer().write(files.get(url.encodedPath())));
                }
            }
            return new MockResponse().setResponseCode(404);
        } catch (RuntimeException e) {
            return new MockResponse().setResponseCode(400).setBody(String.valueOf(e.getMessage()));
        }
    }

    MockResponse authenticate(String brand, JsonObject body) {
        String type = string(body, "authType");
        String code = string(body, "authKey") != null ? string(body, "authKey") : string(body, "hostAppJwt");
        String consumerId;
        if ("AUTH".equals(type)) {
            if (code == null || code.isEmpty()) {
                return new MockResponse().setResponseCode(401).setBody("the host's code or JWT is missing");
            }
            consumerId = consumerIds.computeIfAbsent(brand + "/" + code, key -> "consumer-" + (++counter));
        } else {
            consumerId = "consumer-" + (++counter);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, new String[]{brand, consumerId});
        JsonObject reply = new JsonObject();
        reply.addProperty("consumerId", consumerId);
        reply.addProperty("token", token);
        return json(200, reply);
    }

    JsonObject domains(HttpUrl url) {
        JsonArray baseUris = new JsonArray();
        for (String service : SERVICES) {
            JsonObject entry = new JsonObject();
            entry.addProperty("service", service);
            entry.addProperty("baseURI", url.host() + ":" + url.port());
            baseUris.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.add("baseURIs", baseUris);
        return reply;
    }

    MockResponse operator(String call, HttpUrl url, String body) {
        switch (call) {
            case "agent":
                JsonObject message = JsonParser.parseString(body).getAsJsonObject();
                return new MockResponse().setResponseCode(agentSays(string(message, "brand"), string(message, "text")) ? 200 : 404);
            case "events":
                JsonArray events = new JsonArray();
                events(url.queryParameter("brand")).forEach(events::add);
                return json(200, events);
        }
        return new MockResponse().setResponseCode(404);
    }

    MockResponse connect(String brand, String authorization) {
        String[] consumer = authorization == null ? null : tokens.get(authorization.replaceFirst("^jwt ", ""));
        if (consumer == null || !consumer[0].equals(brand)) {
            return new MockResponse().setResponseCode(401);
        }
        Session session = new Session(brand, consumer[1]);
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                session.socket = socket;
                sessions.add(session);
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                JsonObject request = JsonParser.parseString(text).getAsJsonObject();
                synchronized (MessagingStandIn.this) {
                    try {
                        onRequest(session, request);
                    } catch (RuntimeException e) {
                        send(session, response(request.get("id").getAsLong(), "StringResponse", 400, new JsonPrimitive(String.valueOf(e.getMessage()))));
                    }
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(code, null);
                sessions.remove(session);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                sessions.remove(session);
            }
        });
    }

    void onRequest(Session session, JsonObject request) {
        long id = request.get("id").getAsLong();
        JsonObject body = request.has("body") ? request.getAsJsonObject("body") : new JsonObject();
        JsonObject reply = new JsonObject();
        switch (string(request, "type")) {
            case "GetClock":
                reply.addProperty("currentTime", System.currentTimeMillis());
                send(session, response(id, "GetClockResponse", 200, reply));
                return;
            case "cqm.SubscribeExConversations":
                String subscriptionId = "subscription-" + (++counter);
                session.subscriptions.add(subscriptionId);
                reply.addProperty("subscriptionId", subscriptionId);
                send(session, response(id, "cqm.SubscribeExConversationsResponse", 200, reply));
                List<Conversation> own = new ArrayList<>();
                for (Conversation conversation : conversations) {
                    if (conversation.brand.equals(session.brand) && conversation.consumerId.equals(session.consumerId)) {
                        own.add(conversation);
                    }
                }
                send(session, changes(subscriptionId, own));
                return;
            case "cm.ConsumerRequestConversation":
                for (Conversation conversation : conversations) {
                    if (conversation.brand.equals(session.brand) && conversation.consumerId.equals(session.consumerId)
                            && conversation.state.equals("OPEN")) {
                        send(session, response(id, "StringResponse", 400, new JsonPrimitive("the consumer has an open conversation")));
                        return;
                    }
                }
                Conversation conversation = new Conversation(session.brand, session.consumerId, "conversation-" + (++counter));
                conversations.add(conversation);
                reply.addProperty("conversationId", conversation.id);
                send(session, response(id, "cm.RequestConversationResponse", 200, reply));
                for (Session other : sessions) {
                    if (other.brand.equals(session.brand) && other.consumerId.equals(session.consumerId)) {
                        for (String subscription : other.subscriptions) {
                            send(other, changes(subscription, List.of(conversation)));
                        }
                    }
                }
                return;
            case "ms.SubscribeMessagingEvents":
                Conversation subscribed = conversation(session, string(body, "dialogId"));
                session.dialogs.add(subscribed.id);
                send(session, response(id, "GenericSubscribeResponse", 200, reply));
                int from = body.has("fromSeq") ? body.get("fromSeq").getAsInt() : 0;
                JsonArray events = new JsonArray();
                for (JsonObject event : subscribed.events) {
                    if (event.get("sequence").getAsInt() >= from) {
                        events.add(event);
                    }
                }
                send(session, notification(events));
                return;
            case "ms.PublishEvent":
                Conversation target = conversation(session, string(body, "dialogId"));
                JsonObject event = body.getAsJsonObject("event");
                if ("ContentEvent".equals(string(event, "type"))) {
                    reply.addProperty("sequence", addEvent(target, session.consumerId, string(body, "eventId"), event));
                }
                send(session, response(id, "ms.PublishEventResponse", 200, reply));
                return;
            case "ms.GenerateURLForUploadFile":
                String path = "/files/" + session.brand + "/" + UUID.randomUUID() + "." + string(body, "fileType").toLowerCase();
                String signature = UUID.randomUUID().toString().replace("-", "");
                signatures.put(path, signature);
                JsonObject query = new JsonObject();
                query.addProperty("temp_url_sig", signature);
                query.addProperty("temp_url_expires", System.currentTimeMillis() / 1000 + 3600);
                reply.addProperty("relativePath", path);
                reply.add("queryParams", query);
                send(session, response(id, "ms.GenerateURLForUploadFileResponse", 200, reply));
                return;
        }
        send(session, response(id, "StringResponse", 400, new JsonPrimitive("not supported: " + string(request, "type"))));
    }

    /** The consumer's conversation of the dialog (its one dialog has the conversation's id). */
    Conversation conversation(Session session, String dialogId) {
        for (Conversation conversation : conversations) {
            if (conversation.id.equals(dialogId) && conversation.consumerId.equals(session.consumerId)) {
                return conversation;
            }
        }
        throw new IllegalArgumentException("unknown dialog " + dialogId);
    }

    /** Adds the event to the conversation with its next sequence and sends it to the dialog's subscribers (its sender too). */
    int addEvent(Conversation conversation, String originatorId, String eventId, JsonObject event) {
        JsonObject change = new JsonObject();
        change.addProperty("sequence", conversation.events.size());
        change.addProperty("originatorId", originatorId);
        change.addProperty("dialogId", conversation.id);
        change.addProperty("eventId", eventId);
        change.addProperty("serverTimestamp", System.currentTimeMillis());
        change.add("event", event);
        conversation.events.add(change);
        JsonArray changes = new JsonArray();
        changes.add(change);
        for (Session session : sessions) {
            if (session.dialogs.contains(conversation.id)) {
                send(session, notification(changes));
            }
        }
        return change.get("sequence").getAsInt();
    }

    static JsonObject content(String contentType, JsonElement message) {
        JsonObject event = new JsonObject();
        event.addProperty("type", "ContentEvent");
        event.addProperty("contentType", contentType);
        event.add("message", message);
        return event;
    }

    /** The conversations as the SDK reads a change (ConversationHistory: "" holds a participant's id and the TTR). */
    static JsonObject changes(String subscriptionId, List<Conversation> conversations) {
        JsonArray changes = new JsonArray();
        for (Conversation conversation : conversations) {
            JsonObject participant = new JsonObject();
            participant.addProperty("", conversation.consumerId);
            participant.addProperty("role", "consumer");
            JsonObject ttr = new JsonObject();
            ttr.addProperty("ttrType", "NORMAL");
            ttr.addProperty("value", 600);
            JsonObject dialog = new JsonObject();
            dialog.addProperty("dialogId", conversation.id);
            dialog.addProperty("state", conversation.state);
            JsonObject details = new JsonObject();
            details.addProperty("state", conversation.state);
            details.add("participants", array(participant));
            details.add("", ttr);
            details.add("dialogs", array(dialog));
            JsonObject change = new JsonObject();
            change.addProperty("convId", conversation.id);
            change.add("conversationDetails", details);
            changes.add(change);
        }
        JsonObject body = new JsonObject();
        body.addProperty("subscriptionId", subscriptionId);
        body.add("changes", changes);
        JsonObject notification = new JsonObject();
        notification.addProperty("type", "cqm.ExConversationChangeNotification");
        notification.add("body", body);
        return notification;
    }

    static JsonObject notification(JsonArray changes) {
        JsonObject body = new JsonObject();
        body.add("changes", changes);
        JsonObject notification = new JsonObject();
        notification.addProperty("type", "ms.MessagingEventNotification");
        notification.add("body", body);
        return notification;
    }

    static JsonObject response(long requestId, String type, int code, JsonElement body) {
        JsonObject response = new JsonObject();
        response.addProperty("reqId", requestId);
        response.addProperty("type", type);
        response.addProperty("code", code);
        response.add("body", body);
        return response;
    }

    static JsonArray array(JsonElement... elements) {
        JsonArray array = new JsonArray();
        Arrays.stream(elements).forEach(array::add);
        return array;
    }

    static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    static void send(Session session, JsonObject message) {
        session.socket.send(message.toString());
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
