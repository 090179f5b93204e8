/*
 * Base for the infra state machine's states. It stores a display name and a log tag, has an empty
 * final entry action and an empty exit action that subclasses may override, and leaves event
 * handling to subclasses through handle.
 */
package infra.statemachine;

import app.events.TaskSuccessEvent;

import com.evdedex.infra.statemachine.interfaces.IState;

public abstract class InfraState implements IState {
    public final String tag;
    public final String name;

    public InfraState(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }

    @Override
    public final void actionOnEntry() { }

    @Override
    public void actionOnExit() { }

    @Override
    public final String toString() {
        // Only the name is printed, for example "IdleState".
        return name;
    }

    public abstract void handle(TaskSuccessEvent data);
}
