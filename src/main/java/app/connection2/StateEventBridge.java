package app.connection2;

import app.connection.ConnectionListener;
import app.failure.ConnectionFailure;
import app.events.TaskFailedEvent;
import app.events.TaskSuccessEvent;
import com.evdedex.infra.statemachine.BaseStateMachine;
import app.messaging.events.AgentMessage;
import app.messaging.events.AuthErrorType;

/**
 * Event Listener bridge between the connection steps and the state machine.
 *
 * Each callback of a connection step is turned into a TaskSuccessEvent or a
 * TaskFailedEvent carrying the step's tag and is enqueued to the state machine.
 */
public final class StateEventBridge implements ConnectionListener {

    public final BaseStateMachine stateMachine;

    public final String tag;

    public boolean fullConnectionFlowRequired = false;


    /**
     * The tag names the step in every event this bridge enqueues.
     */
    public StateEventBridge(BaseStateMachine stateMachine, String tag) {
        this.stateMachine = stateMachine;
        this.tag = tag;
    }

    @Override
    public void onStarted() {
        if (this.fullConnectionFlowRequired) {
            var event = new TaskSuccessEvent(tag, 0);
            stateMachine.postEvent(event);
        } else {
            var event = new TaskSuccessEvent(tag, 1);
            stateMachine.postEvent(event);
        }
    }

    @Override
    public void onError(AgentMessage message, AuthErrorType type, Exception exception) {
        var event = new TaskFailedEvent(this.tag, message, type, exception);
        stateMachine.postEvent(event);
    }

    @Override
    public void onConnectionChanged(boolean fullConnectionFlowRequired) {
        this.fullConnectionFlowRequired = fullConnectionFlowRequired;
    }

    @Override
    public void onAuthFailed(ConnectionFailure connectionFailure, Exception exception) {
        var event = new TaskFailedEvent(this.tag, connectionFailure, exception);
        stateMachine.postEvent(event);
    }
}
