/*
 * Adds or removes the loading placeholder rows of a LoadingState in its message list, chosen by
 * action. Action 0 removes the new-messages placeholder, action 1 removes the oldest history
 * placeholder, and any other value puts a history placeholder at the top. Each path changes the
 * list, makes a spoken accessibility announcement, notifies the adapter, and sets or resets the
 * index that marks the placeholder, where -1 means none is shown. Tasks are posted to the list's
 * view, so they run on its thread.
 */
package app.messages.list;

import android.view.View;

import com.selvenia.v9.R;

import java.util.ArrayDeque;

import app.chat.dialog.FullMessageRow;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;
import app.util2.EncryptionVersion;
import logging.Logger;

public final class ListUpdateTask implements Runnable {
    public final int action;
    public final LoadingState owner;

    @Override
    public final void run() {
        LoadingState loadingState = this.owner;
        switch (this.action) {
            case 0:
                // A loadingIndex of -1 means no placeholder is shown, so a repeat run does
                // nothing.
                if (loadingState.loadingIndex > -1) {
                    Logger.log("MessagesAsListLoader_LOAD", "remove loading for NewMessages");
                    loadingState.loadingItems.remove();
                    int loadingIndex = loadingState.loadingIndex;
                    MessageList messageList = loadingState.messages;
                    messageList.removeRow(loadingIndex, "removeLoadingForNewMessages");
                    View view = messageList.view;
                    view.announceForAccessibility(view.getContext().getString(R.string.lp_accessibility_loaded_messages));
                    // The adapter gets the old position before loadingIndex is set back to -1.
                    messageList.adapter.onItemRemoved(loadingState.loadingIndex);
                    loadingState.loadingIndex = -1;
                }
                return;
            case 1: {
                loadingState.getClass();
                Logger.log("MessagesAsListLoader_LOAD", "remove loading for history =  indexLoadingHistory = " + loadingState.pendingIndex);
                MessageList messageList = loadingState.messages;
                int size = messageList.items.size();
                int pendingIndex = loadingState.pendingIndex;
                ArrayDeque historyLoadings = loadingState.textQueue;
                // && binds first, so the row is removed when pendingIndex lies inside the list or
                // when textQueue still holds a placeholder. For 5 rows and pendingIndex 0 this is
                // true; for pendingIndex -1 and an empty queue it is false.
                if (size > pendingIndex && pendingIndex > -1 || historyLoadings.size() > 0) {
                    Logger.log("MessagesAsListLoader_LOAD", "remove loading for history");
                    // The row's position is looked up from the queue head before poll drops it.
                    int indexOf = messageList.items.indexOf(historyLoadings.peek());
                    Logger.log("MessagesAsListLoader_LOAD", "remove loading for history activeHistoryLoadings.size() = " + historyLoadings.size());
                    historyLoadings.poll();
                    messageList.removeRow(indexOf, "forceRemoveLoadingHistory");
                    View view = messageList.view;
                    view.announceForAccessibility(view.getContext().getString(R.string.lp_accessibility_loaded_messages));
                    messageList.adapter.onItemRemoved(indexOf);
                    loadingState.pendingIndex = -1;
                    messageList.updateCounts(0, -1);
                }
                return;
            }
            default:
                // Only one history placeholder is shown at a time: a new one is added only while
                // pendingIndex is -1.
                if (loadingState.pendingIndex == -1) {
                    Logger.log("MessagesAsListLoader_LOAD", "show loading for history");
                    MessageList messageList = loadingState.messages;
                    // The placeholder takes a time 1 ms before the first row, so a top row at 1000
                    // gives 999; an empty list uses the current time.
                    long timeStamp = messageList.items.isEmpty() ? System.currentTimeMillis() : messageList.items.get(0).messagingChatMessage.timeStamp - 1L;
                    View view = messageList.view;
                    String loadingText = view.getContext().getString(R.string.lp_still_loading_message);
                    MessagingChatMessage messagingChatMessage = new MessagingChatMessage(null, loadingText, timeStamp, "", "", MessageType.LOADING, MessageState.RECEIVED, EncryptionVersion.NONE);
                    messagingChatMessage.serverSequence = -1;
                    messagingChatMessage.lastUpdate = -1L;
                    FullMessageRow fullMessageRow = new FullMessageRow(messagingChatMessage, null, null);
                    // Queued in textQueue so that action 1 can find this exact row later.
                    loadingState.textQueue.add(fullMessageRow);
                    loadingState.pendingIndex = 0;
                    messageList.insertItem(fullMessageRow, 0, "showLoadingForHistory");
                    view.announceForAccessibility(view.getContext().getString(R.string.lp_accessibility_still_loading_messages));
                    int pendingIndex = loadingState.pendingIndex;
                    // Tells the adapter that one row was added at position 0.
                    messageList.adapter.onNewMessagesLoaded(pendingIndex, 1, 0);
                    messageList.updateCounts(0, 1);
                }
                return;
        }
    }

    public ListUpdateTask(LoadingState loadingState, int action) {
        this.action = action;
        this.owner = loadingState;
    }
}
