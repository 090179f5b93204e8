/*
 * Sends at most one socket subscription per dialog. subscribe resolves the brand's connection URL,
 * and the first time a dialog id is seen it records the dialog and its closed flag, then sends a
 * SubscribeRequest starting from the given sequence. Later calls for the same dialog only log.
 */
package app.connection;

import logging.Logger;
import controller.AppComponent;
import app.socket.SocketManager;
import app.subscription.SubscribeRequest;

import java.util.HashMap;

public final class SubscriptionManager {
    /**
     * Keyed by dialog id. Entries are never removed in this class, so each dialog is subscribed at
     * most once per instance.
     */
    public final HashMap subscribedDialogs = new HashMap();
    /**
     * Closed flag per dialog id, as it was on the first subscription; later calls do not update
     * it.
     */
    public final HashMap dialogFlags = new HashMap();

    public final void subscribe(int lastSeq, AppComponent controller, String brandId, String consumerId, String dialogId, boolean isClosed) {
        // A sequence of -1 means start from 0, so -1 becomes 0. Other negative values are passed
        // through unchanged.
        if (lastSeq == -1) {
            lastSeq = 0;
        }
        String url = controller.accounts.getConnectionUrl(brandId);
        // With no connection URL nothing is recorded, so a later call can still subscribe once a
        // URL exists.
        if (url == null) {
            Logger.warn("SubscriptionManager", "The brand (wih ID: " + brandId + ") has no connection URL!");
            return;
        }
        HashMap hashMap = this.subscribedDialogs;
        // A repeat call for a known dialog is ignored even if it passes a different sequence or
        // closed flag.
        if (!hashMap.containsKey(dialogId)) {
            Logger.warn("SubscriptionManager", "Adding subscription for dialogId: " + dialogId + " from seq: " + lastSeq);
            // The dialog is marked before the request is sent.
            hashMap.put(dialogId, Boolean.TRUE);
            this.dialogFlags.put(dialogId, Boolean.valueOf(isClosed));
            SubscribeRequest request = new SubscribeRequest(url, consumerId, dialogId, lastSeq);
            SocketManager.getInstance().send(request);
            return;
        }
        Logger.warn("SubscriptionManager", "Already added subscription for dialogId: " + dialogId + " Subscription already exists!");
    }
}
