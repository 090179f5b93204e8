/*
 * Runnable that performs one delegate action chosen by eventId and then sends a local broadcast
 * with no extras under the action paired with that id. Ids 0 to 6 each have their own case. Every
 * other id takes the default, which hides the keyboard and sends the CSAT-launched action. Each
 * delegate call and its action are fixed together in one case, so changing one without the other
 * changes what listeners hear compared with what the UI did.
 */
package app.messaging.events;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import infra.AppSingleton;



public final class EventBroadcastTask implements Runnable {

    public final int eventId;
    public final CallbackBroadcaster listener;

    public EventBroadcastTask(CallbackBroadcaster listener, int eventId) {
        this.eventId = eventId;
        this.listener = listener;
    }

    @Override
    public final void run() {
        String action;
        // For example, eventId 3 disables sending and broadcasts the token-expired action, while
        // eventId 9 falls to the default.
        switch (eventId) {
            case 0:
                listener.delegate.showProgress();
                action = "LP_ON_UNAUTHENTICATED_USER_EXPIRED_INTENT_ACTION";
                break;
            case 1:
                listener.delegate.dismiss();
                action = "LP_ON_CSAT_SKIPPED_INTENT_ACTION";
                break;
            case 2:
                listener.delegate.showTypingIndicator();
                action = "LP_ON_CONVERSATION_FRAGMENT_CLOSED_INTENT_ACTION";
                break;
            case 3:
                listener.delegate.disableSend();
                action = "LP_ON_TOKEN_EXPIRED_INTENT_ACTION";
                break;
            case 4:
                listener.delegate.enableSend();
                action = "LP_ON_CSAT_DISMISSED_INTENT_ACTION";
                break;
            case 5:
                listener.delegate.hideProgress();
                action = "LP_ON_CONVERSATION_MARKED_AS_NORMAL_INTENT_ACTION";
                break;
            case 6:
                listener.delegate.clearMessages();
                action = "LP_ON_CONVERSATION_MARKED_AS_URGENT_INTENT_ACTION";
                break;
            default:
                listener.delegate.hideKeyboard();
                action = "LP_ON_CSAT_LAUNCHED_INTENT_ACTION";
                break;
        }

        Context context = AppSingleton.instance.context;
        Intent intent = new Intent(action);
        // Receivers get only the action string; no extra is attached, unlike the other event tasks
        // here.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
