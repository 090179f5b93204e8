package app.socket;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.response.ResponseHandler;
import logging.Logger;
import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The messaging socket of one URL (a WebSocket). Its work runs in order on {@link #executor}.
 * Requests wait for their reply by id ("reqId" of the reply); a message given while the socket is
 * not open waits in {@link #pendingMessages} until the connection flow sends them
 * (PendingMessagesTask). When the socket closes, the requests still waiting are told the
 * connection was lost. Messages that answer no request (notifications) go to SocketManager's handler of their type.
 */
public final class SocketConnection {
    private static final String TAG = "SocketHandler";

    public final String url;
    // One thread at most, so the tasks run in order; it ends when idle.
    public final ExecutorService executor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    public final LinkedList<String> pendingMessages = new LinkedList<>();
    final CopyOnWriteArrayList<SocketStateListener> listeners = new CopyOnWriteArrayList<>();
    private final HashMap<Long, ResponseHandler> waiting = new HashMap<>();
    private WebSocket webSocket;
    private boolean open;

    public SocketConnection(String url) {
        this.url = url;
    }

    /** Opens the socket (a socket already open or opening is left as it is). */
    public final void connect(ConnectionParams params) {
        executor.execute(() -> {
            if (webSocket != null) {
                Logger.debug(TAG, "connect: socket already open or opening");
                return;
            }
            OkHttpClient.Builder builder = app.net.MessagingServerInterceptor.client();
            if (params.pinningKeys != null && !params.pinningKeys.isEmpty()) {
                String host = HttpUrl.get(params.url.replaceFirst("^ws", "http")).host();
                CertificatePinner.Builder pins = new CertificatePinner.Builder();
                for (String key : params.pinningKeys) {
                    pins.add(host, key);
                }
                builder.certificatePinner(pins.build());
            }
            Request.Builder request = new Request.Builder().url(params.url);
            for (java.util.Map.Entry<String, String> header : params.headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            webSocket = builder.build().newWebSocket(request.build(), new Listener());
        });
    }

    /** Sends a request's message and keeps its reply handler until the reply with its id comes. */
    public final void send(long requestId, String message, ResponseHandler handler) {
        executor.execute(() -> {
            if (handler != null) {
                waiting.put(requestId, handler);
            }
            sendNow(message);
        });
    }

    /** Sends the message now if the socket is open, else keeps it in pendingMessages. */
    public final void send(String message) {
        executor.execute(() -> sendNow(message));
    }

    /** Sends the messages kept while the socket was not open (the connection flow, once the socket is ready). */
    public final void sendPendingMessages() {
        executor.execute(() -> {
            while (open && !pendingMessages.isEmpty() && webSocket.send(pendingMessages.peek())) {
                pendingMessages.poll();
            }
        });
    }

    public final void disconnect() {
        executor.execute(() -> {
            if (webSocket != null) {
                webSocket.close(1000, null);
            }
        });
    }

    private void sendNow(String message) {
        if (open && webSocket.send(message)) {
            return;
        }
        pendingMessages.add(message);
    }

    private void onMessage(String text) {
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            Logger.error(TAG, "Bad message on the socket", e);
            return;
        }
        ResponseHandler handler = waiting.remove(json.optLong("reqId", -1L));
        boolean isReply = handler != null;
        if (handler == null) {
            // A message that answers no request is a server notification, for the SDK's handler of its type.
            handler = SocketManager.getInstance().getNotificationHandler(json.optString("type"));
            if (handler == null) {
                return;
            }
        }
        handler = handler.withType(json.optString("type"));
        try {
            Object response = handler.parse(json);
            if (response != null) {
                handler.onResponse(response);
            }
        } catch (JSONException e) {
            Logger.error(TAG, "Bad reply of type " + json.optString("type"), e);
            if (isReply) {
                handler.onConnectionLost();
            }
        }
    }

    private void onClosed(WebSocket socket) {
        if (socket != webSocket) {
            return;
        }
        webSocket = null;
        open = false;
        for (ResponseHandler handler : waiting.values()) {
            handler.onConnectionLost();
        }
        waiting.clear();
        for (SocketStateListener listener : listeners) {
            listener.onClosed();
        }
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            executor.execute(() -> {
                if (socket != webSocket) {
                    return;
                }
                open = true;
                for (SocketStateListener listener : listeners) {
                    listener.onOpen();
                }
            });
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            executor.execute(() -> SocketConnection.this.onMessage(text));
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            executor.execute(() -> SocketConnection.this.onClosed(socket));
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            Logger.warn(TAG, "Socket failed: " + (TextUtils.isEmpty(t.getMessage()) ? t : t.getMessage()));
            executor.execute(() -> SocketConnection.this.onClosed(socket));
        }
    }
}
