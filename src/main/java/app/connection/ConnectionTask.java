package app.connection;

import app.messaging.Action;

import com.evdedex.infra.statemachine.interfaces.IState;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base class for connection steps; the listener must be set before execute reports back.
 */
public abstract class ConnectionTask extends Action {
    public static final ConcurrentHashMap registry = new ConcurrentHashMap();
    public ConnectionListener listener;
    public abstract String getTaskName();
    public abstract void execute();

    /** A connection step is run by the connection flow, never posted to a state machine as an event. */
    @Override
    public final void accept(IState machine) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " is a connection step, not an event");
    }
}
