package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.auth3.ConsumerManager;
import app.auth3.PreferenceStore;
import app.chat.dialog.BrandConnection;
import app.chat.dialog.ConsumerUserStoreTask;
import app.messaging.events.AppContainer;
import app.model2.ConversationState;
import app.socket.SocketManager;
import auth.AccountRecord;
import auth.AuthType;
import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.callbacks.InitEvdeDexCallBack;
import com.evdedex.infra.messaging_ui.ConversationActivity;
import com.evdedex.messaging.controller.AccountsController;
import com.evdedex.messaging.sdk.api.EvdeDex;
import infra.AppSingleton;
import infra.DisplayConfig;
import infra.EnvironmentConfig;
import infra.statemachine.InfraStateMachine;
import infra.statemachine.StateMachineExecutor;
import message.Consumer;
import okhttp3.WebSocket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The messaging SDK as the host app starts it (EvdeDex.initialize, then showConversation, as the contact page does):
 * the SDK starts itself, the conversation screen opens, the brand connects to the messaging server (a local stand-in)
 * and, once its socket is open, asks the server's clock and subscribes to its conversations; the server's open
 * conversation is stored and its dialog subscribed; the socket's client properties carry the host's app id.
 */
@RunWith(RobolectricTestRunner.class)
public class HostEntryTest extends MessagingServerStandIn {

    @Override
    void answer(WebSocket ws, JSONObject request) throws Exception {
        switch (request.getString("type")) {
            case "GetClock":
                ws.send("{\"reqId\":" + request.getLong("id") + ",\"type\":\"GetClockResponse\",\"body\":{\"currentTime\":" + System.currentTimeMillis() + "}}");
                break;
            case "cqm.SubscribeExConversations":
                ws.send("{\"reqId\":" + request.getLong("id") + ",\"type\":\"cqm.SubscribeExConversationsResponse\",\"code\":200,\"body\":{\"subscriptionId\":\"sub-1\"}}");
                ws.send("{\"type\":\"cqm.ExConversationChangeNotification\",\"body\":{\"subscriptionId\":\"sub-1\",\"changes\":[" + ReceiveMessagesTest.CONVERSATION + "]}}");
                break;
        }
    }

    /** The host starts the SDK for its brand; a consumer who logged in and whose brand connected before. */
    @Override
    void startController() throws Exception {
        // As in a new process, the SDK's infra state machine starts idle (the singleton outlives a test).
        AppSingleton.instance.stateMachine = new InfraStateMachine();
        AppSingleton.instance.stateMachine.setStateMachineExecutor(new StateMachineExecutor(AppSingleton.instance.stateMachine, "InfraStateMachine"));
        AppContainer.getInstance().component = null;
        for (String service : new String[]{"tokenizer", "idp", "pusher", "acCdnDomain", "leCdnDomain", "loggos", "msgHist"}) {
            PreferenceStore.putString2(service, BRAND, service + ".test");
        }
        PreferenceStore.putString2("asyncMessagingEnt", BRAND, server.getHostName() + ":" + server.getPort());
        PreferenceStore.putString2("ac_cdn_version_key", BRAND, "1");
        PreferenceStore.putString2("le_cdn_version_key", BRAND, "1");
        PreferenceStore.getInstance().putBoolean2("full_connection_flow_required_key", BRAND, false);

        CountDownLatch initialized = new CountDownLatch(1);
        EvdeDex.initialize(RuntimeEnvironment.getApplication(), new InitEvdeDexProperties(BRAND, "host-app", null, new InitEvdeDexCallBack() {
            @Override public void onInitSucceed() { initialized.countDown(); }
            @Override public void onInitFailed(Exception e) { }
        }));
        for (int i = 0; i < 100 && initialized.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(0, initialized.getCount());
        component = (AppComponent) AppContainer.getInstance().component;
        // The local server speaks plain ws where the SDK's socket URL is wss.
        component.accounts = new AccountsController(component.helper) {
            @Override public String getConnectionUrl(String brandId) {
                String url = super.getConnectionUrl(brandId);
                return url == null ? null : url.replaceFirst("^wss", "ws");
            }
        };
        ConsumerManager.onLoginSuccess(AppSingleton.instance.consumerManager,
                new Consumer(new AccountRecord(AuthType.AUTH), BRAND, "consumer-1", "consumer-1", "token-1"));
        // The consumer's user row, stored by that login.
        new ConsumerUserStoreTask(component.queue, "consumer-1", BRAND).run();
    }

    @After
    public void stopSdk() {
        BrandConnection connection = component.connections.getConnection(BRAND);
        SocketManager.getInstance().unregister(component.accounts.getConnectionUrl(BRAND), connection.socketListener);
        connection.stateMachine.shutDown();
        EnvironmentConfig.getInstance().allowedKeys.remove(BRAND);
        AppSingleton.instance.stateMachine.initActiveState(AppSingleton.instance.stateMachine.idleState);
        AppContainer.getInstance().component = null;
    }

    @Test
    public void theHostsConversationConnectsAndSubscribesToTheBrandsConversations() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        EvdeDex.showConversation(host, new AccountRecord(AuthType.AUTH), new DisplayConfig());
        Intent opened = shadowOf(host).getNextStartedActivity();
        Robolectric.buildActivity(ConversationActivity.class, opened).setup();

        JSONObject request;
        do {
            request = received.poll(10, TimeUnit.SECONDS);
        } while (!"GetClock".equals(request.getString("type")));
        do {
            request = received.poll(10, TimeUnit.SECONDS);
        } while (!"cqm.SubscribeExConversations".equals(request.getString("type")));
        assertEquals("consumer-1", request.getJSONObject("body").getString("consumerId"));
        do {
            request = received.poll(10, TimeUnit.SECONDS);
        } while (!"ms.SubscribeMessagingEvents".equals(request.getString("type")));
        assertEquals("dialog-1", request.getJSONObject("body").getString("dialogId"));
        assertEquals(ConversationState.OPEN, component.amsConversations.getConversation(BRAND).state);
        assertTrue(component.connections.isSocketOpen(BRAND));
        // The socket's client properties carry the app id the host gave at init.
        assertEquals("host-app", new JSONObject(server.takeRequest().getHeader("Client-Properties")).getString("appId"));
    }
}
