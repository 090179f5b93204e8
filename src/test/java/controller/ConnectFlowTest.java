package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.auth3.ConsumerManager;
import app.auth3.PreferenceStore;
import app.chat.dialog.BrandConnection;
import app.connection2.ConnectionStateMachine;
import app.events.LifecycleEvent;
import app.messaging.events.AgentMessage;
import app.messaging.events.AppContainer;
import auth.AccountRecord;
import auth.AuthType;
import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.callbacks.InitEvdeDexCallBack;
import com.evdedex.messaging.controller.AccountsController;
import com.evdedex.messaging.sdk.api.EvdeDex;
import infra.AppSingleton;
import infra.DisplayConfig;
import infra.EnvironmentConfig;
import infra.statemachine.InfraStateMachine;
import infra.statemachine.StateMachineExecutor;
import message.Consumer;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The messaging SDK's connection start: its init from the host's entry (EvdeDex.initialize: SdkInitializer through
 * the infra state machine), the brand's
 * connection (AppComponent.initBrand) and the screen's foreground event; the brand's connection state machine runs the
 * connect chain and opens the brand's socket on a local WebSocket server standing in for the messaging server.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectFlowTest {
    static final String BRAND = "brand";

    MockWebServer server;
    AppComponent component;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() { }));
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        AppSingleton.instance.context = context;
        // Robolectric has no Android keystore: the SDK's legacy key (a stored key marker and IV) is used.
        PreferenceStore.getInstance();
        PreferenceStore.putString2("dbEncryptionKey", "appLevelPreferences", "legacy");
        PreferenceStore.putString2("initializationVector", "appLevelPreferences", Base64.encodeToString(new byte[16], Base64.NO_WRAP));

        // As in a new process, the SDK's infra state machine starts idle (the singleton outlives a test).
        AppSingleton.instance.stateMachine = new InfraStateMachine();
        AppSingleton.instance.stateMachine.setStateMachineExecutor(new StateMachineExecutor(AppSingleton.instance.stateMachine, "InfraStateMachine"));
        // The host starts the SDK for its brand.
        AppContainer.getInstance().component = null;
        EvdeDex.initialize(context, new InitEvdeDexProperties(BRAND, "app", null, new InitEvdeDexCallBack() {
            @Override public void onInitSucceed() { }
            @Override public void onInitFailed(Exception e) { }
        }));
        for (int i = 0; i < 100 && !AppSingleton.instance.isStateReady(); i++) {
            Thread.sleep(50);
        }
        assertTrue(AppSingleton.instance.isStateReady());
        component = (AppComponent) AppContainer.getInstance().component;
        // The local server speaks plain ws where the SDK's socket URL is wss.
        component.accounts = new AccountsController(component.helper) {
            @Override public String getConnectionUrl(String brandId) {
                String url = super.getConnectionUrl(brandId);
                return url == null ? null : url.replaceFirst("^wss", "ws");
            }
        };
    }

    @After
    public void tearDown() throws Exception {
        EnvironmentConfig.getInstance().allowedKeys.remove(BRAND);
        server.shutdown();
    }

    /** The brand's service domains as the CSDS lookup stores them; the messaging server is the local one. */
    void storeDomains() {
        HashMap<String, String> domains = new HashMap<>();
        for (String service : new String[]{"tokenizer", "idp", "pusher", "acCdnDomain", "leCdnDomain", "loggos", "msgHist"}) {
            domains.put(service, service + ".test");
        }
        domains.put("asyncMessagingEnt", server.getHostName() + ":" + server.getPort());
        component.accounts.setCSDSMap(BRAND, domains);
    }

    /** A brand that connected before: its CDN versions kept, no full flow required. */
    static void storeEarlierConnection() {
        PreferenceStore.putString2("ac_cdn_version_key", BRAND, "1");
        PreferenceStore.putString2("le_cdn_version_key", BRAND, "1");
        PreferenceStore.getInstance().putBoolean2("full_connection_flow_required_key", BRAND, false);
    }

    @Test
    public void aLoggedInConsumersBrandOpensItsSocketAndConnects() throws Exception {
        storeEarlierConnection();
        // The consumer logged in (the IdP login's end).
        ConsumerManager.onLoginSuccess(AppSingleton.instance.consumerManager,
                new Consumer(new AccountRecord(AuthType.AUTH), BRAND, "consumer-1", "consumer-1", "token-1"));
        component.initBrand(BRAND, new AccountRecord(AuthType.AUTH), new DisplayConfig());
        storeDomains();
        // The conversation screen comes to the foreground (ConversationFragment.onResume).
        EnvironmentConfig.getInstance().allowedKeys.add(BRAND);
        BrandConnection connection = component.connections.getConnection(BRAND);
        connection.stateMachine.postEvent(new LifecycleEvent(3));

        RecordedRequest upgrade = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/ws_api/account/brand/messaging/consumer?v=3", upgrade.getPath());
        assertEquals("jwt token-1", upgrade.getHeader("Authorization"));
        ConnectionStateMachine machine = connection.stateMachine;
        for (int i = 0; i < 100 && machine.activeState() != machine.connectedForegroundState; i++) {
            Thread.sleep(50);
        }
        assertSame(machine.connectedForegroundState, machine.activeState());
        assertTrue(connection.isSocketReady);
    }

    /**
     * Without a logged-in consumer the flow's login step runs the IdP exchange, whose request is lost (tasks.AuthTask
     * reports a failure): the flow ends at once, the host is told of the IDP failure and no socket is opened.
     */
    @Test
    public void withoutALoggedInConsumerTheLostLoginEndsTheFlowAndTheHostIsTold() throws Exception {
        storeEarlierConnection();
        component.initBrand(BRAND, new AccountRecord(AuthType.AUTH), new DisplayConfig());
        storeDomains();
        EnvironmentConfig.getInstance().allowedKeys.add(BRAND);
        ArrayList<Intent> errors = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) { errors.add(intent); }
        }, new IntentFilter("LP_ON_ERROR_INTENT_ACTION"));
        BrandConnection connection = component.connections.getConnection(BRAND);
        connection.stateMachine.postEvent(new LifecycleEvent(3));

        for (int i = 0; i < 100 && errors.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(AgentMessage.IDP.ordinal(), errors.get(0).getIntExtra("LP_ON_ERROR_TASK_TYPE_INTENT_INT_EXTRA", -1));
        assertSame(connection.stateMachine.disconnectedState, connection.stateMachine.activeState());
        assertEquals(0, server.getRequestCount());
    }
}
