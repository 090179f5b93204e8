/*
 * Shared completion callback whose eventType picks how the result is read. Type 0 expects a
 * Conversation and type 1 a ConversationSession. Both refresh that conversation through
 * amsConversations, wait for the result and, if it comes back closed, post a SharedItem for the
 * conversation id on the event bus. Type 0 carries the close reason and type 1 the session type.
 * Any other type subscribes the session's dialog through connectionState. A null result posts and
 * subscribes nothing in every branch.
 */
package app.messaging.handlers;

import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.ConversationSession;
import controller.AppComponent;

import chat.sharing.SharedItem;

import states.DialogStatus;

import db.TaskListener;

public final class DialogEventHandler implements TaskListener {
    public final int eventType;
    public final DialogDispatcher owner;

    public DialogEventHandler(DialogDispatcher owner, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        // Compared by identity against the state of each refreshed conversation.
        DialogStatus closeStatus = DialogStatus.CLOSE;
        int eventType = this.eventType;
        DialogDispatcher dispatcher = owner;
        switch (eventType) {
            case 0: {
                Conversation conv = (Conversation) result;
                if (conv != null) {
                    AppComponent am = dispatcher.appComponent;
                    ConversationManager2 conversationManager2 = am.amsConversations;
                    String brandId = conv.brandId;
                    String conversationId = conv.conversationId;
                    Conversation conversationResponse = (Conversation)
                            conversationManager2.refreshConversation(brandId, conversationId).await();
                    if (conversationResponse != null &&
                        conversationResponse.state == closeStatus) {
                        SharedItem conversationStatus = new SharedItem(conv.conversationId);
                        // The posted item's type carries the close reason from the original
                        // conversation, not from the refreshed one.
                        conversationStatus.type = conv.closeReason;
                        am.eventBus.post(conversationStatus);
                    }
                    return;
                }
                dispatcher.getClass();
                return;
            }
            case 1: {
                ConversationSession response2 = (ConversationSession) result;
                if (response2 != null) {
                    AppComponent am2 = dispatcher.appComponent;
                    ConversationManager2 conversationManager22 = am2.amsConversations;
                    String brandId2 = response2.brandId;
                    String conversationId2 = response2.conversationId;
                    Conversation conversationResponse2 = (Conversation)
                            conversationManager22.refreshConversation(brandId2, conversationId2).await();
                    if (conversationResponse2 != null &&
                        conversationResponse2.state == closeStatus) {
                        SharedItem closeStatus2 = new SharedItem(response2.conversationId);
                        // For sessions the item's type is the session's own type field.
                        closeStatus2.type = response2.type;
                        am2.eventBus.post(closeStatus2);
                    }
                    return;
                }
                dispatcher.getClass();
                return;
            }
            default: {
                ConversationSession response3 = (ConversationSession) result;
                dispatcher.getClass();
                if (response3 != null) {
                    int priority = response3.priority;
                    // A priority of -1 is mapped to 0 before subscribing; for example -1 becomes 0
                    // while 3 stays 3.
                    if (priority == -1) {
                        priority = 0;
                    }
                    AppComponent am3 = dispatcher.appComponent;
                    am3.connectionState.subscribe(priority, am3, dispatcher.subscriberTag,
                            response3.conversationId, response3.dialogId, true);
                }
            }
        }
    }
}
