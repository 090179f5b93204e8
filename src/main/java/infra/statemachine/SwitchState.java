package infra.statemachine;

import android.os.Handler;
import android.os.Looper;

import com.evdedex.infra.callbacks.InitEvdeDexCallBack;

import app.events.TaskSuccessEvent;

import infra.InitProcess;

import logging.Logger;

/**
 * One class serves two states, chosen by kind. Kind 0 forwards the event to the init state; any
 * other value runs the init-succeeded callback.
 */
public final class SwitchState extends InfraState {
    public final int kind;
    public final InfraStateMachine machine;

    public SwitchState(InfraStateMachine machine, String name, String tag, int kind) {
        super(name, tag);
        this.kind = kind;
        this.machine = machine;
    }

    @Override
    public final void handle(TaskSuccessEvent event) {
        switch (kind) {
            case 0:
                // Idle passes the same event on unchanged, so the init state handles it next.
                machine.changeStateAndPassEvent(machine.initEvent, event);
                break;
            default:
                Logger.debug(tag, "Initialized! calling onInitSucceed callback");
                // These casts throw ClassCastException if the payload or its callback hold other
                // types.
                final InitEvdeDexCallBack item = (InitEvdeDexCallBack) ((InitProcess) event.payload).A();
                // Goes through the main looper so the callback runs on the main thread.
                new Handler(Looper.getMainLooper()).post(item::onInitSucceed);
                break;
        }
    }
}
