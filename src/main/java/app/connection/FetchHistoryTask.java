/*
 * Runs as the consumer thread of one fetch, draining the queue that FetchConversationManager
 * fills. It sums counts per conversation index until every index from 0 to dialogCount-1 is back
 * at zero, the queue stays empty for 15 seconds, or an exception ends it. While draining it
 * registers one listener per dialog for that dialog's completion broadcast and remembers each
 * dialog's conversation. When an index completes successfully for a closed conversation, resolve
 * messages are requested and run does not call finishFetch itself. Otherwise finishFetch runs
 * last, marking the connection updated and then either reporting the conversation handled or,
 * after a timeout, saving still-waiting dialogs as empty.
 */
package app.connection;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import app.chat.dialog.ConversationData;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.DialogManager;
import chat.UpdateEmptyDialogCommand;
import conversation.DialogInfo;
import infra.ReceiverRegistration;
import infra.SessionContext;
import logging.Logger;
import app.model2.CloseReason;
import app.model2.ConversationState;
import app.model2.DialogState;
import infra.InternetConnectionService;
import threading.SdkExecutor;

public final class FetchHistoryTask implements Runnable {
    /**
     * Socket-ready broadcast listener registered by startListening at the start of run and
     * unregistered when run ends.
     */
    public ReceiverRegistration historyListener;
    public final FetchConversationManager manager;
    /**
     * Number of indexes to expect, 0 to dialogCount-1; startFetch passes 1.
     */
    public final int dialogCount;
    public final BlockingQueue queue;
    public final boolean addResolveMessage;
    public final String brandId;
    /**
     * dialogId to the conversation whose request listed it, so finishFetch can name the
     * conversation when saving that dialog as empty.
     */
    private final ConcurrentHashMap<String, ConversationData> dialogConversations = new ConcurrentHashMap<>();

    public FetchHistoryTask(FetchConversationManager manager, int dialogCount, ArrayBlockingQueue queue, boolean addResolveMessage, String brandId) {
        this.manager = manager;
        this.dialogCount = dialogCount;
        this.queue = queue;
        this.addResolveMessage = addResolveMessage;
        this.brandId = brandId;
    }

    public final void startListening() {
        SessionContext inst = new SessionContext();
        inst.addAction("BROADCAST_KEY_SOCKET_READY_ACTION");
        this.historyListener = new ReceiverRegistration(inst, new ActionCallback(this, 2, this.queue));
    }

    /**
     * Requests a resolve message for every closed dialog of the request's conversation, all
     * sharing one callback. showToUser is index >= numConversationToUpdateUI: index 0 against the
     * 1 set by startFetch gives false.
     */
    public final void addResolveMessage(QueryRequest request, ResultCallback callback) {
        Logger logger = Logger.instance;
        ConversationData cd = request.conversation;
        String conversationId = cd.conversationId;
        int index = request.index;
        Logger.debug("FetchConversationManager", "Adding resolve message to " + conversationId + " index = " + index + " numConversationToUpdateUI = " + this.manager.numConversationToUpdateUI);
        Iterator it = DialogManager.buildDialogs(cd).iterator();
        while (it.hasNext()) {
            ConversationSession session = (ConversationSession) it.next();
            if (session.state == DialogState.CLOSE) {
                this.manager.responseCallback.fetchResolveMessage(cd.targetId, session, cd.conversationId, session.closeReason, index >= this.manager.numConversationToUpdateUI, callback);
            }
        }
    }

    /**
     * True when the conversation itself is CLOSE or any dialog built from it is CLOSE.
     */
    public static boolean isClosed(ConversationData cd) {
        if (cd.state == ConversationState.CLOSE) {
            return true;
        }
        ArrayList<ConversationSession> dialogs = DialogManager.buildDialogs(cd);
        Iterator<ConversationSession> it = dialogs.iterator();
        while (it.hasNext()) {
            ConversationSession session = it.next();
            if (session.state == DialogState.CLOSE) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Runnable
    public final void run() {
        QueryRequest request = null;
        boolean cancelledOrTimedout = false;
        ArrayList<ResultCallback> pendingResolveMessages = new ArrayList<>();
        try {
            try {
                // Without a network the thrown IllegalStateException is caught below. Run still
                // reaches the cleanup with no request and cancelledOrTimedout false, so
                // finishFetch posts notifyConversationHandled(true).
                if (!InternetConnectionService.isNetworkAvailable()) {
                    Logger logger = Logger.instance;
                    Logger.debug("FetchConversationManager", "Can't fetch history from server. no network. ");
                    throw new IllegalStateException("Can't fetch history from server.  no network.");
                }
                startListening();
                // Pending request count per conversation index; the fetch ends once every index is back to zero
                SparseIntArray queryMessagesMap = new SparseIntArray(this.dialogCount);
                boolean isEnd = false;
                while (true) {
                    if (isEnd) {
                        queryMessagesMap.clear();
                        break;
                    }
                    // Returns null after 15 seconds with nothing queued. An interrupt throws
                    // InterruptedException, which the catch below logs while leaving
                    // cancelledOrTimedout false.
                    QueryRequest request2 = (QueryRequest) this.queue.poll(15L, TimeUnit.SECONDS);
                    if (request2 != null) {
                        ConversationData cd = request2.conversation;
                        if (cd != null && cd.dialogs != null) {
                            DialogInfo[] dialogInfoArr = cd.dialogs;
                            for (DialogInfo dialog : dialogInfoArr) {
                                String dialogId = dialog.dialogId;
                                // Every dialog of a request's conversation is recorded, not only
                                // the dialog being queried.
                                this.dialogConversations.put(dialogId, cd);
                                // The map belongs to the manager, so a listener already registered
                                // for this dialogId, even by another task, is reused rather than
                                // duplicated.
                                synchronized (this.manager.pendingFetchListeners) {
                                    if (this.manager.pendingFetchListeners.get(dialogId) == null) {
                                        SessionContext inst = new SessionContext();
                                        inst.addAction("MESSAGE_EVENT_COMPLETED" + dialogId);
                                        ReceiverRegistration fetchListener = new ReceiverRegistration(inst, new ActionCallback(this, 1, dialogId));
                                        this.manager.pendingFetchListeners.put(dialogId, fetchListener);
                                    }
                                }
                            }
                        }
                        Logger logger2 = Logger.instance;
                        Logger.debug("FetchConversationManager", "waitFetchConversationFinished: didDialogGetMessages == " + this.manager.pendingFetchListeners.size());
                        // Keeps the latest request, which finishFetch uses as a fallback
                        // conversation and each ResultCallback receives.
                        request = request2;
                    }
                    // A null poll result or a request with index -1 ends the loop as a timeout or
                    // cancel.
                    if (request2 != null && request2.index != -1) {
                        // SparseIntArray.get returns 0 for an unseen index, so the first +1 gives
                        // 1. With dialogCount 1: message query +1 gives 1, an agent lookup +1
                        // gives 2, and two -1 markers bring it back to 0, finishing index 0.
                        int newState = queryMessagesMap.get(request2.index) + request2.count;
                        boolean success = request2.success;
                        queryMessagesMap.put(request2.index, newState);
                        Logger logger4 = Logger.instance;
                        Logger.debug("FetchConversationManager", "query maps requests " + queryMessagesMap + " new value = " + newState + " addResolveMessage = " + this.addResolveMessage + " success = " + success);
                        if (newState == 0) {
                            ConversationData cd2 = request2.conversation;
                            // Resolve messages are added only if the request reaching zero reports
                            // success, this task was asked to add them, and the conversation or
                            // one of its dialogs is closed; TIMEOUT and SYSTEM close reasons add
                            // none.
                            if (success && this.addResolveMessage && isClosed(cd2)) {
                                CloseReason closeReason = cd2.closeReason;
                                if (closeReason != CloseReason.TIMEOUT && closeReason != CloseReason.SYSTEM) {
                                    ResultCallback callback = new ResultCallback(this, pendingResolveMessages, queryMessagesMap, request, 0);
                                    // Listed before the request starts, so the check after the
                                    // loop sees it and skips finishFetch.
                                    pendingResolveMessages.add(callback);
                                    addResolveMessage(request2, callback);
                                }
                            }
                            int count = this.dialogCount;
                            int lastIndex = count - 1;
                            // Finished only when every index up to lastIndex is exactly 0; get(i,
                            // -1) makes an index never seen count as unfinished. With dialogCount
                            // 1, lastIndex is 0 and one check decides.
                            if (queryMessagesMap.get(lastIndex, -1) == 0) {
                                for (int i2 = 0; i2 < count && queryMessagesMap.get(i2, -1) == 0; i2++) {
                                    if (i2 == lastIndex) {
                                        isEnd = true;
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        Logger logger5 = Logger.instance;
                        Logger.warn("FetchConversationManager", "Fetching history thread was interrupted or timeout expired");
                        isEnd = true;
                        cancelledOrTimedout = true;
                    }
                }
            } catch (Exception e) {
                Logger logger6 = Logger.instance;
                Logger.logFailure("FetchConversationManager", "Failed fetching messages from history: ", e);
            }
        } catch (Throwable th) {
            // Clearing pendingAgentIds lets the next fetch look the same agents up again.
            this.manager.pendingAgentIds.clear();
            if (this.historyListener != null) {
                this.historyListener.unregister();
            }
            if (pendingResolveMessages.isEmpty()) {
                finishFetch(request, cancelledOrTimedout);
                throw th;
            }
            Logger logger8 = Logger.instance;
            Logger.debug("FetchConversationManager", "Finished fetching messages from history but we are still waiting for Resolve messages to be added to DB...");
            throw th;
        }
        this.manager.pendingAgentIds.clear();
        if (this.historyListener != null) {
            this.historyListener.unregister();
        }
        // With resolve messages pending, finishFetch is not called here; their ResultCallbacks
        // hold the pending list and the last request.
        if (pendingResolveMessages.isEmpty()) {
            finishFetch(request, cancelledOrTimedout);
            return;
        }
        Logger logger9 = Logger.instance;
        Logger.debug("FetchConversationManager", "Finished fetching messages from history but we are still waiting for Resolve messages to be added to DB...");
    }

    public final void finishFetch(QueryRequest queryRequest, boolean cancelledOrTimedout) {
        // The connection is marked updated only if it exists, is not yet updated and is still
        // connected.
        if (this.manager.client.connections.getConnection(this.brandId) != null && !this.manager.client.connections.getConnection(this.brandId).isUpdated) {
            if (this.manager.client.connections.isConnected(this.brandId)) {
                this.manager.client.connections.getConnection(this.brandId).setUpdated(true);
            }
        }
        // After a timeout or a cancel, any listener still registered has not seen its completion
        // event. The dialog is then saved as empty (UpdateEmptyDialogCommand) under its own conversation when that is known.
        // Every listener is unregistered and the map cleared either way.
        if (cancelledOrTimedout) {
            synchronized (this.manager.pendingFetchListeners) {
                Set<String> listenersDialogIds = this.manager.pendingFetchListeners.keySet();
                Iterator<String> it = listenersDialogIds.iterator();
                while (it.hasNext()) {
                    String dialogId = it.next();
                    ReceiverRegistration listener = (ReceiverRegistration) this.manager.pendingFetchListeners.get(dialogId);
                    if (listener != null) {
                        if (listener.registered) {
                            Logger logger = Logger.instance;
                            Logger.debug("FetchConversationManager", "updateFetchHistoryListener: dialog ID has no messages: " + dialogId);
                            // Its onComplete and onFailure both post
                            // notifyConversationHandled(true), the only handled notification in
                            // this branch; with no listener still registered none is posted.
                            ConversationStore conversationStore = new ConversationStore(0, this.manager);
                            ConversationData dialogConversation = this.dialogConversations.get(dialogId);
                            // Falls back to the last request's conversation for a dialogId this
                            // task never saw in any request.
                            if (dialogConversation == null && queryRequest != null) {
                                dialogConversation = queryRequest.conversation;
                            }
                            if (dialogConversation != null) {
                                Logger.warnWithCode("FetchConversationManager", 1, "QueryRequest timed out - ERR_00000066");
                                UpdateEmptyDialogCommand emptyDialogCommand = new UpdateEmptyDialogCommand(this.manager.client, dialogConversation.brandId, dialogConversation.conversationId, dialogId, true);
                                emptyDialogCommand.result = conversationStore;
                                emptyDialogCommand.execute();
                            }
                        }
                        listener.unregister();
                    }
                }
                // Clears the shared map, including listeners registered by other tasks of the same
                // manager, so later fetches register fresh ones.
                this.manager.pendingFetchListeners.clear();
            }
        } else {
            // Normal end: the conversation is reported handled on the SDK executor, and listeners
            // still in pendingFetchListeners stay registered.
            SdkExecutor.post(() -> this.manager.client.repository.notifyConversationHandled(true));
        }
        Logger logger2 = Logger.instance;
        Logger.debug("FetchConversationManager", "Finished fetching messages from history ! ");
    }
}
