// Stand-in for the KF chat server (what the KF SDK com.quanetix.chat calls under api/chat/visitor/, and its push
// channel): one local HTTP server with the chat's robot and the agents' side.
package standin.kf;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers the KF SDK's form posts as KFApiImpl reads them ({"code":200,"data":{...}}, or another code and "msg"):
 * init (one visitor per pid: its userId, its conversation id cid and the robot's settings), robotAsk (a visitor an agent
 * has taken gets status 2; the robot answers the questions it knows with status 1, others with -1, a hand-over to an
 * agent), sendMsg (a text to the visitor's agent: status "1", or "0" while no agent has the visitor) and channel, the
 * push channel (userId and pollId = the visitor's cid; the reply stays open and carries one JSON KFPushMessage per line).
 * The app's own call msgSize (service.ChatApi: a JSON body {"userId"}, answered {"code","message","data"}) gives the
 * visitor's unread count: the agent's messages since the visitor last opened the chat (init).
 *
 * Operator calls (the agents' desk): POST /standin/reply {"pid","adminNick","msgContent"} (an agent takes the visitor
 * and writes to them; the message is pushed on the visitor's channel, kept until it is open), GET /standin/messages?pid=
 * (what the visitor wrote to the agent, a JSON array).
 *
 * Start: java -cp target/classes:gson.jar standin.kf.KFStandIn [--port 8090] [--answer question=answer]...
 */
public final class KFStandIn {
    public static final int ROBOT_NO = 1;
    public static final String WELCOME = "Hello, how can we help?";
    private static final String VISITOR = "/api/chat/visitor/";

    private final Gson gson = new Gson();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, Visitor> byPid = new ConcurrentHashMap<>();
    private final Map<String, Visitor> byUserId = new ConcurrentHashMap<>();
    private final AtomicInteger visitors = new AtomicInteger();
    private HttpServer server;
    private ExecutorService executor;
    private volatile boolean running;

    private static final class Visitor {
        final String userId;
        final String cid;
        volatile String agent;
        final AtomicInteger unread = new AtomicInteger();
        final List<String> received = new CopyOnWriteArrayList<>();
        final BlockingQueue<String> pushes = new LinkedBlockingQueue<>();

        Visitor(int number) {
            userId = "v" + number;
            cid = "c" + number;
        }
    }

    /** Starts on localhost; port 0 takes a free port. */
    public KFStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(VISITOR, this::visitorCall);
        server.createContext("/standin/", this::operatorCall);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        running = true;
        server.start();
        return this;
    }

    /** The value to give the KF SDK's server setting (KFBaseUrl.setApi_Host / -Dkf.server). */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        running = false;
        server.stop(0);
        executor.shutdownNow();
    }

    /** The robot's answer to a question. */
    public void answer(String question, String answer) {
        answers.put(question, answer);
    }

    /** An agent takes the visitor with this pid and writes to them. */
    public void reply(String pid, String adminNick, String text) {
        Visitor visitor = byPid.get(pid);
        visitor.agent = adminNick;
        JsonObject message = new JsonObject();
        message.addProperty("id", "a" + System.nanoTime());
        message.addProperty("msgContent", text);
        message.addProperty("msgType", 1);
        message.addProperty("senderType", "2");
        message.addProperty("sender", adminNick);
        message.addProperty("senderName", adminNick);
        message.addProperty("t", String.valueOf(System.currentTimeMillis()));
        JsonObject push = new JsonObject();
        push.addProperty("adminNick", adminNick);
        push.add("message", message);
        visitor.pushes.add(push.toString());
        visitor.unread.incrementAndGet();
    }

    /** What the visitor with this pid wrote to the agent. */
    public List<String> messages(String pid) {
        return byPid.get(pid).received;
    }

    private void visitorCall(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(VISITOR.length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (path.equals("msgSize")) {
            Visitor visitor = byUserId.get(gson.fromJson(body, JsonObject.class).get("userId").getAsString());
            Map<String, Object> reply = new HashMap<>();
            reply.put("code", visitor == null ? 404 : 200);
            reply.put("message", visitor == null ? "no such visitor" : "");
            reply.put("data", visitor == null ? 0 : visitor.unread.get());
            send(exchange, gson.toJson(reply));
            return;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        Visitor visitor = byUserId.get(String.valueOf(form.get("userId")));
        Map<String, Object> data = new HashMap<>();
        if (path.equals("init") && form.get("pid") != null && !form.get("pid").isEmpty()) {
            visitor = byPid.computeIfAbsent(form.get("pid"), pid -> new Visitor(visitors.incrementAndGet()));
            byUserId.put(visitor.userId, visitor);
            visitor.unread.set(0);
            data.put("userId", visitor.userId);
            data.put("cid", visitor.cid);
            data.put("robotNo", ROBOT_NO);
            data.put("robotName", "Robot");
            data.put("robotWelcomeMode", 1);
            data.put("robotWelcomeMsg", WELCOME);
        } else if (visitor == null) {
            data = null;
        } else if (path.equals("channel") && visitor.cid.equals(form.get("pollId"))) {
            channel(exchange, visitor);
            return;
        } else if (path.equals("robotAsk") && String.valueOf(ROBOT_NO).equals(form.get("robotNo"))) {
            String answer = answers.get(String.valueOf(form.get("question")));
            data.put("status", visitor.agent != null ? 2 : answer != null ? 1 : -1);
            data.put("answer", visitor.agent != null ? null : answer);
        } else if (path.equals("sendMsg") && visitor.agent != null) {
            visitor.received.add(form.get("msgContent"));
            data.put("status", "1");
        } else if (path.equals("sendMsg")) {
            data.put("status", "0");
        } else {
            data = null;
        }
        Map<String, Object> reply = new HashMap<>();
        reply.put("code", data == null ? 404 : 200);
        reply.put(data == null ? "msg" : "data", data == null ? "no such visitor or call" : data);
        send(exchange, gson.toJson(reply));
    }

    /** The visitor's push channel: its pushes, one JSON line each, while it stays open. */
    private void channel(HttpExchange exchange, Visitor visitor) {
        try (OutputStream out = exchange.getResponseBody()) {
            exchange.sendResponseHeaders(200, 0);
            out.flush();
            while (running) {
                String line = visitor.pushes.poll(200, TimeUnit.MILLISECONDS);
                if (line != null) {
                    out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            }
        } catch (IOException | InterruptedException e) {
            // the channel was closed
        }
    }

    private void operatorCall(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        if (path.equals("/standin/reply")) {
            JsonObject body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            reply(body.get("pid").getAsString(), body.get("adminNick").getAsString(), body.get("msgContent").getAsString());
            send(exchange, "{}");
        } else if (path.equals("/standin/messages") && query != null && query.startsWith("pid=")) {
            send(exchange, gson.toJson(messages(URLDecoder.decode(query.substring(4), "UTF-8"))));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        KFStandIn standIn = new KFStandIn();
        int port = 8090;
        for (int i = 0; i < args.length - 1; i += 2) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("--answer")) {
                String[] qa = args[i + 1].split("=", 2);
                standIn.answer(qa[0], qa[1]);
            } else {
                throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        standIn.start(port);
        System.out.println("KF chat stand-in on " + standIn.url() + " (run the app with -Dkf.server=" + standIn.url() + ")");
    }
}
