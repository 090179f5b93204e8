package app.socket;

import java.util.HashMap;

import app.messaging.handlers.DialogDispatcher;
import app.messaging.handlers.MessagingEventNotificationHandler;
import app.request.TrackedRequest;
import app.response.ResponseHandler;
import com.evdedex.infra.network.socket.BaseResponseHandler;
import logging.Logger;

/**
 * The messaging SDK's sockets, one per URL. A brand's connection registers its listener under the
 * brand's messaging URL (which makes the socket), the connection flow opens it
 * ({@link SocketConnection#connect}), requests go to the socket of their URL
 * ({@link TrackedRequest#name}), and when the last listener of a URL unregisters, its socket is
 * closed and dropped. Messages that answer no request go to the notification handler of their type.
 */
public final class SocketManager {
    private static final SocketManager INSTANCE = new SocketManager();

    private final HashMap<String, SocketConnection> sockets = new HashMap<>();

    /**
     * The SDK's listener of the sockets' messages that answer no request (SdkInitializer sets it): the notification
     * handlers are made for its controller.
     */
    public app.ui.listeners.ConversationActions messagesListener;

    public static SocketManager getInstance() {
        return INSTANCE;
    }

    public final synchronized void register(String url, SocketStateListener listener) {
        SocketConnection socket = sockets.get(url);
        if (socket == null) {
            socket = new SocketConnection(url);
            sockets.put(url, socket);
        }
        socket.listeners.addIfAbsent(listener);
    }

    public final synchronized void unregister(String url, SocketStateListener listener) {
        SocketConnection socket = sockets.get(url);
        if (socket == null) {
            return;
        }
        socket.listeners.remove(listener);
        if (socket.listeners.isEmpty()) {
            sockets.remove(url);
            socket.disconnect();
        }
    }

    /**
     * The handler of a server notification of the type (a socket message that answers no request): the messaging
     * events of a subscribed dialog, the changes of a brand's subscribed conversations; null before the SDK is
     * initialized or for a type no handler takes.
     */
    public final ResponseHandler getNotificationHandler(String type) {
        app.ui.listeners.ConversationActions listener = messagesListener;
        if (listener == null) {
            return null;
        }
        BaseResponseHandler[] handlers = {new MessagingEventNotificationHandler(listener.controller), new DialogDispatcher(listener.controller)};
        for (BaseResponseHandler handler : handlers) {
            if (handler.getAPIResponseType().equals(type)) {
                return handler.asSocketHandler();
            }
        }
        return null;
    }

    /** The socket registered for the URL, or null. */
    public final synchronized SocketConnection getSocket(String url) {
        return sockets.get(url);
    }

    /**
     * Sends the request on the socket of its URL, its reply told to the request's listeners (items). Without
     * one, the request's handler is told at once that the connection is lost.
     */
    public final void send(TrackedRequest request) {
        SocketConnection socket = getSocket(request.name);
        ResponseHandler handler = app.request.ListenedResponseHandler.of(request);
        if (socket != null) {
            socket.send(request.uniqueId, request.getEventName(), handler);
            return;
        }
        Logger.warn("SocketManager", "No socket for " + request.getCategory() + ", request not sent");
        if (handler != null) {
            handler.onConnectionLost();
        }
    }
}
