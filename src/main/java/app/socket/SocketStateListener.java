package app.socket;

/** Told when the socket of the URL it is registered for opens and when it closes or fails. */
public interface SocketStateListener {
    void onOpen();

    void onClosed();
}
