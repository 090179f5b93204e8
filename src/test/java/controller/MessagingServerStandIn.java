package controller;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import accounts.ConsumerProfile;
import app.auth3.PreferenceStore;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.ConversationStore;
import app.chat.dialog.DialogManager;
import app.connection.SubscriptionManager;
import app.crypto.DbEncryptionService2;
import app.database.DatabaseRegistry;
import app.dispatch2.ConnectionsController;
import app.messaging.events.AppContainer;
import app.socket.ConnectionParams;
import app.socket.SocketManager;
import app.socket.SocketStateListener;
import com.evdedex.messaging.controller.AccountsController;
import com.evdedex.messaging.controller.ClientProperties;
import infra.AppSingleton;
import infra.DisplayConfig;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * A local WebSocket server standing in for the messaging server, and the SDK's controller with its stores, the
 * brand's socket registered under its connection URL (what the requests are sent by) and opened on the local server.
 * Each test class answers the requests the server gets ({@link #answer}); every request is kept in {@link #received}.
 */
public abstract class MessagingServerStandIn {
    static final String BRAND = "brand";
    static final String URL = "wss://messaging.test/ws_api/account/brand/messaging/consumer?v=3";

    final LinkedBlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
    final SocketStateListener socketListener = new SocketStateListener() {
        @Override public void onOpen() { opened.countDown(); }
        @Override public void onClosed() { }
    };
    final CountDownLatch opened = new CountDownLatch(1);
    MockWebServer server;
    AppComponent component;

    /** The messaging server's answer to a request. */
    abstract void answer(WebSocket ws, JSONObject request) throws Exception;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onMessage(WebSocket ws, String text) {
                try {
                    JSONObject request = new JSONObject(text);
                    received.add(request);
                    answer(ws, request);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }

            @Override public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(code, null);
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
        // The SDK's database outlives a test (a process-wide registry): each test starts with empty tables.
        for (String table : new String[]{"messages", "dialogs", "conversations"}) {
            DatabaseRegistry.getInstance().helper.getWritableDatabase().delete(table, null, null);
        }
        startController();
    }

    /**
     * The SDK's controller with its stores, made by hand, and the brand's socket opened on the local server (the
     * sending and receiving tests start from an open socket).
     */
    void startController() throws Exception {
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
        component.connections = new ConnectionsController(component);
        component.connectionState = new SubscriptionManager();
        component.consumer = new ConsumerProfile(false, null, null);
        component.setConversationViewParams(new DisplayConfig());

        SocketManager.getInstance().register(URL, socketListener);
        SocketManager.getInstance().getSocket(URL).connect(new ConnectionParams(server.url("/").toString().replaceFirst("^http", "ws"), null));
        assertTrue(opened.await(10, TimeUnit.SECONDS));
    }

    @After
    public void tearDown() throws Exception {
        SocketManager.getInstance().unregister(URL, socketListener);
        SocketManager.getInstance().messagesListener = null;
        server.shutdown();
    }
}
