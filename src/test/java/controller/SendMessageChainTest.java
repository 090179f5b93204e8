package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import accounts.ConsumerProfile;
import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.ConversationStore;
import app.chat.dialog.DialogManager;
import app.chat.dialog.MessageState;
import app.auth3.PreferenceStore;
import app.chat.dialog.MessagingChatMessage;
import app.crypto.DbEncryptionService2;
import app.database.DatabaseRegistry;
import app.messaging.events.AppContainer;
import app.model2.ConversationState;
import app.model2.DialogState;
import app.socket.ConnectionParams;
import app.socket.SocketManager;
import app.socket.SocketStateListener;
import com.evdedex.messaging.controller.AccountsController;
import com.evdedex.messaging.controller.ClientProperties;
import conversation.AdapterUpdateCallback;
import infra.AppSingleton;
import infra.DisplayConfig;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The messaging SDK's send chain (AppComponent.sendMessage -> MessageSendCommand -> the message row -> PublishRequest
 * on the brand's socket -> the server's ms.PublishEventResponse -> the row SENT) against a local WebSocket server
 * standing in for the messaging server. The brand's socket is registered under its connection URL (what the requests
 * are sent by) and opened on the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMessageChainTest {
    static final String BRAND = "brand";
    static final String URL = "wss://messaging.test/ws_api/account/brand/messaging/consumer?v=3";

    final LinkedBlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
    MockWebServer server;
    AppComponent component;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onMessage(WebSocket ws, String text) {
                try {
                    JSONObject request = new JSONObject(text);
                    received.add(request);
                    // The messaging server gives a published event its sequence in the dialog.
                    if ("ms.PublishEvent".equals(request.getString("type"))) {
                        ws.send("{\"reqId\":" + request.getLong("id") + ",\"type\":\"ms.PublishEventResponse\",\"code\":200,\"body\":{\"sequence\":1}}");
                    }
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        }));
        server.start();

        Context context = RuntimeEnvironment.getApplication();
        AppSingleton.instance.context = context;
        // The stored texts are encrypted; Robolectric has no Android keystore, so the SDK's legacy key (a stored key
        // marker and IV) is used.
        PreferenceStore.getInstance();
        PreferenceStore.putString2("dbEncryptionKey", "appLevelPreferences", "legacy");
        PreferenceStore.putString2("initializationVector", "appLevelPreferences", Base64.encodeToString(new byte[16], Base64.NO_WRAP));
        AppSingleton.instance.analytics = new DbEncryptionService2();
        DatabaseRegistry.init(context);
        component = new AppComponent();
        AppContainer.getInstance().component = component;
        component.accounts = new AccountsController(new ClientProperties()) {
            @Override public String getConnectionUrl(String brandId) {
                return URL;
            }
        };
        component.repository = new ConversationManager(component);
        component.dialogs = new DialogManager(component);
        component.amsConversations = new ConversationManager2(component);
        component.queue = new ConversationStore();
        component.consumer = new ConsumerProfile(false, null, null);
        component.setConversationViewParams(new DisplayConfig());

        CountDownLatch opened = new CountDownLatch(1);
        SocketManager.getInstance().register(URL, new SocketStateListener() {
            @Override public void onOpen() { opened.countDown(); }
            @Override public void onClosed() { }
        });
        SocketManager.getInstance().getSocket(URL).connect(new ConnectionParams(server.url("/").toString().replaceFirst("^http", "ws"), null));
        assertTrue(opened.await(10, TimeUnit.SECONDS));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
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
