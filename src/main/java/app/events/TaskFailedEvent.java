/*
 * Failure report delivered to an EventHandler's onSocketEvent, carrying the failed task's name,
 * its source, a failure type and the exception.
 */
package app.events;

import app.messaging.events.AgentMessage;

import app.messaging.events.AuthErrorType;

import app.failure.ConnectionFailure;


import app.messaging.Action;

import app.connection2.EventHandler;

import com.evdedex.infra.statemachine.interfaces.IState;

public final class TaskFailedEvent extends Action {
    public final String taskName;
    public final AgentMessage source;
    public final Exception exception;
    public ConnectionFailure sessionInfo;
    public final AuthErrorType failureType;

    /**
     * Leaves sessionInfo null; only the ConnectionFailure constructor fills it.
     */
    public TaskFailedEvent(String taskName, AgentMessage source, AuthErrorType failureType, Exception exception) {
        super("TaskFailedEvent");
        this.taskName = taskName;
        this.source = source;
        this.exception = exception;
        this.failureType = failureType;
    }

    public TaskFailedEvent(String taskName, ConnectionFailure failure, Exception exception) {
        super("TaskFailedEvent");
        this.taskName = taskName;
        // This path fixes both source and failureType to IDP, so callers don't pass them; the
        // exception is stored exactly as given, with no null check.
        this.source = AgentMessage.IDP;
        this.exception = exception;
        this.sessionInfo = failure;
        this.failureType = AuthErrorType.IDP;
    }

    @Override
    public void accept(IState visitor) {
        ((EventHandler)visitor).onSocketEvent(this);
    }
}
