package app.socket;

/**
 * Callback of one request sent over the messaging socket: the parsed reply, or a failure (no reply,
 * the socket closed, a bad reply).
 */
public interface SocketListener {
    void onSuccess(Object response);

    void onError();
}
