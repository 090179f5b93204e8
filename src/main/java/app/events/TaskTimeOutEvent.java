package app.events;

import app.connection.ConnectionTask;

import app.messaging.Action;

import app.connection2.EventHandler;

import dispatch.EventVisitor;

/**
 * Carries the task that ran out of time so the handler can tell which one it was.
 */
public final class TaskTimeOutEvent extends Action {
    public final ConnectionTask task;

    public TaskTimeOutEvent(ConnectionTask task) {
        super("TaskTimeOutEvent");
        this.task = task;
    }

    @Override
    public void apply(EventVisitor visitor) {
        ((EventHandler)visitor).onTaskTimeOut(this);
    }
}
