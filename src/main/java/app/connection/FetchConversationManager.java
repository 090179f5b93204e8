/*
 * Fetches message history and agent details for the dialogs of a conversation, tracking the
 * asynchronous work through a per-call queue that a FetchHistoryTask thread drains. Each unit of
 * work first queues +1 for its conversation index through addCount, and later queues a -1 end
 * marker through addEndMarker. The task ends once every index sums to zero or nothing arrives for
 * 15 seconds. startFetch deduplicates dialogs through the static dialogFetchStatus map, starts
 * that thread, then issues message queries and agent lookups. handleState applies a server
 * conversation state, saving the conversation and its dialogs and optionally queuing agent and
 * message work.
 */
package app.connection;

import com.evdedex.infra.database.DataBaseCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

import app.ui.listeners.ConversationActions;
import chat.AbstractSendCommand;
import chat.QueryMessagesCommand;
import chat.QueryMessagesIncaCommand;
import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationData;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.DialogManager;
import app.chat.dialog.DialogSaveTask;
import logging.Logger;
import controller.AppComponent;
import messaging.FetchStatus;
import app.model2.ConversationState;
import threading.SdkExecutor;
import app.util.SharedUtils;
import app.util.SharedUtils;

public final class FetchConversationManager {
    public static final HashMap fetchedDialogs = new HashMap();
    /**
     * Keyed by dialogId and static, so deduplication spans every manager instance; startFetch sets
     * STARTED and AuthStateListener sets FAILURE.
     */
    public static final ConcurrentHashMap dialogFetchStatus = new ConcurrentHashMap();
    /**
     * Set to 1 by startFetch; FetchHistoryTask.addResolveMessage passes showToUser as index >=
     * this, so index 0 gives false.
     */
    public int numConversationToUpdateUI;
    /**
     * Agent ids already requested in the current history fetch, so each agent is looked up once
     * even if listed several times; FetchHistoryTask clears it when its loop ends.
     */
    public final HashSet pendingAgentIds = new HashSet();
    /**
     * dialogId to the ReceiverRegistration waiting for that dialog's MESSAGE_EVENT_COMPLETED
     * broadcast; access is synchronized on the map itself, FetchHistoryTask fills it, and its
     * finishFetch empties it after a timeout.
     */
    public final HashMap pendingFetchListeners = new HashMap();
    public final AppComponent client;
    public ConversationActions messageFetcher;
    public ConversationStore responseCallback;

    public FetchConversationManager(AppComponent messagesClient) {
        this.client = messagesClient;
        this.messageFetcher = new ConversationActions(messagesClient, 0);
        // Type 1 around the AppComponent is what lets fetchResolveMessage and fetchAgents cast
        // target on this instance.
        this.responseCallback = new ConversationStore(1, messagesClient);
    }

    /**
     * Queues count -1 for index, closing one unit of pending work. success reaches
     * FetchHistoryTask, which adds resolve messages only when the request bringing the index to
     * zero has success true. If put is interrupted the marker is logged, not queued.
     */
    public static void addEndMarker(FetchConversationManager fetchConversationManager, BlockingQueue queue, int index, ConversationData conversation, boolean success) {
        try {
            Logger logger = Logger.instance;
            Logger.debug("FetchConversationManager", "#" + index + " Adding -1 to queue");
            queue.put(new QueryRequest(index, -1, conversation, success));
        } catch (InterruptedException e) {
            Logger logger2 = Logger.instance;
            Logger.errorWithException("FetchConversationManager", 105, SharedUtils.concatWithInt("#", index, " Problem adding to query messages queue"), e);
        }
    }

    /**
     * Queues a positive count for index; the queue is bounded, so put blocks while it is full
     * until the history thread polls.
     */
    public static void addCount(BlockingQueue queue, int index, ConversationData conversation, int count) {
        try {
            Logger logger = Logger.instance;
            Logger.debug("FetchConversationManager", "#" + index + " Adding " + count + " to queue");
            queue.put(new QueryRequest(index, count, conversation, true));
        } catch (InterruptedException e) {
            Logger logger2 = Logger.instance;
            Logger.errorWithException("FetchConversationManager", 104, SharedUtils.concatWithInt("#", index, " Problem adding to query messages queue"), e);
        }
    }

    public final void fetchConversation(Conversation conversation, ArrayList<ConversationSession> dialogs) {
        AppComponent client = this.client;
        // A disconnected brand posts notifyConversationHandled(false) on the SDK executor and
        // returns before any history thread is started.
        if (!client.connections.isConnected(conversation.brandId)) {
            Logger logger = Logger.instance;
            Logger.info("FetchConversationManager", "Brand is not connected. can't fetch dialog for " + conversation.conversationId);
            SdkExecutor.post(() -> client.repository.notifyConversationHandled(false));
            return;
        }
        // force false and addResolveMessage true: a normal fetch that adds resolve messages for
        // closed dialogs.
        startFetch(conversation, dialogs, false, true);
    }

    public final void startFetch(Conversation conversation, ArrayList<ConversationSession> dialogs, boolean force, boolean addResolveMessage) {
        // Capacity equals the number of dialogs passed in; an empty list makes ArrayBlockingQueue
        // throw IllegalArgumentException before anything is marked.
        ArrayBlockingQueue<QueryRequest> waitForQueryMessages = new ArrayBlockingQueue<>(dialogs.size());
        ArrayList<ConversationSession> dialogsToFetch = new ArrayList<>();
        // Check and STARTED mark happen under one lock, so two concurrent calls cannot both claim
        // the same dialogId; null dialogs and null ids are dropped without a log.
        synchronized (dialogFetchStatus) {
            for (ConversationSession dialog : dialogs) {
                if (dialog != null && dialog.dialogId != null) {
                    ConcurrentHashMap concurrentHashMap = dialogFetchStatus;
                    if (concurrentHashMap.get(dialog.dialogId) != FetchStatus.STARTED) {
                        dialogsToFetch.add(dialog);
                        concurrentHashMap.put(dialog.dialogId, FetchStatus.STARTED);
                    } else {
                        Logger logger = Logger.instance;
                        Logger.info("FetchConversationManager", "fetchConversation: Ignore request for dialogId: : " + dialog.dialogId);
                    }
                }
            }
        }
        // The consumer starts before any work is queued and expects one index, 0, which every
        // request below uses. If every dialog was already STARTED nothing is queued, and the
        // thread ends through its 15-second poll timeout, handled as a timeout.
        new Thread(new FetchHistoryTask(this, 1, waitForQueryMessages, addResolveMessage, conversation.brandId)).start();
        for (ConversationSession dialogToFetch : dialogsToFetch) {
            if (dialogToFetch != null) {
                String assignedAgentId = dialogToFetch.assignedAgentId;
                this.numConversationToUpdateUI = 1;
                ConversationData conversationData = new ConversationData(conversation.brandId, conversation, dialogsToFetch);
                // Provider 1 for an OPEN conversation, 2 otherwise; fetchMessages picks the query
                // command from it.
                int i = conversation.state == ConversationState.OPEN ? 1 : 2;
                Logger logger3 = Logger.instance;
                Logger.info("FetchConversationManager", "Fetching dialog for " + conversation.conversationId + " sending request to query unread messages via " + SharedUtils.getProviderName(i));
                // Queues +1 at index 0 before the query runs, holding the history thread open
                // until the matching -1 arrives.
                fetchMessages(conversationData, dialogToFetch, waitForQueryMessages, 0, i);
                // This agent lookup is given no queue, so it adds nothing to the pending count.
                this.messageFetcher.fetchAgents(conversation.targetId, new String[]{assignedAgentId}, 2, dialogToFetch.conversationId, false, force);
            } else {
                Logger logger4 = Logger.instance;
                Logger.error("FetchConversationManager", 102, "fetchConversation: Missing open dialog in conversation: " + conversation.conversationId);
            }
        }
    }

    public final void handleState(ConversationData conversation, boolean fetchMessages, ArrayBlockingQueue queue, int index, int providerId) {
        // Branches on the state's ordinal: 0 closes the conversation asynchronously, 2 runs the
        // open path, and any other ordinal returns without doing anything.
        int i = conversation.state.ordinal();
        AppComponent client = this.client;
        if (i != 0) {
            if (i == 2) {
                ConversationManager2 amsConversations = client.amsConversations;
                // A new Conversation is stored, broadcast, then persisted by a task posted to the
                // SDK executor; each dialog built from it is saved by its own posted task.
                Conversation amsConversation = new Conversation(conversation);
                amsConversations.putConversation(amsConversation, conversation.targetId);
                ConversationManager2.broadcastConversationUpdate(amsConversation);
                SdkExecutor.post(new app.chat.dialog.ConversationSaveTask(amsConversations, amsConversation));
                ArrayList<ConversationSession> dialogs = DialogManager.buildDialogs(conversation);
                ConversationSession currentDialog = DialogManager.getOpenDialog(dialogs);
                for (ConversationSession dialog : dialogs) {
                    DialogManager dialogManager = client.dialogs;
                    SdkExecutor.post(new DialogSaveTask(dialogManager, dialog, 1));
                }
                // The previous active dialog is read before it is replaced because the TEMP_DIALOG
                // check below needs it; setActiveDialog may receive null when no dialog is open.
                ConversationSession previousDialog = client.dialogs.getActiveDialog();
                client.dialogs.setActiveDialog(currentDialog);
                // The conversation the consumer asked for opened: the first messages, kept under the temporary dialog,
                // move to its dialog and the pending ones go out (ResendMessagesTask sends them once the dialog is open).
                if (currentDialog != null && previousDialog != null && "TEMP_DIALOG".equals(previousDialog.dialogId)) {
                    new DataBaseCommand(new app.chat.dialog.MessagesTask(client.repository, currentDialog.dialogId, 4)).execute();
                    SdkExecutor.runOnDbThread(new app.chat.dialog.ResendMessagesTask(client.repository, currentDialog.dialogId,
                            app.messaging.util.AppConfig.getIntConfig(com.selvenia.v9.R.integer.sendingMessageTimeoutInMinutes)));
                }
                // TTR is recomputed from the brand, timeout, last state change and CSAT timestamp,
                // then stored with the conversation's TTR type.
                long ttr = this.messageFetcher.calculateEffectiveTtr(conversation.brandId, conversation.timeoutMs, conversation.lastStateChange, conversation.csatTimestamp);
                this.messageFetcher.updateTtrType(ttr, conversation.ttrType, conversation.brandId);
                if (currentDialog != null) {
                    Logger logger = Logger.instance;
                    Logger.debug("FetchConversationManager", "We have a new Current Dialog! " + currentDialog.dialogId + ". Sending request to query messages and update assigned agent details");
                }
                // Agent lookups are queued before the message query; with fetchMessages true each
                // adds its own +1 at index.
                fetchAgentData(conversation, fetchMessages, queue, index);
                // With no open dialog no messages are queried, even when fetchMessages is true.
                if (fetchMessages && currentDialog != null) {
                    fetchMessages(conversation, currentDialog, queue, index, providerId);
                }
            }
            return;
        }
        DataBaseCommand commitListenerFeature = client.amsConversations.closeConversationAsync(conversation, false);
        // MessageSender receives the fetchMessages flag, provider, queue and index so the close
        // result can carry on this index's work.
        commitListenerFeature.listener = new MessageSender(this, conversation, fetchMessages, providerId, queue, index);
        commitListenerFeature.execute();
    }

    public final void fetchMessages(ConversationData conversation, ConversationSession dialog, BlockingQueue queue, int index, int providerId) {
        AbstractSendCommand queryMessagesCommand;
        // Provider 1 resumes from the dialog's lastServerSequence; any other provider uses
        // QueryMessagesIncaCommand, which is skipped for the temporary conversation or dialog.
        if (providerId == 1) {
            AppComponent client = this.client;
            String brandId = conversation.brandId;
            String conversationId = conversation.conversationId;
            String str = dialog.dialogId;
            int lastServerSequence = dialog.lastServerSequence;
            queryMessagesCommand = new QueryMessagesCommand(lastServerSequence, client, brandId, conversationId, str, false);
        } else {
            if ("TEMP_CONVERSATION".equals(conversation.conversationId) || "TEMP_DIALOG".equals(dialog.dialogId)) {
                // Returning here queues no count, so this dialog adds no pending work at index.
                return;
            }
            AppComponent client2 = this.client;
            String brandId2 = conversation.brandId;
            String conversationId2 = conversation.conversationId;
            String str2 = dialog.dialogId;
            queryMessagesCommand = new QueryMessagesIncaCommand(client2, brandId2, conversationId2, str2, false);
        }
        // QueryMessagesListener is given this request's dialog, queue, index, conversation and
        // command.
        queryMessagesCommand.setResult(new QueryMessagesListener(this, dialog, queue, index, conversation, queryMessagesCommand));
        // The +1 goes in before execute, so the index is already pending when the command starts.
        addCount(queue, index, conversation, 1);
        queryMessagesCommand.execute();
    }

    public final void refreshConversation(Conversation conversation) {
        AppComponent client = this.client;
        ArrayList<ConversationSession> dialogs = client.dialogs.getDialogsForConversation(conversation.conversationId);
        // No dialogs in memory: they are created from the database and ActionCallback continues
        // from there. Otherwise a forced fetch without resolve messages runs at once.
        if (dialogs.size() == 0) {
            Logger logger = Logger.instance;
            Logger.debug("FetchConversationManager", "refreshConversation: dialogs not found in memory, checking database...");
            DataBaseCommand task = client.dialogs.createDialogSync(conversation.conversationId);
            task.listener = new ActionCallback(this, 0, conversation);
            task.execute();
        } else {
            Logger logger2 = Logger.instance;
            Logger.debug("FetchConversationManager", new StringBuilder("refreshConversation: dialogs found in memory. Re-fetch conversation: ").append(conversation.conversationId).toString());
            startFetch(conversation, dialogs, true, false);
        }
    }

    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    public final void fetchUserData(ConversationData conversationData, String agentId, int type, boolean fetchMessages, BlockingQueue queue, int index) {
        HashSet pendingAgentIds = this.pendingAgentIds;
        // An agent already pending returns at once, adding no count and starting no lookup.
        if (!pendingAgentIds.contains(agentId)) {
            pendingAgentIds.add(agentId);
            UserDataCallback dialogCallback;
            // Only with fetchMessages is the lookup tracked: +1 now, and UserDataCallback queues
            // the -1 on success or error. Otherwise the callback is null and the history thread
            // never waits for it.
            if (fetchMessages) {
                Logger logger = Logger.instance;
                Logger.debug("FetchConversationManager", "Bringing user data for conversation index: " + index + " agent: " + agentId);
                addCount(queue, index, conversationData, 1);
                dialogCallback = new UserDataCallback(this, index, queue, conversationData);
            } else {
                dialogCallback = null;
            }
            this.messageFetcher.fetchAgentsWithCallback(conversationData.targetId, new String[]{agentId}, type, null, false, true, dialogCallback);
        }
    }

    public final void fetchAgentData(ConversationData conversationData, boolean fetchMessages, BlockingQueue queue, int index) {
        // ALL_AGENTS are fetched with type 2 and CONTROLLER entries with type 3, each through
        // fetchUserData's deduplication.
        for (String agentId : conversationData.participants.ALL_AGENTS) {
            fetchUserData(conversationData, agentId, 2, fetchMessages, queue, index);
        }
        for (String agentId2 : conversationData.participants.CONTROLLER) {
            fetchUserData(conversationData, agentId2, 3, fetchMessages, queue, index);
        }
    }
}
