package app.messages.list;

import android.content.Context;
import android.os.Bundle;

import app.chat.dialog.FullMessageRow;

import com.selvenia.v9.R;

import logging.Logger;

/**
 * Runnable posted by the message list. State 0 shows the loading row for new messages, state 1 replaces it
 * with the "still loading" text, any other state removes the unread-messages row.
 */
public final class LoadingTimerTask implements Runnable {

    /**
     * Either a LoadingState (states 0 and 1) or a MessageList (any other state); run() casts it
     * according to state.
     */
    public final Object target;

    public int state;

    public LoadingTimerTask(int state, Object target) {
        this.state = state;
        this.target = target;
    }

    /**
     * Collapses any state other than 1 to 0, so this constructor only ever builds a loading-row
     * task, never the unread-removal task.
     */
    public LoadingTimerTask(LoadingState loadingState, int state) {
        this(state == 1 ? 1 : 0, loadingState);
    }

    @Override
    public final void run() {
        switch (state) {
            case 0:
                LoadingState loadingState = (LoadingState) target;
                // Runs only if no loading row exists yet and this task is still the registered
                // timer; a cancelled or replaced timer does nothing when it fires.
                if ((loadingState.loadingIndex == -1) &&
                        (loadingState.newMessagesTimer == this)) {
                    Logger.logDebug("MessagesAsListLoader_LOAD", "show loading for NewMessages- first phase. timers expired.");
                    FullMessageRow messageRow;
                    // The loading row sorts after the last item: with the last item stamped 5000
                    // it gets 5001, and on an empty list it gets the current time.
                    long injectionTime = loadingState.messages.items.isEmpty()
                            ? System.currentTimeMillis()
                            : loadingState.messages.items
                                    .get(loadingState.messages.items.size() - 1).messagingChatMessage.timeStamp + 1L;
                    messageRow = FullMessageRow
                            .createLoadingRow(loadingState.messages.view.getContext(), injectionTime, false);
                    loadingState.loadingItems.add(messageRow);
                    // loadingIndex is set to the size before insertion, so it points at the new
                    // last row, e.g. 3 items give index 3.
                    loadingState.messages.insertItem(messageRow, loadingState.loadingIndex =
                            loadingState.messages.items.size(), "showLoadingForNewMessages");
                    loadingState.messages.view.announceForAccessibility(loadingState.messages.view.getContext()
                            .getString(R.string.lp_accessibility_loading_messages));
                    loadingState.messages.adapter.onNewMessagesLoaded(loadingState.loadingIndex, 1, 0);
                    // Chains the second phase, which turns the row into "still loading" text after
                    // 10 seconds unless removeLoadingForNewMessages removes it first.
                    loadingState.loadingTimer = new LoadingTimerTask(loadingState, 1);
                    Logger.logDebug("MessagesAsListLoader_LOAD", "show loading for NewMessages- setting timer for 10 second.");
                    loadingState.messages.view.postDelayed(loadingState.loadingTimer, 10000L);
                }
                break;
            case 1:
                loadingState = (LoadingState) target;
                // Stops if the loading row is already gone or another timer has replaced this one.
                if ((loadingState.loadingIndex == -1) ||
                        (loadingState.loadingTimer != this)) {
                    break;
                }

                // Index 0 is rejected as well as any index past the end; the error is only
                // reported, and loadingTimer stays set in that case.
                if ((loadingState.loadingIndex < 1) ||
                        (loadingState.loadingIndex >= loadingState.messages.items.size()) ) {
                    Logger.report("MessagesAsListLoader", 252,
                            "IndexOutOfBoundsException at: " + loadingState.loadingIndex +
                            " when getting item. Data set size: " + loadingState.messages.items.size());
                } else {
                    Logger.logDebug("MessagesAsListLoader_LOAD", "show loading for NewMessages- second phase. " +
                            "showing text with loading. timers expired.");
                    // Reuses the existing row's timestamp so the replacement keeps the same
                    // position.
                    long injectionTime = loadingState.messages.items
                            .get(loadingState.loadingIndex).messagingChatMessage.timeStamp;
                    FullMessageRow messageRow = FullMessageRow.createLoadingRow(loadingState
                            .messages.view.getContext(), injectionTime, true);

                    // Swaps the head of loadingItems for the new row so the queue still holds one
                    // entry per loading row.
                    loadingState.loadingItems.remove();
                    loadingState.loadingItems.add(messageRow);
                    loadingState.messages.items.set(loadingState.loadingIndex, messageRow);
                    loadingState.messages.view.announceForAccessibility(loadingState.messages.view
                            .getContext().getString(R.string.lp_accessibility_still_loading_messages));

                    Context context = loadingState.messages.view.getContext();
                    Bundle bundle = new Bundle();
                    bundle.putString("EXTRA_MESSAGE_TEXT", context.getString(R.string.lp_still_loading_message));
                    loadingState.messages.adapter.onMessageUpdated(loadingState.loadingIndex, bundle);

                    // Clearing the timer marks the second phase as done, so removeLoadingForNewMessages has no
                    // callback left to remove.
                    loadingState.loadingTimer = null;
                }
                break;
            default:
                MessageList messageList = (MessageList) target;
                Logger.logDebug("MessagesAsListLoader", "removeUnreadMessages (in post): indexNumOfUnreadAgentMessage = " +
                        messageList.unreadAgentIndex);
                // The unread row was already removed; posting this again is harmless.
                if (messageList.unreadAgentIndex == -1) {
                    Logger.logDebug("MessagesAsListLoader", "removeUnreadMessages (in post): indexNumOfUnreadAgentMessage " +
                            "already is -1" );
                    return;
                }

                // Looks the row up by identity at run time, because the index stored when the task
                // was posted may be stale.
                int deletionIndex = messageList.items.indexOf(messageList.unreadMessage);
                if (deletionIndex > -1) {
                    messageList.removeRow(deletionIndex, "removeUnreadMessages");
                    messageList.adapter.onItemRemoved(deletionIndex);

                    // Unread state is reset only when the row was actually found and removed.
                    messageList.unreadAgentIndex = -1;
                    messageList.unreadMessage = null;
                    messageList.pendingUnreadCount = 0;
                    Logger.logDebug("MessagesAsListLoader_MERGER", "Removing unread message");

                    messageList.updateCounts(deletionIndex, -1);
                }
        }
    }
}
