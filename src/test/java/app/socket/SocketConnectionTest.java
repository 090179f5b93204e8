/*
 * Opens a SocketConnection against an OkHttp MockWebServer upgraded to a WebSocket, whose listener
 * decides how to reply by request id. Messages sent before connect wait in pendingMessages until
 * sendPendingMessages is called. A request sent with an id and a ResponseHandler gets the reply
 * whose reqId matches, parsed by that handler. A handler still waiting when the socket closes, or
 * whose parse fails, is told the connection is lost. The tests wait on CountDownLatches because
 * replies arrive on other threads.
 */
package app.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.response.ResponseHandler;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocketConnectionTest {

    /** Keeps what the socket gives the request's handler. */
    static final class Handler extends ResponseHandler {
        final CountDownLatch done = new CountDownLatch(1);
        volatile Object response;
        volatile boolean lost;

        @Override public String getType() { return "GetClockResponse"; }
        @Override public ResponseHandler withType(String type) { return this; }
        /**
         * Reads body.currentTime; a body without it throws JSONException, which the second test
         * relies on.
         */
        @Override public Object parse(JSONObject json) throws JSONException { return json.getJSONObject("body").getLong("currentTime"); }
        @Override public boolean onResponse(Object r) { response = r; done.countDown(); return true; }
        @Override public void onConnectionLost() { lost = true; done.countDown(); }
    }

    @Test
    public void repliesGoToTheirRequestByIdAndWaitingRequestsLearnOfTheClose() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onMessage(WebSocket ws, String text) {
                try {
                    JSONObject request = new JSONObject(text);
                    // Id 1 gets no reply, id 7 gets a clock reply with reqId 7, and any other id
                    // makes the server close the socket with code 1000.
                    if (request.getLong("id") == 1) {
                        return;
                    } else if (request.getLong("id") == 7) {
                        ws.send("{\"reqId\":7,\"type\":\"GetClockResponse\",\"body\":{\"currentTime\":1234}}");
                    } else {
                        ws.close(1000, "bye");
                    }
                } catch (JSONException e) {
                    throw new AssertionError(e);
                }
            }
        }));
        server.start();
        SocketConnection socket = new SocketConnection("ws");
        CountDownLatch opened = new CountDownLatch(1);
        socket.listeners.add(new SocketStateListener() {
            @Override public void onOpen() { opened.countDown(); }
            @Override public void onClosed() { }
        });

        // Sent before connect, so the message is held in pendingMessages.
        socket.send("{\"id\":1}");
        socket.connect(new ConnectionParams(server.url("/").toString().replaceFirst("^http", "ws"), null));
        assertTrue(opened.await(10, TimeUnit.SECONDS));
        // Submitting an empty task to the socket's executor and waiting for it lets any work
        // already queued there finish before the queue is checked.
        socket.executor.submit(() -> { }).get();
        // The early message is still queued after the socket opened, until sendPendingMessages is
        // called on the next line.
        assertEquals("{\"id\":1}", socket.pendingMessages.peek());
        socket.sendPendingMessages();

        Handler clock = new Handler();
        socket.send(7L, "{\"id\":7,\"type\":\"GetClock\"}", clock);
        assertTrue(clock.done.await(10, TimeUnit.SECONDS));
        assertEquals(1234L, clock.response);
        // After the reply the queue is empty, so sendPendingMessages drained the early message as
        // well.
        assertTrue(socket.pendingMessages.isEmpty());

        Handler unanswered = new Handler();
        // Id 8 makes the server close the socket, so the waiting handler is told the connection
        // was lost instead of getting a response.
        socket.send(8L, "{\"id\":8}", unanswered);
        assertTrue(unanswered.done.await(10, TimeUnit.SECONDS));
        assertTrue(unanswered.lost);
        server.shutdown();
    }

    @Test
    public void aReplyItsRequestCannotReadEndsTheRequest() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onMessage(WebSocket ws, String text) {
                // Every message gets a reply with reqId 9 and an empty body, which Handler.parse
                // cannot read.
                ws.send("{\"reqId\":9,\"type\":\"GetClockResponse\",\"body\":{}}");
            }
        }));
        server.start();
        SocketConnection socket = new SocketConnection("ws");
        CountDownLatch opened = new CountDownLatch(1);
        socket.listeners.add(new SocketStateListener() {
            @Override public void onOpen() { opened.countDown(); }
            @Override public void onClosed() { }
        });
        socket.connect(new ConnectionParams(server.url("/").toString().replaceFirst("^http", "ws"), null));
        assertTrue(opened.await(10, TimeUnit.SECONDS));

        Handler clock = new Handler();
        socket.send(9L, "{\"id\":9,\"type\":\"GetClock\"}", clock);

        assertTrue(clock.done.await(10, TimeUnit.SECONDS));
        // A reply that the handler cannot parse ends the request as lost.
        assertTrue(clock.lost);
        server.shutdown();
    }
}
