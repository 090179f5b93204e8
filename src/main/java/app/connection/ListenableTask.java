package app.connection;

import app.messaging.Action;

import com.evdedex.infra.statemachine.interfaces.IState;

/**
 * Task that reports through a SocketCallback instead of a ConnectionListener.
 */
public abstract class ListenableTask extends Action {
    public SocketCallback listener;

    public abstract void execute();

    /** A connection step is run by the connection flow, never posted to a state machine as an event. */
    @Override
    public final void accept(IState machine) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " is a connection step, not an event");
    }
}
