/*
 * Uploads a 20000-byte body through a real OkHttp call to a JDK HttpServer on a local port.
 * ProgressRequestBody wraps the inner body, and the callback records each (written, total, done)
 * triple. The server counts the bytes that arrived, and the asserts compare that count and the
 * last triple with the payload length.
 */
package com.v9.app.data.services.model.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Test;

public class ProgressRequestBodyTest {
    @Test
    public void reportsProgressWhileOkHttpUploads() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        int[] received = new int[1];
        server.createContext("/upload", exchange -> {
            received[0] = exchange.getRequestBody().readAllBytes().length;
            // Status 204 with length -1 sends no response body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            byte[] payload = new byte[20000];
            List<long[]> updates = new ArrayList<>();
            RequestBody body = new ProgressRequestBody(RequestBody.create(payload, MediaType.get("image/png")),
                    (written, total, done) -> updates.add(new long[]{written, total, done ? 1 : 0}));
            Request request = new Request.Builder()
                    .url("http://localhost:" + server.getAddress().getPort() + "/upload").post(body).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                assertEquals(204, response.code());
            }

            assertEquals(payload.length, received[0]);
            long[] last = updates.get(updates.size() - 1);
            assertEquals(payload.length, last[0]);
            assertEquals(payload.length, last[1]);
            assertEquals(1, last[2]);
            // Only when there is a single update may it already be done; with more, the first one
            // must still report unfinished.
            assertTrue(updates.get(0)[2] == 0 || updates.size() == 1);
        } finally {
            server.stop(0);
        }
    }
}
