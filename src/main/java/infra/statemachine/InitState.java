/*
 * Runs the init step carried in a TaskSuccessEvent by calling B() on its InitProcess payload. On
 * success it moves the machine to the initialized state and passes the same event along. Any
 * exception is logged and the machine returns to idle instead.
 */
package infra.statemachine;

import app.events.TaskSuccessEvent;

import infra.InitProcess;

import logging.Logger;

public final class InitState extends InitializingState {
    public final InfraStateMachine machine;

    public InitState(InfraStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public final void handle(TaskSuccessEvent event) {
        final InfraStateMachine machine = this.machine;
        final String tag = this.tag;
        // This cast sits outside the try, so a payload that is not an InitProcess throws without
        // the fallback to idle.
        final InitProcess payload = (InitProcess) event.payload;

        try {
            payload.B();
            Logger.debug(tag, "Init finished Successfully! :) ");
            machine.changeStateAndPassEvent(machine.initializedState, event);
        } catch (Exception e) {
            Logger.error(tag, 13, "Exception while visiting InitEvent: " + event,
                    e);
            // Calling getClass() only forces a null check on the result of A() before the state
            // changes.
            payload.A().getClass();
            machine.changeState(machine.idleState);
        }
    }
}
