package com.evdedex.infra.messaging_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.callbacks.InitEvdeDexCallBack;
import com.evdedex.infra.messaging_ui.uicomponents.AmsEnterMessage;
import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;
import com.evdedex.messaging.controller.AccountsController;
import com.evdedex.messaging.sdk.api.EvdeDex;
import com.selvenia.v9.R;

import app.auth3.PreferenceStore;
import app.chat.bubble.AgentBubbleViewHolder;
import app.chat.bubble.ConsumerBubbleViewHolder;
import app.chat.dialog.BrandConnection;
import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.DialogManager;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;
import app.messaging.events.AppContainer;
import app.model2.ConversationState;
import app.model2.DialogState;
import app.socket.ConnectionParams;
import app.socket.SocketManager;
import app.util2.EncryptionVersion;
import auth.AccountRecord;
import auth.AuthType;
import controller.AppComponent;
import db.Database;
import infra.AppSingleton;
import infra.DisplayConfig;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import threading.SdkExecutor;

/**
 * The messaging SDK's conversation screen as the host opens it (EvdeDex.showConversation -> ConversationActivity
 * hosting ConversationFragment): the conversation's stored messages show, and typed text goes out on the brand's
 * socket (a local WebSocket server stands in for the messaging server).
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {
    static final String BRAND = "screen-brand";
    static final String URL = "wss://screen.test/ws_api/account/screen-brand/messaging/consumer?v=3";

    final LinkedBlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
    MockWebServer server;
    AppComponent component;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onMessage(WebSocket ws, String text) {
                try {
                    received.add(new JSONObject(text));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }

            @Override public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(code, null);
            }
        }));
        server.start();

        startSdk(BRAND);
        component = (AppComponent) AppContainer.getInstance().component;
        component.accounts = new AccountsController(component.helper) {
            @Override public String getConnectionUrl(String brandId) {
                return URL;
            }
        };
    }

    /**
     * The host's start of the SDK for a brand seen before: the stored texts are encrypted and Robolectric has no Android
     * keystore, so the SDK's legacy key is used; the brand's service domains are known since an earlier visit.
     */
    public static void startSdk(String brand) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        AppSingleton.instance.context = context;
        PreferenceStore.getInstance();
        PreferenceStore.putString2("dbEncryptionKey", "appLevelPreferences", "legacy");
        PreferenceStore.putString2("initializationVector", "appLevelPreferences", Base64.encodeToString(new byte[16], Base64.NO_WRAP));
        for (String service : new String[]{"asyncMessagingEnt", "tokenizer", "idp", "pusher", "acCdnDomain", "leCdnDomain", "loggos", "msgHist"}) {
            PreferenceStore.putString2(service, brand, service + ".test");
        }
        CountDownLatch initialized = new CountDownLatch(1);
        InitEvdeDexCallBack callback = new InitEvdeDexCallBack() {
            @Override public void onInitSucceed() { initialized.countDown(); }
            @Override public void onInitFailed(Exception e) { }
        };
        EvdeDex.initialize(context, new InitEvdeDexProperties(brand, "app", null, callback));
        for (int i = 0; i < 100 && initialized.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(0, initialized.getCount());
    }

    @After
    public void tearDown() throws Exception {
        BrandConnection connection = component.connections.getConnection(BRAND);
        if (connection != null) {
            SocketManager.getInstance().unregister(URL, connection.socketListener);
            connection.stateMachine.shutDown();
        }
        // The sandbox keeps the SDK between tests: the next one starts it afresh.
        AppSingleton.instance.stateMachine.initActiveState(AppSingleton.instance.stateMachine.idleState);
        AppContainer.getInstance().component = null;
        server.shutdown();
    }

    /** Lets the SDK's database thread and the main thread finish what they were given. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            CountDownLatch done = new CountDownLatch(1);
            SdkExecutor.post(done::countDown);
            done.await(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The host opens the brand's conversation as the program does. */
    static ConversationActivity openScreen() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        EvdeDex.showConversation(host, new AccountRecord(AuthType.AUTH), new DisplayConfig());
        Intent opened = shadowOf(host).getNextStartedActivity();
        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class, opened).setup().get();
        settle();
        return screen;
    }

    @Test
    public void theScreenShowsTheStoredMessagesAndSendsTypedText() throws Exception {
        // The conversation of an earlier visit: its open dialog and two messages.
        ConversationSession dialog = new ConversationSession(BRAND, BRAND);
        dialog.conversationId = "screen-conversation-1";
        dialog.dialogId = "screen-dialog-1";
        dialog.channelType = 1;
        dialog.dialogType = 1;
        dialog.setState(DialogState.OPEN);
        ((Database) component.dialogs.database).insert(DialogManager.toContentValues(dialog));
        component.repository.addMessage(new MessagingChatMessage("consumer-1", "Where is my withdrawal?", 1000L, "screen-dialog-1",
                "screen-event-1", MessageType.CONSUMER, MessageState.READ, EncryptionVersion.NONE), false).f();
        component.repository.addMessage(new MessagingChatMessage("agent-1", "It is on its way.", 2000L, "screen-dialog-1",
                "screen-event-2", MessageType.AGENT, MessageState.RECEIVED, EncryptionVersion.NONE), false).f();
        Conversation conversation = new Conversation(BRAND, BRAND);
        conversation.conversationId = "screen-conversation-1";
        conversation.state = ConversationState.OPEN;
        component.amsConversations.putConversation(conversation, BRAND);
        component.dialogs.setActiveDialog(dialog);

        ConversationActivity screen = openScreen();
        ChatMessageListRecyclerView list = screen.findViewById(R.id.lpui_recycler_view);
        assertEquals(2, list.getChildCount());
        assertEquals("Where is my withdrawal?", ((ConsumerBubbleViewHolder) list.getChildViewHolder(list.getChildAt(0))).messageText.getText().toString());
        assertEquals("It is on its way.", ((AgentBubbleViewHolder) list.getChildViewHolder(list.getChildAt(1))).messageText.getText().toString());

        // The brand's connection comes up as its flow ends: the socket opens (as OpenSocketTask opens it, the brand's
        // listener registered under its connection URL) and the conversation is up to date.
        BrandConnection connection = component.connections.getConnection(BRAND);
        SocketManager.getInstance().register(URL, connection.socketListener);
        SocketManager.getInstance().getSocket(URL).connect(new ConnectionParams(server.url("/").toString().replaceFirst("^http", "ws"), null));
        for (int i = 0; i < 100 && !connection.isSocketReady; i++) {
            Thread.sleep(50);
        }
        connection.setUpdated(true);
        settle();

        AmsEnterMessage input = screen.findViewById(R.id.lpui_enter);
        input.a.setText("Has it been paid?");
        assertTrue(input.sendButton.isEnabled());
        input.sendButton.performClick();
        // The screen's presence (a ChatStateEvent) goes out on the socket too; the text is the dialog's ContentEvent.
        JSONObject publish;
        do {
            publish = received.poll(10, TimeUnit.SECONDS).getJSONObject("body");
        } while (publish.optJSONObject("event") == null || !"ContentEvent".equals(publish.getJSONObject("event").getString("type")));
        assertEquals("screen-dialog-1", publish.getString("dialogId"));
        assertEquals("Has it been paid?", publish.getJSONObject("event").getString("message"));
        assertEquals("", input.getText());
        settle();
        assertEquals(3, list.getChildCount());
        assertEquals("Has it been paid?", ((ConsumerBubbleViewHolder) list.getChildViewHolder(list.getChildAt(2))).messageText.getText().toString());
    }

    /** The attachment menu's camera item gives the camera a file of the SDK's file provider to write the photo to. */
    @Test
    public void theCameraWritesThePhotoToAFileOfTheSdksProvider() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ConversationActivity screen = openScreen();

        screen.findViewById(R.id.lpui_attach_camera).performClick();

        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.evdedex.infra.provider." + application.getPackageName(), output.getAuthority());
    }
}
