/*
 * Runs several unrelated callbacks through one class: the constructor's kind picks a branch, and
 * each branch casts owner and argument to the types that branch needs. call() does database work.
 * Kinds 3 and 4 store and broadcast a conversation or a dialog. Kind 5 clears a local file path
 * and schedules a file-changed task. Every other kind reads a row by originator id. onReceive ends
 * a history fetch's listeners, and onResult handles refreshes, publish timeouts, welcome messages
 * and agent details; a kind that does not match the types passed in fails with ClassCastException
 * at its casts.
 */
package app.connection;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;

import threading.SdkExecutor;
import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationCallbacks;
import app.chat.dialog.ConversationData;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.ConversationStore;
import app.chat.dialog.DialogManager;
import app.chat.dialog.FileAttachment;
import app.chat.dialog.FileTable;
import app.chat.dialog.MessageEdit;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessagingChatMessage;
import app.chat.dialog.StatusUpdateTask;
import app.files.FileChangedTask;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.messaging.handlers.ConversationDataHandler;
import app.model2.DialogState;
import db.Database;
import db.Task;
import db.TaskListener;
import app.messaging.EditMessageRequest;
import app.request.RequestHandler;
import app.ui.listeners.ConversationActions;
import app.upload.UploadCallback;
import infra.IntentListener;
import infra.ReceiverRegistration;
import logging.Logger;

public final class ActionCallback implements TaskListener, IntentListener, Task {
    /**
     * Per-kind payload, cast in each branch (a Conversation, a session, a path string, a queue, a
     * message and so on).
     */
    public final Object argument;
    public final Object owner;
    /**
     * The same kind value is read by all three methods, so a kind unknown to one method falls into
     * that method's default branch; for example kind 1 passed to call() is handled as a
     * ConversationStore lookup.
     */
    public final int kind;

    @Override
    public Object call() {
        // Holds the row read by kind 5 and the default branch; stays null when the cursor is null
        // or empty.
        Object result = null;
        switch (kind) {
            case 3: {
                ConversationManager2 manager = (ConversationManager2) owner;
                Conversation conv = (Conversation) argument;
                // The row is written before the broadcast goes out, and the same Conversation
                // object is returned as the task result.
                manager.database.insertOrReplace(ConversationManager2.toContentValues(conv));
                ConversationManager2.broadcastConversationUpdate(conv);
                Logger.debug("AmsConversations", "Finished updating conversation with server id");
                return conv;
            }
            case 4: {
                DialogManager dialogMgr = (DialogManager) owner;
                ConversationSession session = (ConversationSession) argument;
                dialogMgr.database.insertOrReplace(DialogManager.toContentValues(session));
                DialogManager.sendDialogBroadcast(session);
                Logger.debug("AmsDialogs", "Finished updating dialog with server id");
                return session;
            }
            case 5: {
                FileTable fileTable = (FileTable) owner;
                String localUrl = (String) argument;
                Logger.debug("AmsFiles", "query: searching and removing localUrl: " + localUrl);
                // Every row matching the path gets an empty localUrl and loadStatus 0.
                ContentValues values = new ContentValues();
                values.put("localUrl", "");
                values.put("loadStatus", Integer.valueOf(0));
                Database db = fileTable.database;
                // -1 means no related message was found; it stays -1 when the cursor is null or
                // empty, or when fromCursorOrNull gives null.
                long fileRowId = -1L;
                // The read must come before the update: afterwards no row matches localUrl any
                // more, and the related message row id could not be found.
                Cursor cursor = db.query(null, "localUrl=? ", new String[]{localUrl});
                if (cursor != null) {
                    try {
                        // Only the first matching row supplies the message row id, while the
                        // update below changes all matching rows.
                        if (cursor.moveToFirst()) {
                            result = FileAttachment.fromCursorOrNull(cursor);
                            fileRowId = (result != null ? ((FileAttachment) result).relatedMessageRowId : -1L);
                        }
                    } finally {
                        cursor.close();
                    }
                }
                // The number of changed rows is this task's result; 0 when nothing matched.
                int count = db.update(values, "localUrl=?" , new String[]{localUrl});
                ConversationManager convMgr = ((AppComponent) AppContainer.getInstance().component).repository;
                if (fileRowId < 0L) {
                    Logger.warn("AmsMessages", "updateMessageFileChanged cannot be lower than zero! " + fileRowId);
                } else {
                    // The file-changed work for the related message is handed to the executor
                    // rather than run in this call.
                    SdkExecutor.submit(new FileChangedTask(1, fileRowId, convMgr));
                }
                Logger.debug("AmsFiles", "query: removed " + count + " records");
                return count;
            }
            default: {
                ConversationStore store = (ConversationStore) owner;
                String originatorId = (String) argument;
                Database sdb = store.database;
                // String.valueOf turns a null id into the text "null", so a null id searches for
                // that literal value.
                Cursor c = sdb.query(null, "originatorId=?", new String[]{String.valueOf(originatorId)});
                if (c != null) {
                    try {
                        // Only the first match is converted; with no match the result is null.
                        if (c.moveToFirst()) {
                            result = ConversationStore.fromCursor(c);
                        }
                    } finally {
                        c.close();
                    }
                }
                return result;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 1: {
                FetchHistoryTask fetchTask = (FetchHistoryTask) owner;
                String action = (String) argument;
                // Looks up the listener registered under the action key; a missing key gives null
                // and nothing is unregistered.
                ReceiverRegistration reg = (ReceiverRegistration) fetchTask.manager.pendingFetchListeners.get(action);
                if (reg != null) {
                    reg.unregister();
                }
                break;
            }
            default: {
                FetchHistoryTask task = (FetchHistoryTask) owner;
                BlockingQueue queue = (BlockingQueue) argument;
                // A broadcast without the extra counts as socket not ready, because the default is
                // false.
                boolean extra = intent.getBooleanExtra("BROADCAST_KEY_SOCKET_READY_EXTRA", false);
                if (!extra) {
                    // Unregistering stops further socket broadcasts reaching this fetch.
                    ReceiverRegistration reg2 = task.historyListener;
                    if (reg2 != null) {
                        reg2.unregister();
                    }
                    QueryRequest request = new QueryRequest(-1, -1, null, false);
                    // The socket's not-ready broadcast can come twice (disconnecting, then
                    // disconnected) before the listener is gone: a full queue already holds the
                    // request that ends the fetch.
                    queue.offer(request);
                }
                break;
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        switch (kind) {
            case 0: {
                FetchConversationManager conv = (FetchConversationManager) owner;
                Conversation conversation = (Conversation) argument;
                ArrayList convs = (ArrayList) obj;
                // A null or empty dialog list is treated the same as missing dialogs.
                if (convs != null && convs.size() > 0) {
                    Logger.debug("FetchConversationManager", new StringBuilder("refreshConversation: dialogs found in database. Re-fetch conversation: ").append(conversation.conversationId).toString());
                    conv.startFetch(conversation, convs, true, false);
                } else {
                    // The conversation is recorded in fetchedDialogs before the exception, so the
                    // entry remains even though this call then throws to its caller.
                    FetchConversationManager.fetchedDialogs.put(conversation.conversationId, conversation);
                    String msg = "refreshConversation: Missing dialogs for conversation ID:" + conversation.conversationId;
                    Logger.warnWithCode("FetchConversationManager", 101, msg);
                    throw new RuntimeException(msg);
                }
                break;
            }
            case 6: {
                UploadCallback uploadCb = (UploadCallback) owner;
                String messageEventId = (String) argument;
                MessagingChatMessage msg = (MessagingChatMessage) obj;
                // Both paths below that submit a status task use ERROR.
                MessageState state = MessageState.ERROR;
                // With no message for the event id, it is still marked ERROR, but no user-facing
                // text is shown.
                if (msg == null) {
                    ConversationManager mgr = (ConversationManager) uploadCb.target;
                    SdkExecutor.submit(new StatusUpdateTask(1, mgr, state, messageEventId));
                    Logger.warnWithCode("AmsMessages", 120, "on update message timeout");
                    break;
                }
                String logMsg = new StringBuilder("onPublishMessageTimeout: \ngetMessageByEventId = ").append(messageEventId).append("\nmessage: = ")
                        .append(msg.message)
                        .append("\nstate = ")
                        .append(msg.messageState)
                        .toString();
                Logger.info("AmsMessages", logMsg);
                MessageState ms = msg.messageState;
                // Messages already RECEIVED or READ are left alone: the method returns with no
                // status task and no warning.
                if (ms != MessageState.RECEIVED && ms != MessageState.READ) {
                    ConversationManager mgr = (ConversationManager) uploadCb.target;
                    // Failure text shown for the message type, -1 when there is none
                    int resId;
                    // The mapping relies on the declaration order of the message type enum; for
                    // example, ordinal 8 or 14 gives the link failure text, and reordering the
                    // constants changes which text is shown.
                    switch (msg.messageType.ordinal()) {
                        case 7:
                        case 10:
                            resId = R.string.lp_failed_to_send_message;
                            break;
                        case 8:
                        case 14:
                            resId = R.string.lp_failed_to_send_link;
                            break;
                        case 9:
                            resId = R.string.lp_failed_to_send_secure_form_answer;
                            break;
                        default:
                            resId = -1;
                            break;
                    }
                    ConversationCallbacks cb = mgr.getCallbacks();
                    // The failure text is sent only when there is one and callbacks are
                    // registered, but the status task below is submitted in either case.
                    if (resId != -1 && cb != null) {
                        cb.onStatusChanged(resId);
                    }
                    SdkExecutor.submit(new StatusUpdateTask(1, mgr, state, messageEventId));
                    Logger.warnWithCode("AmsMessages", 120, "on update message timeout");
                    break;
                }
                return;
            }
            case 8: {
                ConversationActions actions = (ConversationActions) owner;
                MessagingChatMessage welcomeMsg = (MessagingChatMessage) argument;
                String convId = (String) obj;
                // isEmpty is true for both null and "", and only then is the welcome message
                // added; execute() starts it at once.
                boolean empty = TextUtils.isEmpty(convId);
                if (empty) {
                    Logger.debug("ConversationUtils", "addWelcomeMessage: Adding welcome message");
                    actions.controller.repository.addWelcomeMessage(welcomeMsg, true).execute();
                }
                break;
            }
            case 9: {
                AgentProfileListener listener1 = (AgentProfileListener) owner;
                MessageEdit edit = (MessageEdit) argument;
                // The session lookup result can be null, and the profile update below is then
                // skipped.
                ConversationSession sessionResult = (ConversationSession) obj;
                AgentProfileRequest agent = listener1.request;
                // TextUtils.equals is null-safe and treats two nulls as equal, so a session
                // without an assigned agent matches a request whose user id is null.
                if (sessionResult != null && TextUtils.equals(sessionResult.assignedAgentId, agent.userId)) {
                    Logger.debug("AgentProfileRequest", "onResult: Calling agent details callback");
                    boolean sessionOpen = sessionResult.isOpen();
                    // The session's open state is passed along, so the profile update knows
                    // whether the dialog is still open.
                    agent.component.updateAgentProfile(edit, sessionOpen);
                }
                String agentId = agent.userId;
                String dialogId = agent.dialogId;
                Logger.debug("AgentProfileRequest", new StringBuilder("got agent details (").append(agentId).append(") related to dialog ID: ").append(dialogId).toString());
                // The UI refresh depends only on the request's flag, not on whether the profile update above
                // ran.
                boolean initialized = agent.authenticated;
                if (initialized) {
                    Logger.debug("AgentProfileRequest", "Updating ui with agent details! ");
                    ConversationManager cmd = agent.component.repository;
                    // The refresh is keyed by the request's dialog id, not by the session just
                    // received.
                    cmd.updateAgentDetails(agent.dialogId);
                }
                break;
            }
            case 10: {
                ConversationDataHandler dh = (ConversationDataHandler) owner;
                ConversationData convData = (ConversationData) argument;
                // The query result obj is ignored; the handler gets the ConversationData stored
                // when this callback was built.
                dh.handle(convData);
                break;
            }
            default: {
                RequestHandler handler = (RequestHandler) owner;
                MessageEdit e = (MessageEdit) argument;
                ConversationSession session = (ConversationSession) obj;
                EditMessageRequest profReq = (EditMessageRequest) handler.owner;
                String assigned = session != null ? session.assignedAgentId : null;
                // The session must be non-null, and its assigned agent id must equal the request's
                // user id (two nulls count as equal).
                boolean eq = session != null && TextUtils.equals(assigned, profReq.userId);
                AppComponent component = profReq.component;
                // Unlike kind 9, this branch also requires the session to be OPEN before it
                // updates the profile.
                if (eq && session.state == DialogState.OPEN) {
                    Logger.debug("GetUserProfile", "onResult: Calling agent details callback");
                    boolean open = session.isOpen();
                    component.updateAgentProfile(e, open);
                }
                // The user id is sanitized before logging; the unsanitized id is still used for
                // the comparison above.
                String sanitized = Logger.sanitize(profReq.userId);
                StringBuilder builder = new StringBuilder("got user details (").append(sanitized)
                        .append(") related to conversation: ");
                String convIdStr = profReq.conversationId;
                Logger.debug("GetUserProfile", builder.append(convIdStr).toString());
                // The agent details refresh runs every time, even when the session is null or does
                // not match.
                component.repository.updateAgentDetails(convIdStr);
                break;
            }
        }
    }

    /**
     * id is stored as kind and ctx as argument; all three fields are final and fixed for the life
     * of the callback.
     */
    public ActionCallback(Object owner, int id, Object ctx) {
        this.owner = owner;
        this.kind = id;
        this.argument = ctx;
    }
}
