package app.events;

import infra.InitProcess;

import app.messaging.Action;

import app.connection2.EventHandler;

import com.evdedex.infra.statemachine.interfaces.IState;

import infra.statemachine.InfraState;

/**
 * One class for three outcomes; kind picks the name, the handler and what payload holds.
 */
public final class TaskSuccessEvent extends Action {
    public final Object payload;
    // 0: secondary task success, 1: task success, 2: init event
    public final int kind;

    public TaskSuccessEvent(InitProcess response) {
        super("InitEvent");
        kind = 2;
        this.payload = response;
    }

    public TaskSuccessEvent(String message, int kind) {
        // Any kind other than 1 is named "SecondaryTaskSuccessEvent", including 2 if passed here.
        super(kind != 1 ? "SecondaryTaskSuccessEvent" : "TaskSuccessEvent");
        this.kind = kind;
        payload = message;
    }

    @Override
    public void accept(IState visitor) {
        // Kind 0 and 1 go to EventHandler; kind 2 and any other value go to InfraState, so the
        // visitor must implement InfraState then.
        switch (this.kind) {
            case 0: {
                ((EventHandler)visitor).onIdleEvent(this);
                return;
            }
            case 1: {
                ((EventHandler)visitor).onTimerEvent(this);
                return;
            }
            case 2:
        }
        ((InfraState)visitor).handle(this);

    }

    /**
     * Casts to String for every kind; for an init event the payload is the InitProcess and the cast
     * throws ClassCastException.
     */
    public String getPayload() {
        int kind = this.kind;
        Object p = this.payload;
        switch (kind){
            case 0:
            default:
                return (String)p;
        }
    }
}
