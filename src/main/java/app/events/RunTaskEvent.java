/*
 * Action that asks an EventHandler to run a numbered task through onAuthEvent; the no-argument
 * constructor leaves taskId at 0.
 */
package app.events;

import app.messaging.Action;

import app.connection2.EventHandler;

import com.evdedex.infra.statemachine.interfaces.IState;

public final class RunTaskEvent extends Action {
    public int taskId;

    public RunTaskEvent() {
        super("RunTaskEvent");
    }

    public RunTaskEvent(int taskId) {
        super("RunTaskEvent");
        this.taskId = taskId;
    }

    @Override
    public void accept(IState visitor) {
        ((EventHandler)visitor).onAuthEvent(this);
    }

    @Override
    public String toString() {
        // Appends the id to Action's text; for example, taskId 7 adds " #7".
        return super.toString() + " #" + this.taskId;
    }
}
