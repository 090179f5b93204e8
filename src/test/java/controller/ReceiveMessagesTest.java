package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.chat.dialog.BrandConnection;
import app.chat.dialog.ConversationCallbacks;
import app.chat.dialog.FullMessageRow;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import app.messaging.SubscribeRequest;
import app.model2.ConversationState;
import app.request.SubscribeExConversationsRequest;
import app.socket.SocketManager;
import app.ui.listeners.ConversationActions;
import okhttp3.WebSocket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The messaging SDK's receive side against a local WebSocket server standing in for the messaging server: the
 * brand's conversation subscription, the server's notification of a conversation (stored, its open dialog subscribed)
 * and the dialog's messaging events (an agent's messages stored, the later ones handed to the screen's listener).
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveMessagesTest extends MessagingServerStandIn {
    // The conversation as the server describes it; "" is the key the SDK reads a participant's id and the TTR under.
    static final String CONVERSATION = "{\"convId\":\"conversation-1\",\"conversationDetails\":{\"state\":\"OPEN\","
            + "\"participants\":[{\"\":\"consumer-1\",\"role\":\"consumer\"}],\"\":{\"ttrType\":\"NORMAL\",\"value\":600},"
            + "\"dialogs\":[{\"dialogId\":\"dialog-1\",\"state\":\"OPEN\"}]}}";

    /** The brand's conversations the server announces after the subscription. */
    String conversations = CONVERSATION;

    @Override
    void answer(WebSocket ws, JSONObject request) throws Exception {
        switch (request.getString("type")) {
            case "cqm.SubscribeExConversations":
                ws.send("{\"reqId\":" + request.getLong("id") + ",\"type\":\"cqm.SubscribeExConversationsResponse\",\"code\":200,\"body\":{\"subscriptionId\":\"sub-1\"}}");
                ws.send("{\"type\":\"cqm.ExConversationChangeNotification\",\"body\":{\"subscriptionId\":\"sub-1\",\"changes\":[" + conversations + "]}}");
                break;
            case "ms.SubscribeMessagingEvents":
                ws.send(agentMessage(1, "hello"));
                ws.send(agentMessage(2, "how can I help?"));
                break;
        }
    }

    static String agentMessage(int sequence, String text) {
        return "{\"type\":\"ms.MessagingEventNotification\",\"body\":{\"changes\":[{\"sequence\":" + sequence + ",\"originatorId\":\"agent-1\","
                + "\"dialogId\":\"dialog-1\",\"eventId\":\"event-" + sequence + "\",\"serverTimestamp\":1000,"
                + "\"event\":{\"type\":\"ContentEvent\",\"contentType\":\"text/plain\",\"message\":\"" + text + "\"}}]}}";
    }

    @Test
    public void theServersConversationAndTheAgentsMessagesReachTheStoreAndTheScreen() throws Exception {
        ArrayList<ArrayList> shown = new ArrayList<>();
        component.repository.callbackListener = (ConversationCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ConversationCallbacks.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onMessagesLoaded")) {
                        shown.add((ArrayList) args[0]);
                    }
                    return null;
                });
        SocketManager.getInstance().messagesListener = new ConversationActions(component);

        SocketManager.getInstance().send(new SubscribeRequest(component, BRAND,
                new SubscribeExConversationsRequest("consumer-1", -1L, -1L, new String[0], BRAND, new String[]{"OPEN"})));

        assertEquals("cqm.SubscribeExConversations", received.poll(10, TimeUnit.SECONDS).getString("type"));
        JSONObject subscribe = received.poll(10, TimeUnit.SECONDS);
        assertEquals("ms.SubscribeMessagingEvents", subscribe.getString("type"));
        assertEquals("dialog-1", subscribe.getJSONObject("body").getString("dialogId"));
        assertEquals(ConversationState.OPEN, component.amsConversations.getConversation(BRAND).state);
        assertEquals("dialog-1", component.dialogs.getActiveDialog().dialogId);
        // The first events answer the subscription (stored); the screen gets the dialog's rows with the next ones.
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ArrayList rows = shown.get(0);
        assertEquals(2, rows.size());
        FullMessageRow last = (FullMessageRow) rows.get(1);
        assertEquals("how can I help?", last.messagingChatMessage.message);
        assertEquals(MessageType.AGENT, last.messagingChatMessage.messageType);
        assertEquals(MessageState.RECEIVED, last.messagingChatMessage.messageState);
    }

    /**
     * Without conversations the brand's connection counts as up to date (isConnected) and the screen is told the
     * notification was handled with nothing (it then shows the welcome message); no dialog is subscribed.
     */
    @Test
    public void aNotificationWithoutConversationsEndsTheBrandsUpdate() throws Exception {
        conversations = "";
        ArrayList<Object> handled = new ArrayList<>();
        component.repository.callbackListener = (ConversationCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ConversationCallbacks.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onConversationHandled")) {
                        handled.add(args[0]);
                    }
                    return null;
                });
        component.connections.connectionMap.put(BRAND, new BrandConnection(component, BRAND));
        SocketManager.getInstance().messagesListener = new ConversationActions(component);

        SocketManager.getInstance().send(new SubscribeRequest(component, BRAND,
                new SubscribeExConversationsRequest("consumer-1", -1L, -1L, new String[0], BRAND, new String[]{"OPEN"})));

        for (int i = 0; i < 100 && handled.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(Boolean.TRUE, handled.get(0));
        assertTrue(component.connections.isConnected(BRAND));
        received.poll(10, TimeUnit.SECONDS);
        assertNull(received.poll(1, TimeUnit.SECONDS));
    }
}
