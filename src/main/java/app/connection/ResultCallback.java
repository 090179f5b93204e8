/*
 * Implements a dialog callback whose kind selects between two behaviours, sharing four loosely
 * typed fields. Kind 0 is one entry in a shared list of pending callbacks for a history fetch: on
 * success or failure it removes itself, and once the list and a count mapping are both empty it
 * finishes the fetch. Any other kind receives an unread count and sends a read acknowledgement
 * command when that count and the conversation's stored count are both positive.
 */
package app.connection;

import android.text.TextUtils;
import android.util.SparseIntArray;


import requests.AccdnRequest;
import app.chat.dialog.ConversationManager;
import command.ConversationCommand;
import infra.DialogCallback;
import logging.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public final class ResultCallback implements DialogCallback {
    public final Object owner;
    /**
     * Kind 0: the ArrayList of pending callbacks that contains this one; otherwise the
     * conversation id.
     */
    public final Serializable pending;
    /**
     * Kind 0: a SparseIntArray that must be empty before the fetch can finish; otherwise a string
     * passed to the command.
     */
    public final Object counts;
    public final Object message;
    public final int kind;

    @Override
    public final void onError(Throwable t) {
        switch (kind) {
            case 0:
                // Both branches forward to reportFailure, which chooses what to do by kind again.
                reportFailure((Exception) t);
                break;
            default:
                reportFailure((Exception) t);
                break;
        }
    }

    public final void reportFailure(Exception ex) {
        switch (kind) {
            case 0:
                Logger.error("FetchConversationManager", "Failed adding resolve message.", ex);
                // A failed entry also detaches, so one failure does not hold the fetch open.
                detach();
                break;
            default:
                Logger.errorWithCode("AmsMessages", 130, "sendReadAckToPusherIfRequired: Failed to fetch Unread Count Mapping. ", ex);
                break;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0:
                detach();
                break;
            default:
                Integer count = (Integer) result;
                int numeric = count.intValue();
                // A zero or negative unread count sends nothing.
                if (numeric <= 0) {
                    break;
                }
                Map countMap = AccdnRequest.unreadCounts;
                if (countMap == null) {
                    break;
                }
                String convId = (String) pending;
                if (TextUtils.isEmpty(convId)) {
                    break;
                }
                Integer inner = (Integer) countMap.get(convId);
                // Both counts must be positive; for example, a result of 3 with a stored 0 for
                // this conversation sends nothing.
                if (inner == null || inner.intValue() <= 0) {
                    break;
                }
                // The result of the command goes to a ReadAckResultCallback built around this
                // callback.
                new ConversationCommand(((ConversationManager) owner).controller, (String) counts, convId, (String) message, new ReadAckResultCallback(this), 0).execute();
                break;
        }
    }

    public ResultCallback(Object owner, Serializable pending, Object counts, Object message, int kind) {
        this.owner = owner;
        this.pending = pending;
        this.counts = counts;
        this.message = message;
        this.kind = kind;
    }

    public final void detach() {
        Serializable queue = pending;
        ((ArrayList) queue).remove(this);
        // Only the last callback to detach can finish the fetch: with two pending, the first
        // detach leaves one and returns here.
        if (!((ArrayList) queue).isEmpty()) {
            return;
        }
        SparseIntArray countMapping = (SparseIntArray) counts;
        if (countMapping.size() != 0) {
            return;
        }
        FetchHistoryTask task = (FetchHistoryTask) owner;
        QueryRequest request = (QueryRequest) message;
        task.finishFetch(request, false);
    }
}
