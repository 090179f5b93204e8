/*
 * Runnable that applies one agent event to the delegate held by a CallbackBroadcaster and then
 * announces it through a local broadcast that carries the agent as an extra. The eventId picks
 * both the delegate call and the intent action. With 0 it hides the conversation header and sends
 * the details-changed action. Any other id shows the header and sends the avatar-tapped action.
 */
package app.messaging.events;

import android.content.Context;
import android.content.Intent;

import app.chat.dialog.ConversationHeader;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import infra.AppSingleton;



public final class AgentEventTask implements Runnable {

    public final CallbackBroadcaster listener;
    public final ConversationHeader agent;

    public final int eventId;

    public AgentEventTask(CallbackBroadcaster listener, ConversationHeader agent, int eventId) {
        this.eventId = eventId;
        this.listener = listener;
        this.agent = agent;
    }

    @Override
    public final void run() {
        String action, name;
        // Only 0 is matched explicitly, so every other eventId takes the default branch.
        switch (eventId) {
            case 0:
                listener.delegate.hideConversationHeader(agent);
                action = "LP_ON_AGENT_DETAILS_CHANGED_INTENT_ACTION";
                name = "LP_AGENT_DATA_INTENT_PARCELABLE_EXTRA";
                break;
            default:
                listener.delegate.showConversationHeader(agent);
                action = "LP_ON_AGENT_AVATAR_TAPPED_INTENT_ACTION";
                name = "LP_AGENT_DATA_INTENT_PARCELABLE_EXTRA";
                break;
        }

        Context context = AppSingleton.instance.context;
        Intent intent = new Intent(action);
        intent.putExtra(name, agent);
        // LocalBroadcastManager delivers only to receivers registered with it inside this process,
        // reached here through the application context of the shared singleton.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
