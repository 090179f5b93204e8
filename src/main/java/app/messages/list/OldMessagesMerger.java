/*
 * Merges a page of older messages into a MessageList on the view's thread;
 * MessagesListLoader.onMessagesLoaded posts it. A page that lies entirely before the current rows
 * is inserted at the top, and any overlap with rows already shown is merged as a range. Otherwise
 * the page is interleaved through mergeItems. After a non-empty page, the list is told that the
 * load has completed and its items refresh.
 */
package app.messages.list;

import java.util.ArrayList;

import app.chat.dialog.FullMessageRow;
import app.chat.dialog.MessageType;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import logging.Logger;

public final class OldMessagesMerger implements Runnable {
    public final MessageList loader;
    public final ArrayList messages;
    /**
     * Always true from the shown constructor.
     */
    public final boolean merge;

    @Override
    public final void run() {
        boolean hasQuickReplies;
        MessageList loader = this.loader;
        Logger.log("MessagesAsListLoader", "MessagesAsListLoader addOldMultiItem: " + loader.view.hashCode());
        // Cleared before the empty check, so even an empty page ends the older-messages load.
        loader.loadingOlder = false;
        ArrayList list = (ArrayList) MessageList.copyOf(this.messages);
        if (list.isEmpty()) {
            return;
        }
        ArrayList items = loader.items;
        boolean isEmpty = items.isEmpty();
        // An empty list counts as 1, the value that selects inserting the whole page at the top.
        if ((isEmpty ? 1 : ((FullMessageRow) items.get(0)).compareWith((FullMessageRow) list.get(list.size() - 1))) == 1) {
            loader.insertAt(0, "addOldMultiItem", list);
            Logger.log("MessagesAsListLoader_MERGER", "On history loaded - all before our current data set. 0 - " + list.size());
            int countOverlap = loader.countOverlap(list);
            MessagesAsListAdapter messagesAsListAdapter = loader.adapter;
            if (countOverlap > 0 && (isEmpty || loader.pendingHistoryIndex != -1) && this.merge) {
                boolean notAllLoaded = !loader.isAllLoaded(list.size());
                messagesAsListAdapter.onHistoryLoaded(list.size(), isEmpty);
                // For a 20-row page with 5 overlapping rows, this calls mergeRange(20, 5, 15,
                // true, notAllLoaded).
                this.loader.mergeRange(list.size(), countOverlap, list.size() - countOverlap, true, notAllLoaded);
            } else {
                messagesAsListAdapter.onHistoryLoaded(list.size(), isEmpty);
                loader.updateCounts(list.size(), list.size());
            }
            // The loading header is considered only when no history load is pending.
            if (!loader.hasPendingHistory()) {
                FullMessageRow lastItem = loader.getLastItem();
                if (lastItem == null || lastItem.messagingChatMessage.messageType != MessageType.AGENT_QUICK_REPLIES) {
                    hasQuickReplies = false;
                } else {
                    hasQuickReplies = true;
                }
                // The loading header is not added when quick replies are the last item, or while
                // the dialog is not loaded (the brand's connection is not up to date).
                if (!hasQuickReplies && ((AppComponent) AppContainer.getInstance().component).connections.isConnected(loader.brandId)) {
                    loader.beginLoad();
                }
            }
        } else {
            loader.mergeItems(list);
        }
        loader.onLoadCompleted(isEmpty);
        loader.refreshItems();
    }

    public OldMessagesMerger(MessageList messageList, ArrayList messages) {
        this.loader = messageList;
        this.messages = messages;
        this.merge = true;
    }
}
