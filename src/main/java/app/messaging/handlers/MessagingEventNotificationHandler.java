/*
 * Socket handler for "ms.MessagingEventNotification" messages. parse turns the JSON into a
 * ChangesNotification, and handle routes its changes to the app component's dialogs. handle takes
 * the dialog id from the first change only and consults two per-dialog flag maps on the
 * subscription manager. If subscribedDialogs marks the dialog, a success bundle is broadcast on a
 * dialog-specific action and the mark is cleared. dialogFlags records whether the dialog has been
 * seen before. Both prior flag values go to processMessages along with a callback.
 */
package app.messaging.handlers;

import android.os.Bundle;

import app.connection.SubscriptionManager;
import controller.AppComponent;
import kotlin.jvm.internal.Intrinsics;

import com.evdedex.infra.utils.LocalBroadcast;

import logging.Logger;

import messaging.MessageContent;
import messaging.ChangesNotification;

import callbacks.DialogCallback;

import com.evdedex.infra.network.socket.BaseResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessagingEventNotificationHandler extends BaseResponseHandler {
    public final AppComponent manager;

    public MessagingEventNotificationHandler(AppComponent manager) {
        this.manager = manager;
    }

    @Override
    public final String getAPIResponseType() {
        return "ms.MessagingEventNotification";
    }

    @Override
    public final boolean handle(Object data) {
        ArrayList events = ((ChangesNotification) data).changes;
        // An empty change list is ignored, yet handle still reports it as handled.
        if (!events.isEmpty()) {
            String dialogId = ((MessageContent) events.get(0)).dialogId;
            AppComponent appComponent = manager;
            SubscriptionManager subscriptionManager = appComponent.connectionState;
            Intrinsics.checkNotNullExpressionValue(dialogId, "dialogId");
            subscriptionManager.getClass();
            HashMap map = subscriptionManager.subscribedDialogs;
            Boolean bool = (Boolean) map.get(dialogId);
            // A dialog missing from the map counts as not subscribed.
            if (bool == null) {
                bool = Boolean.FALSE;
            }
            Boolean TRUE = Boolean.TRUE;
            if (Intrinsics.areEqual(bool, TRUE)) {
                Logger.info("SubscriptionManager", "onReceivedEvent! sending intent notification received for dialogId: " + dialogId);
                Bundle bundle = new Bundle();
                bundle.putBoolean("TASK_SUCCESS", true);
                // The action name ends with the dialog id; for dialog "d1" the action is
                // "MESSAGE_EVENT_COMPLETEDd1", so only receivers for that dialog get it.
                LocalBroadcast.sendBroadcast(bundle, "MESSAGE_EVENT_COMPLETED" + dialogId);
                // Cleared so the completion broadcast fires once per subscription mark.
                map.put(dialogId, Boolean.FALSE);
            }
            SubscriptionManager subscriptionManager2 = appComponent.connectionState;
            subscriptionManager2.getClass();
            HashMap hashMap = subscriptionManager2.dialogFlags;
            // The old value is read before being overwritten with true, so the first event for a
            // dialog passes false and later events pass true.
            Boolean bool3 = (Boolean) hashMap.get(dialogId);
            hashMap.put(dialogId, TRUE);
            if (bool3 == null) {
                bool3 = Boolean.FALSE;
            }
            appComponent.dialogs.processMessages(dialogId, events, bool, bool3, new DialogCallback(
                    this, data, 2, dialogId));
        }
        return true;
    }

    @Override
    public final Object parse(JSONObject json) {
        try {
            return new ChangesNotification(json);
        } catch (JSONException e) {
            Logger.error("MessagingEventNotificationHandler", 87, "Error parsing JSON", e);
            // Malformed JSON is logged and yields null instead of throwing.
            return null;
        }
    }
}
