package app.messages.list;

import java.util.ArrayDeque;

import logging.Logger;

/**
 * Loading state of the MessageList: the index of the loading row, the rows inserted to indicate loading
 * and the timers that update them.
 */
public final class LoadingState {

    /**
     * Index of the inserted "loading" row, or -1 if there is no loading row inserted.
     */
    public int loadingIndex;
    /**
     * Starts at -1 like loadingIndex.
     */
    public int pendingIndex;
    public final ArrayDeque textQueue;

    /**
     * Rows that are inserted to indicate loading.
     */
    public final ArrayDeque loadingItems;
    /**
     * Task for the first phase; LoadingTimerTask compares against it, so replacing or nulling it
     * makes a pending run a no-op.
     */
    public LoadingTimerTask newMessagesTimer;
    /**
     * Task for the second phase, cleared when it completes or when loading is cancelled.
     */
    public Runnable loadingTimer;
    public final MessageList messages;

    public LoadingState(MessageList messages) {
        this.messages = messages;
        loadingIndex = -1;
        pendingIndex = -1;
        textQueue = new ArrayDeque<>();
        loadingItems = new ArrayDeque<>();
        newMessagesTimer = null;
        loadingTimer = null;
    }

    /**
     * Cancels the pending loading timers and posts the update that cancels the loading.
     */
    public static void removeLoadingForNewMessages(LoadingState loadingState) {
        LoadingTimerTask newMessagesTimer = loadingState.newMessagesTimer;
        MessageList messages = loadingState.messages;
        // Removes the pending callback and also nulls the field, so a run already queued fails its
        // identity check.
        if (newMessagesTimer != null) {
            Logger.logDebug("MessagesAsListLoader_LOAD", "cancelling loading for NewMessages- " +
                    "before timer expired.");
            messages.view.removeCallbacks(loadingState.newMessagesTimer);
            loadingState.newMessagesTimer = null;
        }
        if (loadingState.loadingTimer != null) {
            Logger.logDebug("MessagesAsListLoader_LOAD", "cancelling loading for NewMessages- " +
                    "before timer expired.");
            messages.view.removeCallbacks(loadingState.loadingTimer);
            if (messages.items.size() == loadingState.loadingIndex){
                Logger.logWarning("MessagesAsListLoader", "Prevented issue LE-94391");
            }
            loadingState.loadingTimer = null;
        }
        // The update is posted even when no timer was pending, so the loading row is handled in
        // every case.
        messages.view.post(new ListUpdateTask(loadingState, 0));
    }

    public static void showLoadingForHistory(LoadingState loadingState) {
        MessageList messages = loadingState.messages;
        // Clears the state synchronously, before the posted update runs.
        messages.clearLoadingState();
        ListUpdateTask updateTask = new ListUpdateTask(loadingState, 2);
        messages.view.post(updateTask);
    }

}
