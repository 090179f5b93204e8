/*
 * Exercises the API client from KFApiFactory against a local HttpServer, whose address is put into
 * the static KFBaseUrl host before any call. The init test answers two calls in turn: first code
 * 200 with data, then code 403 with a msg. It expects the model to reach onSuccess and the
 * server's msg to reach onFailure. The other two tests use serve for a fixed reply whose code is
 * the string "0" and expect onFailure. Callbacks only run when the main looper is idled, so each
 * test idles it in a polling loop bounded to five seconds.
 */
package com.quanetix.chat.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quanetix.chat.api.apiUtils.KFBaseUrl;
import com.quanetix.chat.api.model.CommonModelBase;
import com.quanetix.chat.api.model.Information;
import com.quanetix.chat.api.model.KFCategoryModel;
import com.quanetix.chat.api.model.KFInitModel;
import com.quanetix.chat.api.model.PostParamModel;
import com.quanetix.chat.core.http.callback.StringResultCallBack;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KFApiImplTest {

    @Test
    public void initSendsTheVisitorAndAnswersWithTheDataOrTheServersMessage() throws Exception {
        // Capacity two matches the two init calls. The replies array and the counter hand out one
        // reply per request in arrival order, so a third request would index past the end of the
        // array.
        BlockingQueue<String> forms = new ArrayBlockingQueue<>(2);
        String[] replies = {"{\"code\":200,\"data\":{}}", "{\"code\":403,\"msg\":\"blocked\"}"};
        AtomicInteger calls = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/api/chat/visitor/init", exchange -> {
            forms.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            // getAndIncrement picks replies[0] for the first request and replies[1] for the
            // second.
            byte[] reply = replies[calls.getAndIncrement()].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        KFBaseUrl.setApi_Host("http://localhost:" + server.getAddress().getPort());
        // answers[0] holds the model from onSuccess and answers[1] the message from onFailure. An
        // array lets the anonymous callback store results that the test reads afterwards.
        Object[] answers = new Object[2];
        StringResultCallBack<KFInitModel> callback = new StringResultCallBack<KFInitModel>() {
            @Override public void onSuccess(KFInitModel value) { answers[0] = value; }
            @Override public void onFailure(Exception e, String message) { answers[1] = message; }
        };
        Information info = new Information();
        info.setChannelId("ch1");
        info.setPid("u1");
        KFInterfaceApi api = KFApiFactory.createApi(RuntimeEnvironment.getApplication());
        try {
            // The first form is awaited before the second call, so the first request reaches the
            // server first and receives the code 200 reply.
            api.init("t", info, callback);
            String form = forms.poll(5, TimeUnit.SECONDS);
            api.init("t", info, callback);
            // The second form is only drained, to wait for the request; its content is not
            // checked.
            forms.poll(5, TimeUnit.SECONDS);
            long until = System.currentTimeMillis() + 5000;
            // Loops until both callback slots are filled or five seconds pass, idling the main
            // looper every 20 ms so queued callbacks run.
            while ((answers[0] == null || answers[1] == null) && System.currentTimeMillis() < until) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // terminal is matched as android followed by a space, so the check fails if the value
            // ends right after android.
            assertTrue(form, form.contains("channelId=ch1") && form.contains("pid=u1") && form.contains("sdkFrom=1")
                    && form.contains("terminal=android "));
        } finally {
            server.stop(0);
        }
        // These assertions run after the server has stopped. A callback that did not fire within
        // the wait leaves its slot empty and fails here.
        assertNotNull(answers[0]);
        assertEquals("blocked", answers[1]);
    }

    @Test
    public void aRejectedTicketEndsInTheFailureCallback() throws Exception {
        // Here the code is a JSON string rather than the numeric 200 used above, and the reply
        // carries a msg of rejected.
        HttpServer server = serve("/api/chat/visitor/postMsg.action", "{\"code\":\"0\",\"msg\":\"rejected\"}");
        String[] failure = new String[1];
        PostParamModel ticket = new PostParamModel();
        ticket.setUid("u1");
        ticket.setTicketContent("Where is my deposit?");
        try {
            KFApiFactory.createApi(RuntimeEnvironment.getApplication()).postMsg("t", ticket, new StringResultCallBack<CommonModelBase>() {
                @Override public void onSuccess(CommonModelBase value) { }
                @Override public void onFailure(Exception e, String message) { failure[0] = message; }
            });
            await(() -> failure[0] != null);
        } finally {
            server.stop(0);
        }
        // The message reaching onFailure is this fixed text, not the server's msg.
        assertEquals("服务器错误", failure[0]);
    }

    @Test
    public void aRefusedHelpCentreListEndsInTheFailureCallback() throws Exception {
        // The reply has no msg field at all, and the test only checks that onFailure runs.
        HttpServer server = serve("/api/chat/visitor/getCategoryList.action", "{\"code\":\"0\"}");
        boolean[] failed = new boolean[1];
        try {
            KFApiFactory.createApi(RuntimeEnvironment.getApplication()).getCategoryList("t", "app1", new StringResultCallBack<List<KFCategoryModel>>() {
                @Override public void onSuccess(List<KFCategoryModel> value) { }
                @Override public void onFailure(Exception e, String message) { failed[0] = true; }
            });
            // await returns once the flag is set or after five seconds; on timeout, the assertion
            // below is what fails.
            await(() -> failed[0]);
        } finally {
            server.stop(0);
        }
        assertTrue(failed[0]);
    }

    /** A KF server that gives every call to the path this reply. */
    private static HttpServer serve(String path, String reply) throws Exception {
        // Port 0 picks a free port. The host is set from it, so every client call made after serve
        // returns goes to this server.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext(path, exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        KFBaseUrl.setApi_Host("http://localhost:" + server.getAddress().getPort());
        return server;
    }

    /**
     * Checks the condition every 20 ms for at most five seconds, idling the main looper each time
     * so posted callbacks run. It returns silently on timeout and leaves the caller's assertions
     * to fail.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
