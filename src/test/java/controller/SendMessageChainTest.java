package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.TimeUnit;

import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessagingChatMessage;
import app.model2.ConversationState;
import app.model2.DialogState;
import conversation.AdapterUpdateCallback;
import okhttp3.WebSocket;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The messaging SDK's send chain (AppComponent.sendMessage -> MessageSendCommand -> the message row -> PublishRequest
 * on the brand's socket -> the server's ms.PublishEventResponse -> the row SENT) against a local WebSocket server
 * standing in for the messaging server.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMessageChainTest extends MessagingServerStandIn {
    @Override
    void answer(WebSocket ws, JSONObject request) throws Exception {
        // The messaging server gives a published event its sequence in the dialog.
        if ("ms.PublishEvent".equals(request.getString("type"))) {
            ws.send("{\"reqId\":" + request.getLong("id") + ",\"type\":\"ms.PublishEventResponse\",\"code\":200,\"body\":{\"sequence\":1}}");
        }
    }

    @Test
    public void aMessageOnTheOpenDialogIsPublishedAndStoredAsSent() throws Exception {
        Conversation conversation = new Conversation(BRAND, BRAND);
        conversation.conversationId = "conversation-1";
        conversation.state = ConversationState.OPEN;
        component.amsConversations.putConversation(conversation, BRAND);
        ConversationSession dialog = new ConversationSession(BRAND, BRAND);
        dialog.conversationId = "conversation-1";
        dialog.dialogId = "dialog-1";
        dialog.setState(DialogState.OPEN);
        component.dialogs.setActiveDialog(dialog);

        component.sendMessage(BRAND, BRAND, "hello agent", new AdapterUpdateCallback(new JSONArray()));

        JSONObject publish = received.poll(10, TimeUnit.SECONDS);
        assertEquals("ms.PublishEvent", publish.getString("type"));
        JSONObject body = publish.getJSONObject("body");
        assertEquals("dialog-1", body.getString("dialogId"));
        assertEquals("conversation-1", body.getString("conversationId"));
        assertEquals("ContentEvent", body.getJSONObject("event").getString("type"));
        assertEquals("hello agent", body.getJSONObject("event").getString("message"));
        // The server's answer marks the stored message SENT with its sequence.
        MessagingChatMessage stored = null;
        for (int i = 0; i < 100 && (stored == null || stored.messageState != MessageState.SENT); i++) {
            Thread.sleep(100);
            stored = (MessagingChatMessage) component.repository.loadMessage(body.getString("eventId")).f();
        }
        assertEquals(MessageState.SENT, stored.messageState);
        assertEquals(1, stored.serverSequence);
    }

    /** Without an open conversation the consumer's first message asks for one and waits under the pending dialog. */
    @Test
    public void aFirstMessageAsksForANewConversationAndWaits() throws Exception {
        component.sendMessage(BRAND, BRAND, "hello", new AdapterUpdateCallback(new JSONArray()));

        assertEquals("cm.ConsumerRequestConversation", received.poll(10, TimeUnit.SECONDS).getString("type"));
        assertNull(received.poll(1, TimeUnit.SECONDS));
        assertEquals(DialogState.PENDING, component.dialogs.getActiveDialog().state);
    }
}
