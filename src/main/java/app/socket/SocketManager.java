package app.socket;

import java.util.HashMap;

import app.request.TrackedRequest;
import logging.Logger;

/**
 * The messaging SDK's sockets, one per URL. A brand's connection registers its listener under the
 * brand's messaging URL (which makes the socket), the connection flow opens it
 * ({@link SocketConnection#connect}), requests go to the socket of their URL
 * ({@link TrackedRequest#name}), and when the last listener of a URL unregisters, its socket is
 * closed and dropped.
 */
public final class SocketManager {
    private static final SocketManager INSTANCE = new SocketManager();

    private final HashMap<String, SocketConnection> sockets = new HashMap<>();

    /**
     * The SDK's handler of the sockets' messages that answer no request (SdkInitializer sets it). Lost: not in the
     * tree: how those notifications reach it is nowhere (s10core notes); nothing reads it.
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

    /** The socket registered for the URL, or null. */
    public final synchronized SocketConnection getSocket(String url) {
        return sockets.get(url);
    }

    /**
     * Sends the request on the socket of its URL. Without one, the request's handler is told at
     * once that the connection is lost.
     */
    public final void send(TrackedRequest request) {
        SocketConnection socket = getSocket(request.name);
        if (socket != null) {
            socket.send(request.uniqueId, request.getEventName(), request.getMetadata());
            return;
        }
        Logger.warn("SocketManager", "No socket for " + request.getCategory() + ", request not sent");
        if (request.getMetadata() != null) {
            request.getMetadata().onConnectionLost();
        }
    }
}
