/*
 * Runnable that passes one boolean state change to the CallbackBroadcaster's delegate and then
 * broadcasts the same value locally, under an action and extra name that match it. eventId 0 calls
 * setLoading and uses the connection-changed action. 1 calls setInputEnabled and uses the
 * offline-hours action. Any other id calls setBannerVisible and uses the agent-typing action.
 */
package app.messaging.events;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import infra.AppSingleton;



public final class ConnectionEventTask implements Runnable {

    public final int eventId;
    public final CallbackBroadcaster listener;
    public final boolean value;

    public ConnectionEventTask(CallbackBroadcaster listener, boolean value, int eventId) {
        this.eventId = eventId;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        String action, name;
        // The switch assigns action and name together, so a receiver reads the boolean under the
        // extra name chosen in the same branch.
        switch (eventId) {
            case 0:
                listener.delegate.setLoading(value);
                action = "LP_ON_CONNECTION_CHANGED_INTENT_ACTION";
                name = "LP_IS_CONNECTED_INTENT_BOOLEAN_EXTRA";
                break;
            case 1:
                listener.delegate.setInputEnabled(value);
                action = "LP_ON_OFFLINE_HOURS_CHANGES_INTENT_ACTION";
                name = "LP_IS_OFFLINE_HOURS_ON_INTENT_BOOLEAN_EXTRA";
                break;
            default:
                listener.delegate.setBannerVisible(value);
                action = "LP_ON_AGENT_TYPING_INTENT_ACTION";
                name = "LP_AGENT_IS_TYPING_INTENT_BOOLEAN_EXTRA";
                break;
        }

        Context context = AppSingleton.instance.context;
        Intent intent = new Intent(action);
        // The same boolean given to the delegate is the one broadcast, so UI and listeners see one
        // value.
        intent.putExtra(name, value);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
