/*
 * Runnable that applies a conversation event, given as a SharedItem, to the delegate and then
 * sends that item as an extra in a local broadcast. eventId 0 scrolls to the bottom and shows the
 * item as an attachment before sending the conversation-started action. Any other id refreshes the
 * view, sets the typing listener from the item's type and updates the attachment before sending
 * the conversation-resolved action.
 */
package app.messaging.events;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import chat.sharing.SharedItem;

import infra.AppSingleton;



public final class ConversationEventTask implements Runnable {

    public final CallbackBroadcaster listener;
    public final SharedItem conversation;

    public final int eventId;

    public ConversationEventTask(CallbackBroadcaster listener, SharedItem conversation, int eventId) {
        this.eventId = eventId;
        this.listener = listener;
        this.conversation = conversation;
    }

    @Override
    public final void run() {
        String action, name;
        switch (eventId) {
            case 0:
                listener.delegate.scrollToBottom();
                listener.delegate.showAttachment(conversation);
                action = "LP_ON_CONVERSATION_STARTED_INTENT_ACTION";
                name = "LP_CONVERSATION_DATA_INTENT_PARCELABLE_EXTRA";
                break;
            default:
                listener.delegate.refreshView();
                // The default branch reads conversation.type, so conversation must be non-null for
                // any id other than 0.
                listener.delegate.setTypingListener(conversation.type);
                listener.delegate.updateAttachment(conversation);
                action = "LP_ON_CONVERSATION_RESOLVED_INTENT_ACTION";
                name = "LP_CONVERSATION_DATA_INTENT_PARCELABLE_EXTRA";
                break;
        }

        Context context = AppSingleton.instance.context;
        Intent intent = new Intent(action);
        // Both branches broadcast the same conversation object the delegate received.
        intent.putExtra(name, conversation);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
