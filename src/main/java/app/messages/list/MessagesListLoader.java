/*
 * Turns conversation and database callbacks into changes to one MessageList, held in state. Most
 * callbacks only post a Runnable to the list's view, such as ListUpdateTask, DeferredAction,
 * ReloadTask or OldMessagesMerger, so the list is changed on the view's thread. Reads go through
 * DataBaseCommand: loadInitialMessages feeds onInitMessages, and loadMessagesRange hands its rows
 * to a ListLoadCallback. When a query reports a time range, handleQueryResults compares it with
 * the rows shown and loads what is missing. When a load comes back empty, onResult decides between
 * showing no connection, waiting, fetching older dialogs or adding the first message.
 */
package app.messages.list;

import android.database.Cursor;
import android.text.format.DateUtils;


import com.selvenia.v9.R;

import java.util.ArrayList;

import app.dispatch2.ConnectionsController;
import actions.MessageRowAction;
import app.chat.dialog.ConversationCallbacks;
import command.BrandSession;
import app.chat.dialog.BrandConnection;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.DialogManager;
import app.chat.dialog.DialogQueryTask;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.FileAttachment;
import app.chat.dialog.FullMessageRow;
import app.chat.dialog.MessageEdit;
import app.chat.dialog.MessageType;
import app.chat.dialog.TargetMessagesTask;
import app.callbacks.ListLoadCallback;
import app.messaging.util.AppConfig;
import app.messages.list.RowsUpdateTask;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import db.TaskListener;
import infra.DisplayConfig;
import infra.DisplayState;
import logging.Logger;
import app.auth3.PreferenceStore;
import command.ClearBadgeCountCommand;
import reload.ReloadTask;
import status.StatusTask;

public final class MessagesListLoader implements ConversationCallbacks, TaskListener {
    /**
     * The shared list state; every callback reads and changes the list through it.
     */
    public final MessageList state;

    @Override
    public final void onClosedMessagesCleared(String brandId) {
        MessageList messageList = this.state;
        // Events for other brands are ignored.
        if (brandId.equals(messageList.brandId)) {
            boolean hideWelcomeMsg = AppConfig.getBooleanConfig(R.bool.lp_hide_welcome_message_on_clear_history);
            Logger.log("MessagesAsListLoader", "removeAllClosedConversations -> hideWelcomeMsg = " + hideWelcomeMsg);
            // The ReloadTask gets the inverse of the hide flag, and then the list is reloaded with
            // -1 for both time bounds.
            messageList.view.post(new ReloadTask(1, messageList, !hideWelcomeMsg));
            loadMessagesRange(-1L, -1L, false);
        }
    }

    @Override
    public final void onResult(Object result) {
        ArrayList messages = (ArrayList) result;
        MessageList messageList = this.state;
        LoadingState loadingState = messageList.loadingState;
        // The history placeholder is removed on every result, empty or not.
        loadingState.messages.view.post(new ListUpdateTask(loadingState, 1));
        // An empty or null result means no more stored messages; the branches below pick what to
        // show instead.
        if (messages == null || messages.isEmpty()) {
            String brandId = messageList.brandId;
            if (!((AppComponent) AppContainer.getInstance().component).connections.isConnected(brandId)) {
                Logger.log("MessagesAsListLoader", "onScroll - no more messages to load, but we are not connected!!");
                messageList.showNoConnection();
                return;
            }
            if (((AppComponent) AppContainer.getInstance().component).connections.getConnection(brandId) != null) {
                BrandConnection session = ((AppComponent) AppContainer.getInstance().component).connections.getConnection(brandId);
                session.prefs.getClass();
                // 0 is the default when nothing is stored for the brand, so the code waits instead
                // of ending the history.
                if (PreferenceStore.getLong(0L, "KEY_PREF_LAST_UPDATE_TIME", session.brandId) == 0L) {
                    Logger.log("MessagesAsListLoader", "onScroll - no more messages to load, connected but never got the first ExConversationsNotification. waiting...");
                    return;
                }
            }
            Logger.log("MessagesAsListLoader", "onScroll - no more messages to load!");
            DialogManager dialogManager = ((AppComponent) AppContainer.getInstance().component).dialogs;
            DisplayConfig historyConfig = dialogManager.appComponent.viewParams;
            boolean hasMoreDialogs;
            // More dialogs are looked for only when the display state is not OPEN; the query takes
            // the brand's newest dialog whose last_server_sequence is -1.
            if (historyConfig.displayState != DisplayState.OPEN) {
                Cursor cursor = dialogManager.database
                        .rawQuery("select * from dialogs where target_id = ? and last_server_sequence = -1 order by start_timestamp DESC limit 1",
                        brandId);
                if (cursor != null) {
                    // The cursor is closed on each path that opens it, and a row count other than
                    // 1 means there are no more dialogs.
                    if (cursor.getCount() == 1 && cursor.moveToFirst()) {
                        ConversationSession dialogRow = DialogManager.dialogFromCursor(cursor);
                        cursor.close();
                        // A TEMP_DIALOG row does not count as more history.
                        if (!dialogRow.dialogId.equals("TEMP_DIALOG")) {
                            DisplayState period = historyConfig.displayState;
                            int maxDays = historyConfig.maxDays;
                            // ALL with maxDays -1 sets no age limit, so any such dialog counts.
                            if (period != DisplayState.ALL || maxDays != -1) {
                                // Window length in milliseconds; for example 30 days gives 2592000000.
                                // The multiply is done as a long, so large day counts do not overflow.
                                long range = maxDays * DateUtils.DAY_IN_MILLIS;
                                // 0 compares the start time only, 1 compares the end time and the start time
                                int dateType = historyConfig.maxDaysType - 1;
                                if (dateType == 0) {
                                    // For maxDays 7 the range is 604800000 ms, so a dialog that
                                    // started 8 days ago fails this test.
                                    hasMoreDialogs = dialogRow.startTimestamp >= System.currentTimeMillis() - range;
                                } else if (dateType == 1) {
                                    hasMoreDialogs = dialogRow.endTimestamp >= System.currentTimeMillis() - range
                                            && dialogRow.startTimestamp >= System.currentTimeMillis() - range;
                                } else {
                                    // Any other maxDaysType value sets no age limit.
                                    hasMoreDialogs = true;
                                }
                            } else {
                                hasMoreDialogs = true;
                            }
                        } else {
                            hasMoreDialogs = false;
                        }
                    } else {
                        cursor.close();
                        hasMoreDialogs = false;
                    }
                } else {
                    hasMoreDialogs = false;
                }
            } else {
                hasMoreDialogs = false;
            }
            if (hasMoreDialogs) {
                Logger.log("MessagesAsListLoader_LOAD", "More conversation to fetch - showing loading history..");
                // The history placeholder is shown before the dialog query starts;
                // HistoryFetchListener receives the query's result.
                LoadingState.showLoadingForHistory(messageList.loadingState);
                DialogManager dialogManager2 = ((AppComponent) AppContainer.getInstance().component).dialogs;
                dialogManager2.getClass();
                com.evdedex.infra.database.DataBaseCommand queryTask = new com.evdedex.infra.database.DataBaseCommand(new DialogQueryTask(dialogManager2, brandId, 4));
                queryTask.listener = new HistoryFetchListener(this);
                queryTask.execute();
                return;
            }
            // While hasMoreHistory is true, the code only logs and waits.
            if (!((AppComponent) AppContainer.getInstance().component).hasMoreHistory) {
                Logger.log("MessagesAsListLoader_LOAD", "No more conversation to fetch - adding first message");
                messageList.allHistoryLoaded = true;
                messageList.refreshIndicators();
                ArrayList items = messageList.items;
                // The first message is added only to an empty list or to one whose top row is a
                // LOADING placeholder; a null top row counts as DATE_HEADER, so the method
                // returns.
                if (!items.isEmpty()) {
                    FullMessageRow fullMessageRow = (FullMessageRow) items.get(0);
                    if ((fullMessageRow == null ? MessageType.DATE_HEADER : fullMessageRow.messagingChatMessage.messageType) != MessageType.LOADING) {
                        return;
                    }
                }
                messageList.addFirstMessage();
                return;
            }
            Logger.log("MessagesAsListLoader_LOAD", "Still fetching history...");
        } else {
            Logger.log("MessagesAsListLoader", "loadMessages : " + messages.size() + " messages to load!");
            messageList.updateMessages(messages, false);
        }
    }

    /**
     * Places a reported time range against the rows shown. With the oldest shown row at 1000, a
     * range of 500..900 is history, so only the indicators refresh. A range of 1100..1300 starts
     * inside or after the shown rows, so that range loads and the method returns. A range of
     * 900..1200 starts earlier, so 1000..1200 loads without the new-messages flag. The first and
     * last of these cases then call checkLoadMore.
     */
    public final void handleQueryResults(long oldestMsgTime, long newestMsgTime, boolean containsNewMessages) {
        long currentOldestMsgTime = this.state.getOldestMessageTime();
        MessageList messageList = this.state;
        long lastItemTime;
        // The last row's time is read under the list's lock; an empty list gives lastIndex -1 and
        // leaves the time at 0.
        synchronized (messageList) {
            int lastIndex = messageList.items.size() - 1;
            ArrayList items = messageList.items;
            int size = items.size();
            lastItemTime = 0L;
            if (lastIndex >= 0 && lastIndex < size) {
                FullMessageRow lastRow = (FullMessageRow) items.get(lastIndex);
                if (lastRow != null) {
                    lastItemTime = lastRow.messagingChatMessage.timeStamp;
                }
            }
        }
        Logger.log("MessagesAsListLoader",
                new StringBuilder("Got query results: currentOldestMsgTime = ").append(currentOldestMsgTime).append(" oldestMsgTime = ").append(oldestMsgTime)
                .append(" newestMsgTime = ").append(newestMsgTime).toString());
        if (newestMsgTime > currentOldestMsgTime) {
            if (oldestMsgTime >= currentOldestMsgTime) {
                if (oldestMsgTime >= currentOldestMsgTime) {
                    LoadingState.removeLoadingForNewMessages(this.state.loadingState);
                    // lastItemTime only chooses the log text.
                    Logger.log("MessagesAsListLoader", newestMsgTime > lastItemTime ? "Got query results that are *new or starts in our range time* and ending after our newest message." : "Got query results that are *new or starts in our range time* and ending within dataSet range.");
                    loadMessagesRange(oldestMsgTime, newestMsgTime, containsNewMessages);
                    return;
                }
                return;
            }
            Logger.log("MessagesAsListLoader", "Got query results that *starts before our range time* and ending after our newest message or within dataSet range.");
            loadMessagesRange(currentOldestMsgTime, newestMsgTime, false);
            messageList.refreshIndicators();
            LoadingState.removeLoadingForNewMessages(messageList.loadingState);
        } else {
            Logger.log("MessagesAsListLoader", "Got query results that are from history");
            messageList.refreshIndicators();
        }
        checkLoadMore();
    }

    /**
     * Clears allHistoryLoaded and reads the last visible position before anything reloads, then
     * starts a load and scrolls back using that position. Nothing happens while the list is
     * paused.
     */
    public final void checkLoadMore() {
        Logger.log("MessagesAsListLoader", "checkLoadMoreAfterQuery");
        MessageList messageList = this.state;
        messageList.allHistoryLoaded = false;
        int lastVisiblePosition = messageList.adapter.getLastVisiblePosition();
        if (messageList.allHistoryLoaded || messageList.paused) {
            return;
        }
        messageList.beginLoad();
        messageList.scrollToBottom(lastVisiblePosition);
    }

    @Override
    public final void onConversationHandled(boolean emptyNotification) {
        AppComponent appComponent = (AppComponent) AppContainer.getInstance().component;
        MessageList messageList = this.state;
        if (emptyNotification) {
            Logger.log("MessagesAsListLoader_LOAD", "onExConversationHandled - emptyNotification. removing loading new messages indicator ");
            if (messageList.canRemoveLoading(appComponent) && (messageList.items.isEmpty()
                    || (messageList.items.size() == 1
                    && messageList.loadingState.loadingItems.size() + messageList.loadingState.textQueue.size() == 1))) {
                if (messageList.isEmpty(appComponent)) {
                    messageList.refreshIndicators();
                    LoadingState.removeLoadingForNewMessages(messageList.loadingState);
                    return;
                }
                messageList.removeNewMessagesIndicator();
                LoadingState.removeLoadingForNewMessages(messageList.loadingState);
                return;
            }
            String brandId = messageList.brandId;
            // The welcome message needs an active brand, no load in progress, welcome mode 1, a
            // loaded dialog and no pending history, so it is not shown twice or too early.
            // (Active: the brand's account; mode: the welcome message's type; loaded: its connection is up to date.)
            if (appComponent.hasAccount(brandId) && !messageList.loadingOlder && !messageList.initializing
                    && appComponent.viewParams.campaignMeta != null && appComponent.viewParams.campaignMeta.type == 1
                    && appComponent.connections.isConnected(brandId)
                    && !messageList.hasPendingHistory()) {
                messageList.refreshIndicators();
                messageList.addFirstMessage();
                Logger.log("MessagesAsListLoader_LOAD", "onExConversationHandled. no data! add welcome msg");
            }
        } else {
            Logger.log("MessagesAsListLoader_LOAD", "onExConversationHandled - not emptyNotification. removing loading new messages indicator ");
        }
        LoadingState.removeLoadingForNewMessages(messageList.loadingState);
    }

    @Override
    public final void onInitMessages(ArrayList messages) {
        Logger.log("MessagesAsListLoader", "initMessages num of items:" + (messages == null ? "null" : "size = " + messages.size()));
        MessageList messageList = this.state;
        messageList.initializing = false;
        ConnectionsController config = ((AppComponent) AppContainer.getInstance().component).connections;
        String brandId = messageList.brandId;
        if (config.isConnected(brandId)) {
            messageList.resetItems();
        }
        messageList.updateMessages(messages, false);
        // The badge count is cleared only when some messages arrived and the config flag is on.
        if (messages == null || messages.size() <= 0) {
            return;
        }
        ConversationManager conversationManager = messageList.conversationManager;
        conversationManager.getClass();
        if (AppConfig.getBooleanConfig(R.bool.lp_pusher_clear_badge_count)) {
            new ClearBadgeCountCommand(conversationManager.controller, brandId).execute();
        }
    }

    @Override
    public final void onUpdateMessages(long oldestMsgTime, long newestMsgTime) {
        Logger.log("MessagesAsListLoader",
                new StringBuilder("onUpdateMessages oldestMsgTime = ").append(oldestMsgTime).append(" newestMsgTime = ").append(newestMsgTime).toString());
        handleQueryResults(oldestMsgTime, newestMsgTime, false);
    }

    @Override
    public final void onMessageReceived(long time, FileAttachment fileAttachment, String eventId) {
        // Kind 0 job: the event id travels as text and the attachment as extra.
        this.state.view.post(new DeferredAction(this, eventId, fileAttachment, time, 0));
    }

    @Override
    public final void onConversationUpdated(FullMessageRow fullMessageRow) {
        Logger.log("MessagesAsListLoader", "onUpdateMessage");
        // The single row is wrapped in a list for RowsUpdateTask.
        ArrayList rows = new ArrayList();
        rows.add(fullMessageRow);
        this.state.view.post(new RowsUpdateTask(this, rows));
    }

    @Override
    public final void onMessagesLoaded(ArrayList messages) {
        if (messages.isEmpty()) {
            return;
        }
        // The rows are copied into a new list before the merge is posted, so later additions to or
        // removals from the caller's list do not reach the merge.
        ArrayList messagesCopy = new ArrayList(messages);
        MessageList messageList = this.state;
        messageList.getClass();
        if (messagesCopy.isEmpty()) {
            Logger.log("MessagesAsListLoader", "MessagesAsListLoader addOldMultiItem no messages.");
            return;
        }
        messageList.beginLoad();
        messageList.refreshIndicators();
        // loadingOlder stays true until OldMessagesMerger runs and clears it.
        messageList.loadingOlder = true;
        messageList.view.post(new OldMessagesMerger(messageList, messagesCopy));
    }

    @Override
    public final void onQueryMessagesResult(long oldestMsgTime, long newestMsgTime) {
        Logger.log("MessagesAsListLoader",
                new StringBuilder("onQueryMessagesResult oldestMsgTime = ").append(oldestMsgTime).append(" newestMsgTime = ").append(newestMsgTime).toString());
        handleQueryResults(oldestMsgTime, newestMsgTime, true);
    }

    @Override
    public final void onMessageEdit(MessageEdit messageEdit) {
        // userId is passed as id and avatarUrl as text to the posted AgentAvatarUpdate.
        String id = messageEdit.userId;
        String text = messageEdit.avatarUrl;
        MessageList messageList = this.state;
        messageList.getClass();
        messageList.view.post(new AgentAvatarUpdate(messageList, text, id));
    }

    @Override
    public final void onMessageRemoved(FullMessageRow fullMessageRow) {
        this.state.view.post(new MessageRowAction(this, 10, fullMessageRow));
    }

    @Override
    public final void onConnected() {
        // 1 stands for the connected state here, and 0 for the disconnected state in
        // onDisconnected.
        this.state.view.post(new ConnectionStateTask(this, 1));
    }

    @Override
    public final void onAllMessagesCleared(String brandId) {
        MessageList messageList = this.state;
        if (brandId.equals(messageList.brandId)) {
            messageList.view.post(new ReloadTask(1, messageList, false));
            loadMessagesRange(-1L, -1L, false);
        }
    }

    @Override
    public final void onStatusChanged(int status) {
        this.state.view.post(new StatusTask(this, status, 4));
    }

    @Override
    public final void onDisconnected() {
        this.state.view.post(new ConnectionStateTask(this, 0));
    }

    /**
     * The adapter's first-page size; loadInitialMessages uses it as the row count for its query.
     */
    public final int count() {
        return this.state.adapter.getInitialLoadCount();
    }

    /**
     * Queries the brand's rows between the two times, with -1 in the count slot where
     * loadInitialMessages passes count(). The task takes toMsgTime before fromMsgTime.
     * containsNewMessages goes to the ListLoadCallback together with the rows.
     */
    public final void loadMessagesRange(long fromMsgTime, long toMsgTime, boolean containsNewMessages) {
        Logger.log("MessagesAsListLoader", "loadCurrentOrNewMessages - containsNewMessages = " + containsNewMessages + " from: " + fromMsgTime + ", to : " + toMsgTime);
        MessageList messageList = this.state;
        ConversationManager conversationManager = messageList.conversationManager;
        String brandId = messageList.brandId;
        conversationManager.getClass();
        com.evdedex.infra.database.DataBaseCommand loadTask = new com.evdedex.infra.database.DataBaseCommand(new TargetMessagesTask(conversationManager, brandId, -1, toMsgTime, fromMsgTime));
        loadTask.listener = new ListLoadCallback(4, this, containsNewMessages);
        loadTask.execute();
    }

    /**
     * The store's newest rows of the brand, as many as the list shows first, come to the list as its initial messages
     * (on the list's thread). Nothing in the tree shows onInitMessages' caller: the screen's "Adding message listener"
     * step (ChatMessageListRecyclerView) is where the list takes its first page.
     */
    public final void loadInitialMessages() {
        MessageList messageList = this.state;
        com.evdedex.infra.database.DataBaseCommand loadTask = new com.evdedex.infra.database.DataBaseCommand(
                new TargetMessagesTask(messageList.conversationManager, messageList.brandId, count(), -1L, -1L));
        // The listener posts onInitMessages to the view, so the initial rows are applied on the
        // view's thread.
        loadTask.listener = result -> messageList.view.post(() -> onInitMessages((ArrayList) result));
        loadTask.execute();
    }

    public MessagesListLoader(MessageList messageList) {
        this.state = messageList;
    }

    @Override
    public final void onNoMessages() {
        this.state.addFirstMessage();
    }
}
