/*
 * Tests the form-posting helpers in HttpUtilsTools against a local server. Paths ending in
 * channelInfo get a JSON channel record; any other path under the context gets a 404 with a plain
 * body. One doPost overload is called with an extra leading argument and the other without. Both
 * are expected to send their map as a form body. The callback is expected to receive the raw JSON
 * on success, and the status plus the body text on failure.
 */
package com.quanetix.chat.api.apiUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quanetix.chat.api.kfmodel.KFBaseCode;
import com.quanetix.chat.api.kfmodel.KFChannelInfoModel;
import com.quanetix.chat.core.HttpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsToolsTest {

    @Test
    public void postsTheFormAndAnswersWithTheReplyOrTheRefusal() throws Exception {
        BlockingQueue<String> bodies = new ArrayBlockingQueue<>(2);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // The context path ends in a slash, so it catches both channelInfo and missing beneath it.
        server.createContext("/api/chat/visitor/", exchange -> {
            // Bodies are kept raw rather than decoded, so the assertions also check how a
            // single-pair map is encoded, as in id=ch7.
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Any path not ending in channelInfo is answered with 404 and a body of gone.
            boolean known = exchange.getRequestURI().getPath().endsWith("channelInfo");
            byte[] reply = (known ? "{\"code\":200,\"msg\":\"ok\",\"data\":{\"channelId\":\"ch7\"}}" : "gone").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(known ? 200 : 404, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort() + "/api/chat/visitor/";
        String[] answer = new String[2];
        HttpUtils.ResponseCallback callback = new HttpUtils.ResponseCallback() {
            @Override public void onProgress(int progress) { }
            // Status and message are joined so one assertion covers both: 404 and gone become "404
            // gone".
            @Override public void onFailure(Exception e, String message, int status) { answer[1] = status + " " + message; }
            @Override public void onSuccess(String response) { answer[0] = response; }
        };
        try {
            HttpUtilsTools.doPost("t", base + "channelInfo", Map.of("id", "ch7"), callback);
            // Each body is awaited before the next post, so the first request reaches the server
            // before the second is sent.
            assertEquals("id=ch7", bodies.poll(5, TimeUnit.SECONDS));
            HttpUtilsTools.doPost(base + "missing", Map.of("id", "x"), callback);
            assertEquals("id=x", bodies.poll(5, TimeUnit.SECONDS));
            long until = System.currentTimeMillis() + 5000;
            // Loops until both callback slots are filled or five seconds pass, idling the main
            // looper so queued callbacks run.
            while ((answer[0] == null || answer[1] == null) && System.currentTimeMillis() < until) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }

        // The success callback receives the body unparsed, so the test parses it with a TypeToken
        // to keep the generic KFChannelInfoModel type.
        KFBaseCode<KFChannelInfoModel> reply = new Gson().fromJson(answer[0], new TypeToken<KFBaseCode<KFChannelInfoModel>>() { }.getType());
        assertEquals(200, reply.getCode());
        assertEquals("ch7", reply.getData().getChannelId());
        assertEquals("404 gone", answer[1]);
    }
}
