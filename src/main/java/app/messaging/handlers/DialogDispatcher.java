package app.messaging.handlers;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

import com.evdedex.infra.network.socket.BaseResponseHandler;

import app.chat.dialog.BrandConnection;
import app.chat.dialog.ConversationData;
import app.connection.FetchConversationManager;
import app.connection.FetchHistoryTask;
import app.model2.ConversationState;
import controller.AppComponent;
import conversation.ConversationHistory;
import logging.Logger;
import threading.SdkExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The messaging socket's notification of changes in a brand's conversations (the subscription of
 * app.messaging.SubscribeRequest; logged as ExConversationChangeNotificationResponseHandler, ClosedDialogsUpdateHandler
 * and DialogEventHandler name it DialogDispatcher). The brand is the one its subscription id was stored for (the
 * subscribe reply, RequestHandler kind 15); each change is a conversation (conversation.ConversationHistory) and is
 * handled as one index of a batch by FetchConversationManager.handleState (stored, its dialogs stored, its participants'
 * profiles and its dialogs' messages fetched), with FetchHistoryTask waiting for the batch. Once the conversations are
 * stored the brand's connection counts as updated (was app.dispatch4.ConnectCallback kind 26); a notification without
 * conversations only tells the screen it was handled.
 */
public final class DialogDispatcher extends BaseResponseHandler {
    public final AppComponent appComponent;
    /** The brand of the notification being handled. */
    public String subscriberTag;

    public DialogDispatcher(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final String getAPIResponseType() {
        return "cqm.ExConversationChangeNotification";
    }

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        JSONObject body = json.getJSONObject("body");
        String subscriptionId = body.optString("subscriptionId");
        subscriberTag = appComponent.connections.map.get(subscriptionId);
        if (subscriberTag == null) {
            Logger.warn("ExConversationChangeNotificationResponseHandler", "No brand subscribed under " + subscriptionId);
            return null;
        }
        JSONArray changes = body.getJSONArray("changes");
        ArrayList<ConversationData> conversations = new ArrayList<>();
        for (int i = 0; i < changes.length(); i++) {
            ConversationHistory conversation = new ConversationHistory(changes.getJSONObject(i));
            if (conversation.conversationDetails != null) {
                conversations.add(new ConversationData(conversation.conversationDetails.state, conversation, subscriberTag));
            }
        }
        return conversations;
    }

    @Override
    public final boolean handle(Object data) {
        ArrayList<ConversationData> conversations = (ArrayList<ConversationData>) data;
        String brandId = subscriberTag;
        if (!conversations.isEmpty()) {
            FetchConversationManager manager = new FetchConversationManager(appComponent);
            ArrayBlockingQueue queue = new ArrayBlockingQueue(conversations.size());
            new Thread(new FetchHistoryTask(manager, conversations.size(), queue, true, brandId)).start();
            for (int index = 0; index < conversations.size(); index++) {
                ConversationData conversation = conversations.get(index);
                // OPEN conversations' messages come through the dialog's subscription (provider 1), others' from the history.
                manager.handleState(conversation, true, queue, index, conversation.state == ConversationState.OPEN ? 1 : 2);
            }
        }
        SdkExecutor.post(() -> {
            Logger.debug("FetchConversationManager", "Finished updating conversations in DB. waiting for query messages responses (if there is))");
            BrandConnection connection = appComponent.connections.getConnection(brandId);
            if (connection != null) {
                connection.setUpdated(true);
            }
            if (conversations.isEmpty()) {
                appComponent.repository.notifyConversationHandled(true);
            }
        });
        return true;
    }
}
