package app.chat.dialog;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The publish requests still waiting for their reply, keyed by the socket request id narrowed to int
 * (RequestHandler drops an entry when the reply comes or the request is lost).
 * Lost: the send-timeout queue that adds entries and fails a message whose reply never comes is not in
 * the tree; nothing adds here yet.
 */
public final class PendingPublishes {
    private final ConcurrentHashMap<Integer, String> eventIdsByRequest = new ConcurrentHashMap<>();

    public String remove(int requestId) {
        return eventIdsByRequest.remove(requestId);
    }

    /** Drops every waiting publish (DisconnectedState: no reply comes after a disconnect). */
    public void clearQueue() {
        eventIdsByRequest.clear();
    }
}
