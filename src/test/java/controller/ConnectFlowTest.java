/*
 * Starts the SDK for one brand through ConversationActivityTest helpers and listens on
 * LocalBroadcastManager for the error action. It then opens the conversation screen with a null
 * argument and waits for an error broadcast. It checks that the broadcast names the IDP task, that
 * the brand's connection state machine is in its disconnected state, and that SocketManager holds
 * no socket for the brand's connection URL. The object returned by startSdk is kept in a field so
 * tearDown can stop the SDK after the test.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import app.chat.dialog.BrandConnection;
import app.messaging.events.AgentMessage;
import app.messaging.events.AppContainer;
import app.socket.SocketManager;
import com.evdedex.infra.messaging_ui.ConversationActivityTest;
import standin.messaging.MessagingStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The messaging SDK's connection flow when the IdP refuses the consumer (the host opened the conversation for its
 * authenticated user without a code or JWT): the flow ends at once, the host is told of the IDP failure and no socket
 * is opened.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectFlowTest {
    /**
     * One brand name shared by startSdk, stopSdk and the connection and URL lookups.
     */
    static final String BRAND = "brand";

    MessagingStandIn standIn;

    @After
    public void tearDown() throws Exception {
        // stopSdk gets the same brand and the object that startSdk returned, so the SDK is also
        // shut down when an assertion fails after startSdk.
        ConversationActivityTest.stopSdk(BRAND, standIn);
    }

    @Test
    public void aRefusedSignInEndsTheFlowAndTheHostIsTold() throws Exception {
        standIn = ConversationActivityTest.startSdk(BRAND);
        ArrayList<Intent> errors = new ArrayList<>();
        // The receiver is registered before openScreen, so an error broadcast sent as soon as the
        // flow starts is still collected.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) { errors.add(intent); }
        }, new IntentFilter("LP_ON_ERROR_INTENT_ACTION"));

        // openScreen is passed null, and waitFor blocks until at least one error broadcast has
        // been collected.
        ConversationActivityTest.openScreen(null);
        ConversationActivityTest.waitFor(() -> !errors.isEmpty());

        // The task type extra is compared with the ordinal of AgentMessage.IDP. The default of -1
        // makes a missing extra fail rather than match ordinal 0.
        assertEquals(AgentMessage.IDP.ordinal(), errors.get(0).getIntExtra("LP_ON_ERROR_TASK_TYPE_INTENT_INT_EXTRA", -1));
        // The cast to AppComponent gives access to its connections and accounts for the checks
        // below.
        AppComponent component = (AppComponent) AppContainer.getInstance().component;
        BrandConnection connection = component.connections.getConnection(BRAND);
        // assertSame compares identity, so the active state must be the disconnected state object
        // itself.
        assertSame(connection.stateMachine.disconnectedState, connection.stateMachine.activeState());
        // The socket is looked up by the brand's connection URL from the accounts; null means none
        // was opened for it.
        assertNull(SocketManager.getInstance().getSocket(component.accounts.getConnectionUrl(BRAND)));
    }
}
