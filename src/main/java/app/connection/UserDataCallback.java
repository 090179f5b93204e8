/*
 * Completion handler for one agent lookup started by fetchUserData with message fetching on.
 * Success and error both queue a -1 end marker for its index, balancing the +1 queued before the
 * lookup, so FetchHistoryTask's count for that index can return to zero whatever the outcome.
 */
package app.connection;

import java.util.concurrent.BlockingQueue;

import app.chat.dialog.ConversationData;
import infra.DialogCallback;
import logging.Logger;
public final class UserDataCallback implements DialogCallback {
    public final FetchConversationManager manager;
    public final int index;
    public final BlockingQueue queue;
    public final ConversationData conversation;

    public UserDataCallback(FetchConversationManager manager, int index, BlockingQueue queue, ConversationData conversation) {
        this.manager = manager;
        this.index = index;
        this.queue = queue;
        this.conversation = conversation;
    }

    @Override // infra.DialogCallback
    public final void onError(Throwable t) {
        Logger logger = Logger.instance;
        StringBuilder builder = new StringBuilder("onError Bringing user data for conversation index: ");
        int index = this.index;
        Logger.debug("FetchConversationManager", builder.append(index).toString());
        // The marker carries success true even on error, so a failed user lookup does not by
        // itself stop a resolve message when the index completes.
        FetchConversationManager.addEndMarker(this.manager, this.queue, index, this.conversation, true);
    }

    @Override // infra.DialogCallback
    public final void onSuccess(Object result) {
        Logger logger = Logger.instance;
        StringBuilder builder = new StringBuilder("onSuccess Bringing user data for conversation index: ");
        int index = this.index;
        Logger.debug("FetchConversationManager", builder.append(index).toString());
        FetchConversationManager.addEndMarker(this.manager, this.queue, index, this.conversation, true);
    }
}
