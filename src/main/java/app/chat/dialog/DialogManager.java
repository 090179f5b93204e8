/*
 * Keeps the in-memory cache of a consumer's conversation dialogs and turns server, database and UI
 * events into updates on it. buildDialogs and getOpenDialog turn a conversation payload into
 * sorted dialogs and pick the live one. putDialog, setActiveDialog and closeDialog keep
 * dialogsById and activeDialog in step. handleMessagesResponse and fetchMessagesAfter advance a
 * dialog's lastServerSequence and prune waitedSequences before queuing database commands. Several
 * methods return a DataBaseCommand that the caller has to run.
 */
package app.chat.dialog;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;

import com.evdedex.infra.database.DataBaseCommand;

import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class DialogManager extends storage.DatabaseTable {

    public final controller.AppComponent appComponent;
    /**
     * Dialogs keyed by dialogId. An entry with the same id replaces the previous one, so the
     * single "TEMP_DIALOG" placeholder is overwritten on each addTemporaryDialog call.
     */
    public final HashMap dialogsById = new HashMap();
    /**
     * Server sequence numbers still awaited. fetchMessagesAfter removes every entry at or below
     * the sequence it accepts.
     */
    public final HashSet waitedSequences = new HashSet();
    /**
     * The dialog currently in progress, also stored in dialogsById. getActiveDialog hides it once
     * it is CLOSE, but this field keeps it until closeDialog, resetActiveDialog or a clear drops
     * it.
     */
    public ConversationSession activeDialog;
    public String currentBrand;
    /** The dialog whose co-browse call the consumer joined (its bubble's join icon); null when no call is joined. */
    public String cobrowseDialogId;

    public DialogManager(controller.AppComponent appComponent) {
        super("dialogs");
        this.appComponent = appComponent;
    }

    /**
     * Builds one ConversationSession per DialogInfo in the payload. A payload without dialogs
     * yields exactly one dialog built from the conversation fields. When there is more than one
     * dialog, the list is ordered with SortComparator(6).
     */
    public static ArrayList buildDialogs(ConversationData jalveDor) {
        ConversationSession dialog;
        ArrayList arrayList = new ArrayList();
        conversation.DialogInfo[] dialogInfoArr = jalveDor.dialogs;
        if (dialogInfoArr == null || dialogInfoArr.length == 0) {
            dialog = new ConversationSession(jalveDor.targetId, jalveDor.brandId);
            logging.Logger.error("Dialog", 100, "The new UMS is not with us, we're communicating with a legacy UMS");
            dialog.conversationId = jalveDor.conversationId;
            conversation.DialogInfo[] dialogInfoArr2 = jalveDor.dialogs;
            // Within this branch the dialogs array is null or empty, so the dialog id falls back
            // to the conversation id.
            dialog.dialogId = (dialogInfoArr2 == null || dialogInfoArr2.length <= 0 || dialogInfoArr2[0] == null) ? dialog.conversationId : dialogInfoArr2[0].dialogId;
            dialog.dialogType = 1;
            dialog.channelType = 1;
            dialog.requestId = jalveDor.requestId;
            dialog.state = app.model2.DialogState.fromConversationState(jalveDor.state);
            dialog.ttrType = jalveDor.ttrType;
            // In this legacy path the assigned agent is taken from the payload's consumer id.
            dialog.assignedAgentId = jalveDor.getConsumerId();
            dialog.startTimestamp = jalveDor.startTimestamp;
            dialog.unreadCount = 0;
            dialog.closeReason = jalveDor.closeReason;
            dialog.endTimestamp = jalveDor.endTimestamp;
            arrayList.add(dialog);
        } else {
            for (conversation.DialogInfo dialogInfo : jalveDor.dialogs) {
                dialog = new ConversationSession(dialogInfo, jalveDor);
                arrayList.add(dialog);
            }
        }
        if (arrayList.size() > 1) {
            logging.Logger.verbose("AmsDialogs", "Before sort: " + arrayList);
            Collections.sort(arrayList, new sort.SortComparator(6));
            logging.Logger.verbose("AmsDialogs", "After sort: " + arrayList);
        }
        return arrayList;
    }

    /**
     * Maps a dialog to its "dialogs" table row. Dialog and channel types are stored as names from
     * EnumHelper. State, TTR type and close reason are stored as enum ordinals, with -1 when null,
     * so reordering those enums changes how existing rows read back.
     */
    public static ContentValues toContentValues(ConversationSession dialog) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("conversation_id", dialog.conversationId);
        contentValues.put("dialog_id", dialog.dialogId);
        contentValues.put("dialog_type", app.dialog.EnumHelper.getDialogTypeName(dialog.dialogType));
        contentValues.put("channel_type", app.dialog.EnumHelper.getChannelName(dialog.channelType));
        contentValues.put("brand_id", dialog.brandId);
        contentValues.put("target_id", dialog.targetId);
        app.model2.DialogState dialogState = dialog.state;
        contentValues.put("state", Integer.valueOf(dialogState != null ? dialogState.ordinal() : -1));
        app.model2.TtrType ttrType = dialog.ttrType;
        contentValues.put("ttr_type", Integer.valueOf(ttrType != null ? ttrType.ordinal() : -1));
        contentValues.put("assigned_agent_id", dialog.assignedAgentId);
        contentValues.put("request_id", Long.valueOf(dialog.requestId));
        app.model2.CloseReason closeReason = dialog.closeReason;
        contentValues.put("close_reason", Integer.valueOf(closeReason != null ? closeReason.ordinal() : -1));
        contentValues.put("start_timestamp", Long.valueOf(dialog.startTimestamp));
        contentValues.put("end_timestamp", Long.valueOf(dialog.endTimestamp));
        contentValues.put("last_server_sequence", Integer.valueOf(dialog.lastServerSequence));
        contentValues.put("csat_status", Integer.valueOf(dialog.getCsatStatus().value));
        contentValues.put("unread_msg_count", Integer.valueOf(dialog.unreadCount));
        return contentValues;
    }

    /**
     * Returns the first OPEN or PENDING dialog in list order, or null. An empty list logs code 140
     * and a list with no open dialog logs 141. Several open dialogs log 142, and the first one is
     * still returned.
     */
    public static ConversationSession getOpenDialog(ArrayList dialogs) {
        String message;
        int code;
        if (dialogs.size() == 0) {
            message = "getOpenDialog: Got an empty dialogs list";
            code = 140;
        } else {
            ArrayList arrayList = new ArrayList<>();
            Iterator it = dialogs.iterator();
            while (it.hasNext()) {
                ConversationSession dialog = (ConversationSession) it.next();
                app.model2.DialogState dialogState = dialog.state;
                if (dialogState == app.model2.DialogState.OPEN || dialogState == app.model2.DialogState.PENDING) {
                    arrayList.add(dialog);
                }
            }
            if (arrayList.size() != 0) {
                if (arrayList.size() > 1) {
                    logging.Logger.error("AmsDialogs", 142, "getOpenDialog: Too many simultaneous open dialogs found in conversation: ");
                }
                return (ConversationSession) arrayList.get(0);
            }
            message = "getOpenDialog: Missing open dialog in conversation";
            code = 141;
        }
        logging.Logger.error("AmsDialogs", code, message);
        return null;
    }

    /**
     * Takes the agent id as a parameter instead of the dialog's assignedAgentId. This lets the
     * caller report the agent from before the close.
     */
    public static void sendAutoClosedBroadcast(ConversationSession dialog, String assignedAgentId) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DIALOG_TARGET_ID", dialog.targetId);
        bundle.putString("DIALOG_ID", dialog.dialogId);
        bundle.putString("KEY_DIALOG_ASSIGNED_AGENT", assignedAgentId);
        logging.Logger.debug("AmsDialogs", "Sending dialog autoClosed update with : " + bundle);
        com.evdedex.infra.utils.LocalBroadcast.sendBroadcast(bundle, "BROADCAST_UPDATE_DIALOG_CLOSED");
    }

    /**
     * dialog.state must be non-null here because its ordinal is written unconditionally.
     */
    public static void sendCsatBroadcast(ConversationSession dialog) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DIALOG_TARGET_ID", dialog.targetId);
        bundle.putString("DIALOG_ID", dialog.dialogId);
        bundle.putInt("KEY_DIALOG_STATE", dialog.state.ordinal());
        bundle.putString("KEY_DIALOG_ASSIGNED_AGENT", dialog.assignedAgentId);
        bundle.putInt("KEY_DIALOG_SHOWED_CSAT", dialog.getCsatStatus().value);
        logging.Logger.debug("AmsDialogs", "Sending dialog CSAT update with : " + bundle);
        com.evdedex.infra.utils.LocalBroadcast.sendBroadcast(bundle, "BROADCAST_UPDATE_CSAT_DIALOG");
    }

    public static void sendDialogBroadcast(ConversationSession dialog) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DIALOG_TARGET_ID", dialog.targetId);
        bundle.putString("DIALOG_ID", dialog.dialogId);
        bundle.putInt("KEY_DIALOG_STATE", dialog.state.ordinal());
        bundle.putString("KEY_DIALOG_ASSIGNED_AGENT", dialog.assignedAgentId);
        logging.Logger.debug("AmsDialogs", "Sending dialog update with : " + bundle);
        com.evdedex.infra.utils.LocalBroadcast.sendBroadcast(bundle, "BROADCAST_UPDATE_DIALOG");
    }

    /**
     * A dialog that is not closed also becomes the active one. Closed dialogs are only cached and
     * leave activeDialog untouched.
     */
    public final void putDialog(ConversationSession dialog) {
        if (dialog.state != app.model2.DialogState.CLOSE) {
            setActiveDialog(dialog);
        }
        dialogsById.put(dialog.dialogId, dialog);
        logging.Logger.debug("AmsDialogs", "Putting dialog in dialogs ,ap. Dialog ID: " + dialog.dialogId + " targetId: " + dialog.targetId);
    }

    /**
     * Clears each dialog's history preferences before emptying the maps, since the values can no
     * longer be reached once dialogsById is cleared. It also resets waitedSequences and the active
     * dialog.
     */
    public final void clearAll() {
        for (ConversationSession dialog : (Collection<ConversationSession>) this.dialogsById.values()) {
            dialog.history.clearPreferences();
        }
        this.waitedSequences.clear();
        this.dialogsById.clear();
        this.activeDialog = null;
    }

    /**
     * Creates a placeholder dialog with fixed temporary ids while the real ids are unknown.
     * putDialog makes it active unless dialogState is CLOSE. A row update carrying only the dialog
     * type is then posted to SdkExecutor, so the database write happens later than the in-memory
     * change.
     */
    public final void addTemporaryDialog(String targetId, String brandId, app.model2.DialogState dialogState, long requestId) {
        ConversationSession dialog = new ConversationSession(targetId, brandId);
        dialog.conversationId = "TEMP_CONVERSATION";
        dialog.dialogId = "TEMP_DIALOG";
        dialog.channelType = 1;
        dialog.dialogType = 1;
        dialog.setState(dialogState);
        dialog.setTtrType(app.model2.TtrType.NORMAL);
        dialog.requestId = requestId;
        putDialog(dialog);
        ContentValues v = new ContentValues();
        v.put("dialog_type", app.dialog.EnumHelper.getDialogTypeName(dialog.dialogType));
        threading.SdkExecutor.post(new DialogRowUpdateTask(this, v, dialog));
    }

    /**
     * A closed active dialog reads as null, while the field itself is left set.
     */
    public final ConversationSession getActiveDialog() {
        ConversationSession conversationSession = this.activeDialog;
        if (conversationSession == null || conversationSession.state != app.model2.DialogState.CLOSE) {
            return conversationSession;
        }
        return null;
    }

    /**
     * Answers synchronously from the cache when possible. Otherwise it runs a database query, and
     * the listener is invoked when that finishes.
     */
    public final void fetchDialog(String dialogId, app.messages.list.ResultListener resultListener) {
        ConversationSession dialog = (ConversationSession) this.dialogsById.get(dialogId);
        if (dialog != null) {
            resultListener.onSuccess(dialog);
            return;
        }
        DataBaseCommand task = createDialogFetch(dialogId);
        task.listener = new CallbackAdapter(resultListener, 0);
        task.execute();
    }

    /**
     * A null conversation id yields an empty list. Otherwise the whole cache is scanned, so the
     * order follows HashMap iteration and not time.
     */
    public final ArrayList getDialogsForConversation(String conversationId) {
        ArrayList arrayList = new ArrayList();
        if (conversationId == null) {
            return arrayList;
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.dialogsById.entrySet()) {
            ConversationSession dialog = (ConversationSession) entry.getValue();
            if (conversationId.equals(dialog.conversationId)) {
                arrayList.add(dialog);
            }
        }
        return arrayList;
    }

    /**
     * Clears the cache only when no dialog is active or the active one is neither OPEN nor
     * PENDING. brandId is used only in the log. Unlike clearAll, this leaves waitedSequences and
     * history preferences untouched.
     */
    public final void removeAllDialogs(String brandId) {
        ConversationSession active = this.activeDialog;
        if (active == null || (active.state != app.model2.DialogState.OPEN && active.state != app.model2.DialogState.PENDING)) {
            this.dialogsById.clear();
            this.activeDialog = null;
            logging.Logger.debug("AmsDialogs", "removeAllDialogsFromMaps: Removing all dialogs");
            return;
        }
        logging.Logger.warn("AmsDialogs", "removeAllDialogsFromMaps: current dialog from brand " + brandId + " is active. Did not remove");
    }

    public final void handleMessagesResponse(ConversationSession conversationSession, ArrayList arrayList, boolean isAsync, boolean triggerEvents, infra.DialogCallback dialogCallback) {
        // With no messages, it checks whether the dialog can step one sequence past its last one,
        // treating -1 as 0. For example, lastServerSequence -1 gives sequence 0 and gap 1, and
        // -1+1 equals 0, so the sequence update runs. With lastServerSequence 5, 5+1 does not
        // equal 5, so there is no command. The callback still gets an error either way.
        if (arrayList.size() == 0) {
            logging.Logger.debug("AmsDialogs", "No messages in query response.");
            int sequence = conversationSession.lastServerSequence;
            if (sequence == -1) {
                sequence = 0;
            }
            DataBaseCommand task = fetchMessagesAfter(conversationSession.dialogId, sequence, 1, triggerEvents);
            if (task != null) {
                task.execute();
            }
            dialogCallback.onError(new Exception("Empty results - no messages"));
            return;
        }
        // Sequence of the last message in the response that carries one
        int lastSequence = -1;
        // Scans from the end because local-only messages carry sequence -1 and the last real
        // sequence is wanted.
        for (int index = arrayList.size() - 1; index >= 0; index--) {
            if (((messaging.MessageContent) arrayList.get(index)).sequence > -1) {
                lastSequence = ((messaging.MessageContent) arrayList.get(index)).sequence;
                break;
            }
        }
        logging.Logger.debug("AmsDialogs", conversationSession.dialogId + " - Last sequence event received in query messages response: " + lastSequence);
        controller.AppComponent appComponent = this.appComponent;
        if (lastSequence != -1) {
            int currentSequence = conversationSession.lastServerSequence;
            // Newer messages arrived. The gap is the difference, so fetchMessagesAfter's check
            // passes for the cached dialog: with current 10 and last 14, the gap is 4 and 10+4=14.
            // That call also moves lastServerSequence to 14 before the queried messages are saved.
            if (lastSequence > currentSequence) {
                DataBaseCommand task2 = fetchMessagesAfter(conversationSession.dialogId, lastSequence, lastSequence - currentSequence, triggerEvents);
                if (task2 != null) {
                    task2.f();
                }
                String consumerId = appComponent.queue.getConsumerId(conversationSession.targetId);
                // Server-to-device clock offset passed to the save task. It is 0 when not yet
                // known.
                long clockDiff = app.user.UserInfo.clockDiff == null ? 0L : app.user.UserInfo.clockDiff;
                ConversationManager manager = appComponent.repository;
                String brandId = conversationSession.brandId;
                String targetId = conversationSession.targetId;
                String dialogId = conversationSession.dialogId;
                String conversationId = conversationSession.conversationId;
                QueriedMessagesSaveTask dialogSaveTask = new QueriedMessagesSaveTask(manager, arrayList, dialogId, consumerId, targetId, brandId, triggerEvents, conversationSession, isAsync, conversationId, clockDiff);
                DataBaseCommand task3 = new DataBaseCommand(dialogSaveTask);
                task3.execute();
                dialogCallback.onSuccess(conversationSession);
                return;
            }
        }
        logging.Logger.debug("AmsDialogs", conversationSession.dialogId + " - didn't receive any new sequence " + lastSequence);
        // No new sequence: for a closed dialog, the received messages are still written, and the
        // listener reports the outcome to the callback. Open dialogs succeed at once.
        if (conversationSession.state == app.model2.DialogState.CLOSE) {
            ConversationManager manager = appComponent.repository;
            String dialogId = conversationSession.dialogId;
            DataBaseCommand task4 = new DataBaseCommand(new DialogMessagesUpdateTask(manager, arrayList, dialogId));
            task4.listener = new DialogMessagesUpdatedListener(arrayList, conversationSession, dialogCallback);
            task4.execute();
            return;
        }
        dialogCallback.onSuccess(conversationSession);
    }

    /** The active dialog is forgotten when it belongs to targetId. */
    public final void resetActiveDialog(String targetId) {
        ConversationSession active = this.activeDialog;
        if (active != null && active.targetId.equals(targetId)) {
            this.activeDialog = null;
        }
    }

    /**
     * Channel type 2 dialogs never become active and are not cached here. Setting a dialog active
     * also caches it under its id.
     */
    public final void setActiveDialog(ConversationSession dialog) {
        if (dialog == null || dialog.channelType == 2) {
            return;
        }
        ConversationSession current = this.activeDialog;
        if (current != null && !current.dialogId.equals(dialog.dialogId)) {
            logging.Logger.info("AmsDialogs", 1, "Setting a new active dialog: " + dialog.dialogId);
        }
        this.dialogsById.put(dialog.dialogId, dialog);
        this.activeDialog = dialog;
    }

    /**
     * Marks the dialog closed and decides whether the UI should show CSAT. A TIMEOUT or SYSTEM
     * close never updates the UI. Another close skips it once the survey has expired. The returned
     * command still has to be executed to persist the close.
     */
    public final DataBaseCommand closeDialog(ConversationData jalveDor, ConversationSession dialog, boolean updateUi) {
        logging.Logger.info("AmsDialogs", 1, "updateClosedDialog: Closing dialog: " + dialog.dialogId);
        app.model2.DialogState dialogState = app.model2.DialogState.CLOSE;
        dialog.setState(dialogState);
        app.model2.CloseReason closeReason = dialog.closeReason;
        long endTimestamp = dialog.endTimestamp;
        if (updateUi) {
            if (!(closeReason == app.model2.CloseReason.TIMEOUT || closeReason == app.model2.CloseReason.SYSTEM)) {
                // A configured expiry of 0 disables the time check.
                int expirationInMinutes = app.messaging.util.AppConfig.getIntConfig(R.integer.csatSurveyExpirationInMinutes);
                if (expirationInMinutes != 0) {
                    long clockDiff = app.user.UserInfo.clockDiff == null ? 0L : app.user.UserInfo.clockDiff;
                    long currentTimeMillis = System.currentTimeMillis();
                    long endTime = clockDiff + endTimestamp;
                    // Example with a 5-minute expiry: 300000 ms. If now minus (endTimestamp +
                    // clockDiff) is 400000 ms, the survey has expired and the UI is not updated.
                    if (currentTimeMillis - endTime > TimeUnit.MINUTES.toMillis(expirationInMinutes)) {
                        logging.Logger.debug("AmsDialogs", "Closing dialog - time expired for CSAT. endTime = " + endTime + " expirationInMinutes = " + expirationInMinutes);
                        updateUi = false;
                    }
                }
            } else {
                logging.Logger.debug("AmsDialogs", "Updating closed dialog. Close Reason = System. do not update UI.");
                updateUi = false;
            }
        }
        app.model2.CsatSurvey csatSurvey = ConversationManager2.getCsatState(jalveDor, updateUi);
        ConversationSession stored = (ConversationSession) this.dialogsById.get(dialog.dialogId);
        if (stored != null) {
            // Only a cached entry that is not yet closed has its TTR timer callback removed from
            // the main handler and its close fields copied. The CSAT status is applied in any
            // case.
            if (stored.state != dialogState) {
                logging.Logger.info("AmsDialogs", 1, "Closing dialog " + stored.dialogId + ", close reason:" + dialog.closeReason + ", close ts:" + dialog.endTimestamp);
                TimeoutTimer confirmDialog = stored.history;
                Handler handler = infra.AppSingleton.instance.mainHandler;
                if (handler != null) {
                    handler.removeCallbacks(confirmDialog.conversation);
                }
                confirmDialog.resetEffectiveTtr();
                stored.closeReason = dialog.closeReason;
                stored.endTimestamp = dialog.endTimestamp;
                stored.assignedAgentId = dialog.assignedAgentId;
                stored.setState(dialogState);
            }
            stored.setCsatStatus(csatSurvey);
        }
        ConversationSession active = this.activeDialog;
        // Drops the active pointer if it refers to the closing dialog, matched by id so a separate
        // instance also counts.
        if (active != null && active.dialogId.equals(dialog.dialogId)) {
            logging.Logger.info("AmsDialogs", 1, "updateClosedDialog: Cleaning active dialog: " + this.activeDialog.dialogId);
            this.activeDialog = null;
        }
        return new DataBaseCommand(new commands.CloseDialogTask(this, dialog, csatSurvey, updateUi, 2));
    }

    /**
     * Accepts the sequence only if it equals lastServerSequence + gap. For example, last 10 with
     * gap 3 accepts 13, while 12 returns null and changes nothing. When the dialog is not cached,
     * no check is made and the command is always returned.
     */
    public final DataBaseCommand fetchMessagesAfter(String dialogId, int sequence, int gap, boolean triggerEvents) {
        ConversationSession dialog = findDialog(dialogId);
        if (dialog != null) {
            long lastSequence = dialog.lastServerSequence;
            if (lastSequence + gap != sequence) {
                logging.Logger.debug("AmsDialogs", "Failed! Got an unexpected sequence!! last sequence = " + lastSequence + " gap = " + gap + ", new unexpected sequence : " + sequence);
                return null;
            }
            if (sequence > lastSequence) {
                dialog.lastServerSequence = sequence;
            }
            logging.Logger.debug("AmsDialogs", "Got an expected sequence!! last sequence = " + lastSequence + " gap = " + gap + ", new current sequence : " + sequence);
            // Collects the entries to delete first, then removes them after the loop, so the set
            // is not modified while it is being iterated.
            HashSet hashSet = new HashSet();
            Iterator it = this.waitedSequences.iterator();
            while (it.hasNext()) {
                Integer num = (Integer) it.next();
                if (num.intValue() <= sequence) {
                    logging.Logger.debug("AmsDialogs", "Waited sequence " + num + " deleted after query messages!");
                    hashSet.add(num);
                }
            }
            if (!hashSet.isEmpty()) {
                this.waitedSequences.removeAll(hashSet);
            }
        }
        return new DataBaseCommand(new SequenceUpdateTask(this, sequence, gap, dialogId, dialog, triggerEvents));
    }

    /**
     * Returns a dialog only when the cursor holds exactly one row. Zero or several rows give null.
     */
    public static ConversationSession dialogFromCursor(Cursor cursor) {
        ArrayList arrayList = listFromCursor(cursor);
        return arrayList.size() == 1 ? (ConversationSession) arrayList.get(0) : null;
    }

    /**
     * The cursor is closed in every case. A row that fails to parse stops the read, and the
     * dialogs read before it are still returned.
     */
    public static ArrayList listFromCursor(Cursor cursor) {
        ArrayList arrayList = new ArrayList();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        arrayList.add(new ConversationSession(cursor));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                logging.Logger.errorWithCause("AmsDialogs", 139, "Exception while reading Dialogs.", e);
            } finally {
                cursor.close();
            }
        }
        return arrayList;
    }

    public final ConversationSession findDialog(String id) {
        return (ConversationSession) this.dialogsById.get(id);
    }

    /**
     * Differs from createDialogSync only in the mode value 0 versus 1 passed to DialogQueryTask.
     */
    public final DataBaseCommand createDialogFetch(String dialogId) {
        return new DataBaseCommand(new DialogQueryTask(this, dialogId, 0));
    }

    public final DataBaseCommand createDialogSync(String dialogId) {
        return new DataBaseCommand(new DialogQueryTask(this, dialogId, 1));
    }

    /**
     * Uses the cached dialog, or else the dialog produced by the fetch command. When neither
     * exists, it returns without invoking the callback.
     */
    public final void processMessages(String dialogId, ArrayList messages, boolean isAsync, boolean triggerEvents, infra.DialogCallback result) {
        ConversationSession dialog = findDialog(dialogId);
        if (dialog == null && (dialog = (ConversationSession) createDialogFetch(dialogId).f()) == null) {
            return;
        }
        handleMessagesResponse(dialog, messages, isAsync, triggerEvents, result);
    }
}
