/*
 * Base for states that use the service: usesService is fixed to true. A session end or a resume
 * event first travels up the parent chain, then moves the owning state machine to its
 * disconnecting state. These methods are final, so subclasses such as ConnectedState cannot alter
 * this path.
 */
package app.connection2;

import app.events.LifecycleEvent;

public abstract class SessionState extends EventHandler {

    public final ConnectionStateMachine stateMachine;

    @Override
    public final boolean usesService() {
        return true;
    }

    public SessionState(final ConnectionStateMachine connectionStateMachine, final EventHandler eventHandler, final String name, final String tag) {
        super(eventHandler, name, tag);
        this.stateMachine = connectionStateMachine;
    }

    @Override
    public final void onSessionEnd(final LifecycleEvent lifecycleEvent) {
        super.onSessionEnd(lifecycleEvent);
        ConnectionStateMachine connectionStateMachine = this.stateMachine;
        connectionStateMachine.changeState(connectionStateMachine.disconnectingState);
    }

    @Override
    public final void onResume(final LifecycleEvent lifecycleEvent) {
        super.onResume(lifecycleEvent);
        ConnectionStateMachine connectionStateMachine = this.stateMachine;
        connectionStateMachine.changeState(connectionStateMachine.disconnectingState);
    }
}
