package app.messages.list;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.evdedex.infra.database.DataBaseCommand;

import app.chat.dialog.ConversationManager;
import app.chat.dialog.FullMessageRow;
import app.chat.dialog.MessageType;
import controller.AppComponent;
import logging.Logger;

/**
 * The rows of one brand's conversation list, in time order (oldest first), as the adapter shows
 * them. Pages from the store are placed here and the adapter is told what moved; UI work is posted
 * on the list's view or the main handler.
 */
public final class MessageList {
    private static final String TAG = "MessagesAsListLoader";

    public final ArrayList<FullMessageRow> items = new ArrayList<>();
    public final String brandId;
    public final MessagesAsListAdapter adapter;
    public final RecyclerView view;
    public final ConversationManager conversationManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LoadingState loadingState = new LoadingState(this);

    /** A page was set aside while the list was reset; it is placed again from the handler. */
    public boolean isUpdatePosted;
    public boolean allHistoryLoaded;
    public boolean loadingOlder;
    public boolean initializing = true;
    public boolean paused;
    /** The last history fetch from the server failed. */
    public boolean historyFetchFailed;
    /** The "unread messages" row shown above the agent's first unread message, its index (-1: none) and count. */
    public FullMessageRow unreadMessage;
    public int unreadAgentIndex = -1;
    public int pendingUnreadCount;
    /** A jump to the first unread row is in progress (until the last row is bound). */
    public boolean unreadScrollActive;
    /** Index of the row where a pending history page joins, or -1. */
    public int pendingHistoryIndex = -1;

    public MessageList(String brandId, MessagesAsListAdapter adapter, RecyclerView view, ConversationManager conversationManager) {
        this.brandId = brandId;
        this.adapter = adapter;
        this.view = view;
        this.conversationManager = conversationManager;
        adapter.messageList = this;
    }

    public static ArrayList<FullMessageRow> copyOf(ArrayList rows) {
        return rows == null ? new ArrayList<>() : new ArrayList<FullMessageRow>(rows);
    }

    public int size() {
        return items.size();
    }

    public FullMessageRow getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public FullMessageRow getLastItem() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /** The time of the first (oldest) row shown, 0 while the list is empty. */
    public long getOldestMessageTime() {
        return items.isEmpty() ? 0L : items.get(0).messagingChatMessage.timeStamp;
    }

    public boolean hasPendingHistory() {
        return pendingHistoryIndex != -1;
    }

    /** Drops the loading rows and their timers (a fetch ended or the list was reset). */
    public void resetLoading() {
        LoadingState.removeLoadingForNewMessages(loadingState);
    }

    /** A page of history arrived or there is none left: the history loading row is taken away (posted on the list). */
    public void refreshIndicators() {
        view.post(new ListUpdateTask(loadingState, 1));
    }

    /** Older conversations remain to be fetched (their loading row is about to show): history is not all loaded. */
    public void clearLoadingState() {
        allHistoryLoaded = false;
    }

    /** Places a page from the store: new messages (after what is shown) or an older page. */
    public void updateMessages(ArrayList rows, boolean newMessages) {
        if (rows == null || rows.isEmpty()) {
            return;
        }
        new MessageAddTask(this, rows, newMessages ? 2 : 0).run();
    }

    /** Appends the rows after the last one; new messages may scroll the list to them. */
    public void addItems(ArrayList rows, boolean newMessages, boolean scrollToEnd) {
        if (rows == null || rows.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(copyOf(rows));
        if (newMessages) {
            adapter.onNewMessagesLoaded(start, rows.size(), 0);
        } else if (start == 0) {
            adapter.onHistoryLoaded(rows.size(), true);
        } else {
            adapter.notifyItemRangeInserted(start, rows.size());
        }
        if (scrollToEnd) {
            adapter.scrollToBottom();
        }
    }

    /** Inserts each row at its place in time; a row already shown replaces its old copy. */
    public void insertItems(ArrayList rows, boolean newMessages) {
        for (Object o : rows) {
            FullMessageRow row = (FullMessageRow) o;
            int index = 0;
            while (index < items.size() && items.get(index).compareWith(row) == -1) {
                index++;
            }
            if (index < items.size() && items.get(index).compareWith(row) == 0) {
                items.set(index, row);
                adapter.onMessageUpdated(index, null);
            } else {
                items.add(index, row);
                if (newMessages && index == items.size() - 1) {
                    adapter.onNewAgentMessage(index, row);
                } else {
                    adapter.notifyItemInserted(index);
                }
            }
        }
    }

    /** An older page that overlaps the rows shown: each row goes to its place. */
    public void mergeItems(ArrayList rows) {
        insertItems(rows, false);
    }

    /** Inserts a page at a position (an older page goes at 0). */
    public void insertAt(int position, String reason, ArrayList rows) {
        Logger.debug(TAG, reason + ": inserting " + rows.size() + " rows at " + position);
        items.addAll(position, copyOf(rows));
    }

    /**
     * All rows are replaced by these (a fresh query of the store, which answers on the database thread): on the list's
     * thread, as the other pages are placed.
     */
    public void replaceItems(ArrayList rows) {
        ArrayList<FullMessageRow> page = copyOf(rows);
        handler.post(() -> {
            items.clear();
            items.addAll(page);
            adapter.notifyDataSetChanged();
        });
    }

    /** The conversation's dialog changed (opened, closed): every row is bound again with it. */
    public void updateDialog() {
        adapter.notifyDataSetChanged();
    }

    public void resetItems() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    /** Puts a row in the list at this index; the caller tells the adapter. */
    public void insertItem(FullMessageRow row, int index, String reason) {
        Logger.debug(TAG, reason + ": inserting a row at " + index);
        items.add(index, row);
    }

    /** Takes the row at this index out of the list; the caller tells the adapter. */
    public void removeRow(int index, String reason) {
        if (index >= 0 && index < items.size()) {
            Logger.debug(TAG, reason + ": removing row " + index);
            items.remove(index);
        }
    }

    /**
     * A row was put in (delta 1) or taken out (-1) at {@code from}: the kept indexes of the unread row, the new
     * messages' loading row and the pending history page that lie at or after it move with the rows.
     */
    public void updateCounts(int from, int delta) {
        if (unreadAgentIndex >= from) {
            unreadAgentIndex += delta;
        }
        if (loadingState.loadingIndex >= from) {
            loadingState.loadingIndex += delta;
        }
        if (pendingHistoryIndex >= from) {
            pendingHistoryIndex += delta;
        }
    }

    public void removeItem(int position, String reason) {
        if (position >= 0 && position < items.size()) {
            Logger.debug(TAG, reason + ": removing row " + position);
            items.remove(position);
            adapter.onItemRemoved(position);
        }
    }

    /** The last row is the welcome message's quick replies (a welcome row, server sequence -4, of quick replies). */
    public boolean isLastWelcomeQuickReplies() {
        FullMessageRow last = getLastItem();
        return last != null && last.messagingChatMessage.serverSequence == -4
                && last.messagingChatMessage.messageType == MessageType.AGENT_QUICK_REPLIES;
    }

    /** The last row is the welcome message (server sequence -4). */
    public boolean isLastWelcomeMessage() {
        FullMessageRow last = getLastItem();
        return last != null && last.messagingChatMessage.serverSequence == -4;
    }

    /** Rows went out: every row is bound again (a row's look depends on the rows beside it). */
    public void refreshItems() {
        adapter.notifyDataSetChanged();
    }

    /** Offline with nothing more in the store: the new messages' loading row goes; an empty list shows the empty state. */
    public void showNoConnection() {
        LoadingState.removeLoadingForNewMessages(loadingState);
        if (items.isEmpty()) {
            view.post(new ViewUpdateTask(this, 0));
        }
    }

    /** The welcome dialog's stored rows (the welcome message and its quick replies) come to the loader as a page. */
    public void addFirstMessage() {
        new DataBaseCommand(() -> {
            conversationManager.notifyDialogMessagesChanged("KEY_WELCOME_DIALOG_ID");
            return null;
        }).execute();
    }

    /** More history is to be placed: the history loading row shows at the top while it comes. */
    public void beginLoad() {
        LoadingState.showLoadingForHistory(loadingState);
    }

    /** A reader who was at the last row (or the one before it) stays at the bottom when rows change. */
    public void scrollToBottom(int lastVisiblePosition) {
        if (lastVisiblePosition >= items.size() - 2) {
            adapter.scrollToBottom();
        }
    }

    /** The new messages' loading row may go once the brand's socket is up (the notification came from the server). */
    public boolean canRemoveLoading(AppComponent component) {
        return component.connections.isConnected(brandId);
    }

    /** No row but loading rows is shown. */
    public boolean isEmpty(AppComponent component) {
        return items.size() <= loadingState.loadingItems.size() + loadingState.textQueue.size();
    }

    /** The "unread messages" row leaves the list. */
    public void removeNewMessagesIndicator() {
        int index = unreadMessage == null ? -1 : items.indexOf(unreadMessage);
        if (index != -1) {
            removeItem(index, "removeNewMessagesIndicator");
            updateCounts(index, -1);
        }
        unreadMessage = null;
        unreadAgentIndex = -1;
        pendingUnreadCount = 0;
    }

    /** The rows shown after an older page that are the same rows as some of the page's (placed at 0 before this count). */
    public int countOverlap(ArrayList page) {
        int overlap = 0;
        for (int i = page.size(); i < items.size(); i++) {
            for (Object row : page) {
                if (items.get(i).compareWith((FullMessageRow) row) == 0) {
                    overlap++;
                    break;
                }
            }
        }
        return overlap;
    }

    /** Whether all history is placed (the page's size is not read: what it was compared with is not in the tree). */
    public boolean isAllLoaded(int pageSize) {
        return allHistoryLoaded;
    }

    /**
     * An older page of {@code pageSize} rows was placed at 0 and {@code overlap} rows after it were already shown: those
     * old copies leave (the adapter told when {@code notify}), the kept indexes move by the {@code added} new rows, and
     * the history is marked as not all loaded when more may come.
     */
    public void mergeRange(int pageSize, int overlap, int added, boolean notify, boolean notAllLoaded) {
        for (int i = items.size() - 1; i >= pageSize && overlap > 0; i--) {
            for (int j = 0; j < pageSize; j++) {
                if (items.get(i).compareWith(items.get(j)) == 0) {
                    items.remove(i);
                    if (notify) {
                        adapter.onItemRemoved(i);
                    }
                    overlap--;
                    break;
                }
            }
        }
        updateCounts(pageSize, added);
        allHistoryLoaded = !notAllLoaded;
    }

    /** An older page was placed: when the list was empty before it, the empty state gives way to the rows. */
    public void onLoadCompleted(boolean wasEmpty) {
        if (wasEmpty && !items.isEmpty()) {
            view.post(new ViewUpdateTask(this, 4));
        }
    }

    /** lost: not in the tree: which change of the last row the screen's leaving looks for; none is. */
    public boolean needsUpdateAt(int index) {
        return false;
    }

    /** lost: not in the tree (see needsUpdateAt); nothing is done. */
    public void updateLastItem() {
    }
}
