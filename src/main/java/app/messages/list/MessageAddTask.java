/*
 * Applies a batch of message rows to a MessageList, with the path chosen by kind. Kind 0 handles a
 * page of older rows by comparing its ends with the current list's ends. From that it resets and
 * reposts, appends, or merges. Kind 1 always inserts. Any other kind appends when the first
 * incoming row compares as 1 against the current last item, and inserts otherwise.
 */
package app.messages.list;

import java.util.ArrayList;

import app.chat.dialog.FullMessageRow;
import logging.Logger;

// Tasks for updating the message list
public final class MessageAddTask implements Runnable {
    public final int kind;
    public final MessageList state;
    public final ArrayList messages;

    @Override
    public final void run() {
        int kind = this.kind;
        ArrayList messages = this.messages;
        MessageList state = this.state;
        switch (kind) {
            case 0:
                state.isUpdatePosted = false;
                ArrayList<FullMessageRow> mItemsCopy = state.items;
                // When nothing is shown yet, the page is added as it is, with no comparisons.
                if (mItemsCopy.isEmpty()) {
                    state.addItems(messages, false, false);
                    return;
                }
                if (messages.isEmpty()) {
                    Logger.debug("MessagesAsListLoader", "MessagesAsListLoader addOldMultiItem no messages.");
                    return;
                }
                FullMessageRow newBottom = (FullMessageRow) messages.get(messages.size() - 1);
                FullMessageRow bottom = mItemsCopy.get(0);
                FullMessageRow top = (FullMessageRow) messages.get(0);
                FullMessageRow currentTop = mItemsCopy.get(mItemsCopy.size() - 1);
                // Both comparisons test a result of 1. isbefore compares the current first item
                // with the page's last row, and isNeighbours compares the page's first row with
                // the current last item.
                int isbefore = bottom.compareWith(newBottom);
                int isNeighbours = top.compareWith(currentTop);
                // In this case the list is reset and the page is re-added later through the
                // handler, with isUpdatePosted set.
                if (isbefore == 1) {
                    if (messages.isEmpty()) {
                        Logger.debug("MessagesAsListLoader", "MessagesAsListLoader addOldMultiItem no messages.");
                        return;
                    }
                    state.resetItems();
                    state.resetLoading();
                    // isUpdatePosted marks the re-add as pending. The reposted kind 0 task clears
                    // it as its first step, and takes the add-as-is branch if the list is empty by
                    // then.
                    state.isUpdatePosted = true;
                    state.handler.post(new MessageAddTask(state, messages, 0));
                    return;
                }

                // A result of 1 here sends the page to addItems with both flags false. Any other
                // result hands the rows to mergeItems.
                if (isNeighbours == 1) {
                    state.addItems(messages, false, false);
                    return;
                }
                state.mergeItems(messages);
                break;
            case 1:
                state.insertItems(messages, false);
                break;
            default:
                boolean isNewMessage;
                ArrayList<FullMessageRow> list = state.items;
                if (list.isEmpty()) {
                    isNewMessage = true;
                } else {
                    // With an empty list every incoming row counts as new. New rows are added with
                    // both flags true, and the rest are inserted with the flag true.
                    isNewMessage = ((FullMessageRow) messages.get(0)).compareWith(list.get(list.size() - 1)) == 1;
                }

                if (isNewMessage) {
                    state.addItems(messages, true, true);
                } else {
                    state.insertItems(messages, true);
                }
                break;
        }
    }

    public MessageAddTask(MessageList state, ArrayList messages, int kind) {
        this.kind = kind;
        this.state = state;
        this.messages = messages;
    }
}
