package com.evdedex.infra.messaging_ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.callbacks.InitEvdeDexCallBack;
import com.evdedex.infra.messaging_ui.uicomponents.AmsEnterMessage;
import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;
import com.evdedex.messaging.background.BackgroundActionsService;
import com.evdedex.messaging.sdk.api.EvdeDex;
import com.google.gson.JsonObject;
import com.n8.sbk.view.sportbook.SbkScreens;
import com.selvenia.v9.R;

import app.auth3.PreferenceStore;
import app.chat.bubble.AgentBubbleViewHolder;
import app.chat.bubble.ConsumerBubbleViewHolder;
import app.chat.dialog.BrandConnection;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessagingChatMessage;
import app.database.DatabaseRegistry;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.DialogManager;
import app.chat.dialog.Form;
import app.chat.dialog.TimeoutTimer;
import app.messaging.events.AppContainer;
import app.model2.DialogState;
import db.Database;
import app.net.MessagingServerInterceptor;
import app.socket.SocketManager;
import app.ui.clicks.CaptionPreviewFragment;
import app.ui.clicks.ConversationOverlaysTest;
import auth.AccountRecord;
import auth.AuthType;
import controller.AppComponent;
import app.crypto.DbEncryptionService2;
import infra.AppSingleton;
import infra.DisplayConfig;
import standin.messaging.MessagingStandIn;
import threading.SdkExecutor;

/**
 * The messaging SDK's conversation screen as the host opens it (EvdeDex.initialize, then EvdeDex.showConversation ->
 * ConversationActivity hosting ConversationFragment) against the messaging stand-in: the consumer's texts and photo
 * reach the server and show as sent, an agent's message shows, and a message that failed on a lost connection is sent
 * again by its resend button.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {
    static final String BRAND = "screen-brand";
    /** The SDK's key as an earlier install stored it (legacy system: a plain Base64 AES key). */
    static final String LEGACY_KEY = Base64.encodeToString(new byte[32], Base64.NO_WRAP);

    MessagingStandIn standIn;
    AppComponent component;

    @Before
    public void setUp() throws Exception {
        standIn = startSdk(BRAND);
        component = (AppComponent) AppContainer.getInstance().component;
    }

    /**
     * The host's start of the SDK for a brand, against a new messaging stand-in (the SDK's server setting points at it):
     * the stored texts are encrypted and Robolectric has no Android keystore, so the SDK's legacy key is used.
     */
    public static MessagingStandIn startSdk(String brand) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The platform makes the manifest's providers as the app starts (Picasso's keeps the context Picasso.get() needs);
        // Robolectric makes one when it is first asked for.
        context.getContentResolver().acquireContentProviderClient("com.selvenia.v9.com.squareup.picasso").close();
        forgetProviderFolders();
        // As in a new install, the SDK's preferences start empty (the store outlives a test).
        PreferenceStore.instance = null;
        context.getSharedPreferences("lp_shared", 0).edit()
                .putString(PreferenceStore.buildKey("dbEncryptionKey", "appLevelPreferences"), LEGACY_KEY)
                .putString(PreferenceStore.buildKey("initializationVector", "appLevelPreferences"), Base64.encodeToString(new byte[16], Base64.NO_WRAP))
                .commit();
        MessagingStandIn standIn = new MessagingStandIn().start(0);
        MessagingServerInterceptor.server = standIn.url();
        CountDownLatch initialized = new CountDownLatch(1);
        InitEvdeDexCallBack callback = new InitEvdeDexCallBack() {
            @Override public void onInitSucceed() { initialized.countDown(); }
            @Override public void onInitFailed(Exception e) { }
        };
        EvdeDex.initialize(context, new InitEvdeDexProperties(brand, "app", null, callback));
        waitFor(() -> initialized.getCount() == 0);
        assertEquals(0, initialized.getCount());
        emptyTables();
        return standIn;
    }

    /** The brand's service domains as the CSDS look-up of an earlier visit stored them (for that visit's conversation). */
    public static void storeDomains(String brand, MessagingStandIn standIn) {
        for (String service : new String[]{"asyncMessagingEnt", "tokenizer", "idp", "pusher", "acCdnDomain", "leCdnDomain", "loggos", "msgHist"}) {
            PreferenceStore.putString2(service, brand, standIn.server.getHostName() + ":" + standIn.server.getPort());
        }
    }

    /** The brand's open dialog of a conversation, stored as an earlier visit left it. */
    public static ConversationSession storeOpenDialog(String brand, String conversationId, String dialogId) {
        ConversationSession dialog = new ConversationSession(brand, brand);
        dialog.conversationId = conversationId;
        dialog.dialogId = dialogId;
        dialog.channelType = 1;
        dialog.dialogType = 1;
        dialog.setState(DialogState.OPEN);
        AppComponent component = (AppComponent) AppContainer.getInstance().component;
        ((Database) component.dialogs.database).insert(DialogManager.toContentValues(dialog));
        return dialog;
    }

    /** The SDK's database outlives a test (a process-wide registry). */
    public static void emptyTables() {
        for (String table : new String[]{"messages", "files", "dialogs", "conversations"}) {
            DatabaseRegistry.getInstance().helper.getWritableDatabase().delete(table, null, null);
        }
    }

    /** FileProvider keeps each authority's folders for the whole process, while every test has folders of its own. */
    public static void forgetProviderFolders() throws Exception {
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        stopSdk(BRAND, standIn);
    }

    /** Stops the brand's connection and the SDK (the sandbox keeps them between tests: the next one starts afresh). */
    public static void stopSdk(String brand, MessagingStandIn standIn) throws Exception {
        AppComponent component = (AppComponent) AppContainer.getInstance().component;
        BrandConnection connection = component.connections.getConnection(brand);
        if (connection != null) {
            SocketManager.getInstance().unregister(component.accounts.getConnectionUrl(brand), connection.socketListener);
            connection.stateMachine.shutDown();
        }
        AppSingleton.instance.stateMachine.initActiveState(AppSingleton.instance.stateMachine.idleState);
        AppContainer.getInstance().component = null;
        standIn.close();
        MessagingServerInterceptor.server = null;
    }

    /** Lets the SDK's database thread and the main thread finish what they were given. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            CountDownLatch done = new CountDownLatch(1);
            SdkExecutor.post(done::countDown);
            done.await(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the SDK work until the condition holds (at most about twenty seconds). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            settle();
            Thread.sleep(50);
        }
        settle();
    }

    /** The host opens the brand's conversation as the program does, for its user signed in with the host's code. */
    public static ConversationActivity openScreen(String hostCode) throws Exception {
        AccountRecord auth = new AccountRecord(AuthType.AUTH);
        auth.authKey = hostCode;
        Activity host = Robolectric.setupActivity(Activity.class);
        EvdeDex.showConversation(host, auth, new DisplayConfig());
        Intent opened = shadowOf(host).getNextStartedActivity();
        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class, opened).setup().get();
        settle();
        return screen;
    }

    /** The screen of the brand for the host's signed-in user, once its conversation is connected and up to date. */
    public static ConversationActivity openConnected(String brand) throws Exception {
        ConversationActivity screen = openScreen("host-code");
        AppComponent component = (AppComponent) AppContainer.getInstance().component;
        waitFor(() -> component.connections.isConnected(brand));
        assertTrue(component.connections.isConnected(brand));
        return screen;
    }

    /** Types the text and taps send. */
    static void send(ConversationActivity screen, String text) throws InterruptedException {
        AmsEnterMessage input = screen.findViewById(R.id.lpui_enter);
        input.messageText.setText(text);
        SbkScreens.Companion.finger(input.sendButton, screen.getWindow().getDecorView());
        settle();
    }

    /** Waits until the stand-in holds that many events of the brand's conversations; they are returned. */
    List<JsonObject> awaitEvents(int count) throws InterruptedException {
        waitFor(() -> standIn.events(BRAND).size() >= count);
        assertEquals(count, standIn.events(BRAND).size());
        return standIn.events(BRAND);
    }

    /** The stored state of the consumer's message the server holds as the event. */
    MessageState stateOf(JsonObject event) {
        return ((MessagingChatMessage) component.repository.loadMessage(event.get("eventId").getAsString()).f()).messageState;
    }

    @Test
    public void typedTextsAndAPhotoReachTheServerAndShowAsSent() throws Exception {
        ConversationActivity screen = openConnected(BRAND);
        send(screen, "Where is my withdrawal?");
        awaitEvents(1);
        send(screen, "It was 500");
        awaitEvents(2);
        Uri photo = ConversationOverlaysTest.takePhoto(screen);
        CaptionPreviewFragment preview = (CaptionPreviewFragment) ConversationOverlaysTest.child(screen, CaptionPreviewFragment.class);
        // the preview covers the conversation (its input bar would show through it)
        assertTrue(preview.requireView().isOpaque());
        preview.messageInput.setText("The slip");
        SbkScreens.Companion.finger(preview.sendButton, screen.getWindow().getDecorView());
        settle();
        // The platform starts the SDK's upload service for the photo.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(BackgroundActionsService.class, upload).create().startCommand(0, 1);

        List<JsonObject> events = awaitEvents(3);
        assertEquals("Where is my withdrawal?", events.get(0).getAsJsonObject("event").get("message").getAsString());
        assertEquals("It was 500", events.get(1).getAsJsonObject("event").get("message").getAsString());
        JsonObject file = events.get(2).getAsJsonObject("event");
        assertEquals("hosted/file", file.get("contentType").getAsString());
        assertEquals("The slip", file.getAsJsonObject("message").get("caption").getAsString());
        assertArrayEquals(kotlin.io.FilesKt.readBytes(ConversationOverlaysTest.photoFile(photo)),
                standIn.file(file.getAsJsonObject("message").get("relativePath").getAsString()));
        waitFor(() -> events.stream().allMatch(event -> stateOf(event) == MessageState.SENT));
        for (JsonObject event : events) {
            assertEquals(MessageState.SENT, stateOf(event));
        }
        ChatMessageListRecyclerView list = screen.findViewById(R.id.lpui_recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void theStoredKeyIsKeptWhenTheKeystoreCannotBeRead() {
        // Robolectric has no Android keystore, so reading its entry fails: the stored key stays and is the one used
        DbEncryptionService2 service = new DbEncryptionService2();
        assertEquals(LEGACY_KEY, PreferenceStore.getString("dbEncryptionKey", "appLevelPreferences", null));
        byte[] key = new byte[32];
        key[0] = 1;
        assertArrayEquals(key, service.dbKey.getEncoded());
    }

    @Test
    public void anAgentsMessageShows() throws Exception {
        ConversationActivity screen = openConnected(BRAND);
        send(screen, "Hello");
        awaitEvents(1);

        assertTrue(standIn.agentSays(BRAND, "How can I help?"));

        ChatMessageListRecyclerView list = screen.findViewById(R.id.lpui_recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        assertEquals("How can I help?", ((AgentBubbleViewHolder) list.getChildViewHolder(list.getChildAt(1))).messageText.getText().toString());
    }

    /** The device goes offline (connectivity lost, then back). */
    static void setOnline(boolean online) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }

    @Test
    public void aFailedMessageIsResentByItsButton() throws Exception {
        ConversationActivity screen = openConnected(BRAND);
        send(screen, "Hello");
        JsonObject hello = awaitEvents(1).get(0);
        waitFor(() -> stateOf(hello) == MessageState.SENT);
        // The message typed while the device is offline is lost with the connection: once back online it shows as failed.
        BrandConnection connection = component.connections.getConnection(BRAND);
        setOnline(false);
        waitFor(() -> connection.stateMachine.activeState() == connection.stateMachine.disconnectedState);
        // sent as the connection drops (offline the send button is off: no finger reaches it)
        AmsEnterMessage input = screen.findViewById(R.id.lpui_enter);
        input.messageText.setText("Are you there?");
        input.sendButton.performClick();
        setOnline(true);
        ChatMessageListRecyclerView list = screen.findViewById(R.id.lpui_recycler_view);
        waitFor(() -> component.connections.isConnected(BRAND) && list.getChildCount() == 2
                && ((ConsumerBubbleViewHolder) list.getChildViewHolder(list.getChildAt(1))).resendButton.getVisibility() == View.VISIBLE);
        ConsumerBubbleViewHolder failed = (ConsumerBubbleViewHolder) list.getChildViewHolder(list.getChildAt(1));
        assertEquals(View.VISIBLE, failed.resendButton.getVisibility());
        assertEquals(1, standIn.events(BRAND).size());

        SbkScreens.Companion.finger(failed.resendButton, screen.getWindow().getDecorView());

        List<JsonObject> events = awaitEvents(2);
        assertEquals("Are you there?", events.get(1).getAsJsonObject("event").get("message").getAsString());
        waitFor(() -> stateOf(events.get(1)) == MessageState.SENT);
        assertEquals(MessageState.SENT, stateOf(events.get(1)));
    }

    /** A stored secure form whose dialog the SDK no longer holds is not sent again, and its resend does not fail. */
    @Test
    public void aFormOfAGoneDialogIsNotResent() throws Exception {
        component.repository.forms.formMap.put("invitation-1",
                new Form(1, "gone-dialog", BRAND, "invitation-1", "form-1", "Card", "tokenizer", BRAND, "event-1"));
        component.resendForm("invitation-1", BRAND);
        settle();
        assertTrue(standIn.events(BRAND).isEmpty());
    }

    /** A conversation entering off hours tells the host that off hours are on. */
    @Test
    public void enteringOffHoursIsAnnounced() throws Exception {
        List<Boolean> offHours = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(
                new BroadcastReceiver() {
                    @Override public void onReceive(Context context, Intent intent) {
                        offHours.add(intent.getBooleanExtra("LP_IS_OFFLINE_HOURS_ON_INTENT_BOOLEAN_EXTRA", false));
                    }
                }, new IntentFilter("LP_ON_OFFLINE_HOURS_CHANGES_INTENT_ACTION"));

        assertTrue(new TimeoutTimer(BRAND).handleOffHours(System.currentTimeMillis() + 60_000, BRAND));
        settle();

        assertEquals(List.of(true), offHours);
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
        ConversationActivity screen = openScreen(null);

        screen.findViewById(R.id.lpui_attach_camera).performClick();

        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.evdedex.infra.provider." + application.getPackageName(), output.getAuthority());
    }
}
