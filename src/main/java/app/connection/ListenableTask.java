package app.connection;

import app.messaging.Action;

/**
 * Task that reports through a SocketCallback instead of a ConnectionListener.
 */
public abstract class ListenableTask extends Action {
    public SocketCallback listener;
}
