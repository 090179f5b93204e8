package infra.statemachine;

import auth.AccountRecord;

import android.app.Activity;

import androidx.emoji2.text.n_2;

import com.evdedex.infra.messaging_ui.ConversationActivity;

import conversation.Context2;

import app.events.TaskSuccessEvent;

import infra.InitProcess;

import logging.Logger;

import startup.InitCallback;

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
                // These casts throw ClassCastException if the payload or context holds other
                // types.
                final Context2 context = (Context2) ((InitProcess) event.payload).A();
                final Activity act = (ConversationActivity) context.activity;
                final AccountRecord record = (AccountRecord) context.account;
                final InitCallback item = (InitCallback) context.callback;
                // Goes through runOnUiThread so the callback runs on the activity's main thread.
                act.runOnUiThread(new n_2(context, record, 16, item));
                break;
        }
    }
}
