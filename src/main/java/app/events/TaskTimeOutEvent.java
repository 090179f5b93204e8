/*
 * Action reporting that a ConnectionTask timed out; when a state visits it, the EventHandler's
 * onNetworkEvent receives it with the task attached.
 */
package app.events;

import app.connection.ConnectionTask;

import app.messaging.Action;

import app.connection2.EventHandler;

import com.evdedex.infra.statemachine.interfaces.IState;

public final class TaskTimeOutEvent extends Action {
    public final ConnectionTask task;

    public TaskTimeOutEvent(ConnectionTask task) {
        super("TaskTimeOutEvent");
        this.task = task;
    }

    @Override
    public void accept(IState visitor) {
        ((EventHandler)visitor).onNetworkEvent(this);
    }
}
