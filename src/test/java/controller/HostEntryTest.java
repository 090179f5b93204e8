package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.evdedex.infra.messaging_ui.ConversationActivityTest;
import infra.AppSingleton;
import okhttp3.mockwebserver.RecordedRequest;
import standin.messaging.MessagingStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The messaging SDK as the host app starts it (EvdeDex.initialize, then showConversation for its user signed in with
 * the host's code), with nothing stored, against the messaging stand-in: the SDK asks CSDS for the brand's domains,
 * signs the consumer in at the IdP, opens the brand's socket with the consumer's token and the host's app id, and
 * subscribes to the consumer's conversations (none yet: the brand's connection is up to date).
 */
@RunWith(RobolectricTestRunner.class)
public class HostEntryTest {
    static final String BRAND = "brand";

    MessagingStandIn standIn;

    @After
    public void tearDown() throws Exception {
        ConversationActivityTest.stopSdk(BRAND, standIn);
    }

    @Test
    public void theHostsConversationSignsInConnectsAndSubscribes() throws Exception {
        standIn = ConversationActivityTest.startSdk(BRAND);

        ConversationActivityTest.openConnected(BRAND);

        ArrayList<String> paths = new ArrayList<>();
        RecordedRequest socket = null;
        for (RecordedRequest request; (request = standIn.server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            paths.add(request.getPath());
            socket = request.getPath().startsWith("/ws_api/") ? request : socket;
        }
        assertEquals("/api/account/brand/csds", paths.get(0));
        assertTrue(paths.contains("/api/account/brand/authenticate"));
        assertEquals("/ws_api/account/brand/messaging/consumer?v=3", socket.getPath());
        assertEquals("jwt " + AppSingleton.instance.consumerManager.getConsumer().lpToken, socket.getHeader("Authorization"));
        assertEquals("app", new JSONObject(socket.getHeader("Client-Properties")).getString("appId"));
    }
}
