package app.connection;

import app.messaging.Action;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base class for connection steps; the listener must be set before execute reports back.
 */
public abstract class ConnectionTask extends Action {
    public static final ConcurrentHashMap registry = new ConcurrentHashMap();
    public ConnectionListener listener;
    public abstract String getTaskName();
    public abstract void execute();
}
