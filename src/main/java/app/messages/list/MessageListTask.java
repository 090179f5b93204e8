/*
 * Runs list maintenance for one conversation on a chat message list view, with the work chosen by
 * type. Types 0 and 1 query dialogs from the database and give the result to a DialogCallback,
 * which refreshes the MessageList's dialog state. Type 0 queries by brand ID and expects one
 * active dialog. Type 1 queries by conversation ID and expects a list of open dialogs. Any other
 * type removes the conversation's highest-index co-browse row and schedules cleanup of co-browse
 * messages. Every type does nothing when the view has no adapter, and otherwise invalidates item
 * decorations.
 */
package app.messages.list;

import com.evdedex.infra.database.DataBaseCommand;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;

import java.util.ArrayList;

import app.chat.dialog.ConversationManager;
import app.chat.dialog.DialogManager;
import app.chat.dialog.DialogQueryTask;
import app.chat.dialog.FullMessageRow;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import threading.SdkExecutor;
import logging.Logger;
import app.messages.list.CoBrowseMessagesRemoval;

public final class MessageListTask implements Runnable {
    public final int type;
    public final ChatMessageListRecyclerView messageList;
    public final String conversationId;

    @Override
    public final void run() {
        int type = this.type;
        String conversationId = this.conversationId;
        ChatMessageListRecyclerView messageList = this.messageList;
        switch (type) {
            case 0:
                MessagesAsListAdapter adapter = messageList.adapter;
                if (adapter != null) {
                    MessageList messageListState = adapter.messageList;
                    messageListState.getClass();
                    DialogManager dialogManager = ((AppComponent) AppContainer.getInstance().component).dialogs;
                    dialogManager.getClass();
                    // Query 2 is paired with callback kind 1, which casts the result to a single
                    // ConversationSession, so the two must stay in step.
                    DataBaseCommand command = new DataBaseCommand(new DialogQueryTask(dialogManager, messageListState.brandId, 2));
                    command.listener = new DialogCallback(messageListState, conversationId, 1);
                    command.execute();
                    // Item decorations are invalidated here whether or not the callback later
                    // changes anything.
                    messageList.invalidateItemDecorations();
                }
                return;
            case 1:
                MessagesAsListAdapter adapter2 = messageList.adapter;
                if (adapter2 != null) {
                    MessageList messageListState2 = adapter2.messageList;
                    messageListState2.getClass();
                    DialogManager dialogManager2 = ((AppComponent) AppContainer.getInstance().component).dialogs;
                    dialogManager2.getClass();
                    // Query 3 is paired with callback kind 0, which casts the result to a list of
                    // open dialogs.
                    DataBaseCommand command2 = new DataBaseCommand(new DialogQueryTask(dialogManager2, conversationId, 3));
                    command2.listener = new DialogCallback(messageListState2, conversationId, 0);
                    command2.execute();
                    messageList.invalidateItemDecorations();
                }
                return;
            default:
                MessagesAsListAdapter adapter3 = messageList.adapter;
                if (adapter3 != null) {
                    MessageList messageListState3 = adapter3.messageList;
                    messageListState3.getClass();
                    Logger.debug("MessagesAsListLoader", "hideCoBrowsMessage: Check If needs to remove coBrowse message from view");
                    ArrayList<FullMessageRow> copyOfMessageCollection = messageListState3.items;
                    int position = -1;
                    // The scan runs from the last index down and stops at the first match, so only
                    // the highest-index co-browse row for this conversation is removed. Example:
                    // co-browse rows at 2 and 7 give position 7.
                    int i = copyOfMessageCollection.size() - 1;
                    while (true) {
                        if (i < 0) {
                            break;
                        }
                        MessagingChatMessage message = copyOfMessageCollection.get(i).messagingChatMessage;
                        if (message.messageType.equals(MessageType.COBROWSE) && message.dialogId.equals(conversationId)) {
                            position = i;
                            break;
                        }
                        i--;
                    }
                    if (position > -1) {
                        Logger.debug("MessagesAsListLoader", "hideCoBrowsMessage: removing coBrowse message from view");
                        // The row is removed from the state before the adapter is told about the
                        // same position.
                        messageListState3.removeItem(position, "hideCoBrowsMessage");
                        messageListState3.adapter.onItemRemoved(position);
                        ConversationManager conversationManager = messageListState3.conversationManager;
                        conversationManager.getClass();
                        // Cleanup of stored co-browse messages is posted to the SDK executor, and
                        // only when a row was actually removed.
                        SdkExecutor.post(new CoBrowseMessagesRemoval(conversationManager));
                    }
                    messageList.invalidateItemDecorations();
                    return;
                }
                return;
        }
    }

    /**
     * Arguments come as view, conversation ID, then type.
     */
    public MessageListTask(ChatMessageListRecyclerView messageList, String conversationId, int type) {
        this.type = type;
        this.messageList = messageList;
        this.conversationId = conversationId;
    }
}
