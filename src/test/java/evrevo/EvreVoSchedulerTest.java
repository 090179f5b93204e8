/*
 * Tests the appointment scheduler inside ConversationActivity. Each test starts the SDK for its
 * own brand with stored domains and stops it afterwards. The first test stores an open dialog,
 * adds an agent structured-content message to the repository, opens the conversation, and clicks
 * the button; it then picks the one slot and confirms. The second test opens the same screen with
 * no message and checks that the message list's EvreVoHandler listener stays in Logger.listeners
 * only until the activity is destroyed.
 */
package evrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.evdedex.infra.messaging_ui.ConversationActivity;
import com.evdedex.messaging.sdk.api.EvdeDex;
import com.selvenia.v9.R;

import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;
import app.messaging.events.AppContainer;
import app.ui.clicks.ConversationFragment;
import app.util2.EncryptionVersion;
import auth.AccountRecord;
import auth.AuthType;
import chat.appointment.EvreVoHandler;
import controller.AppComponent;
import infra.DisplayConfig;
import com.evdedex.infra.messaging_ui.ConversationActivityTest;
import standin.messaging.MessagingStandIn;

/**
 * An agent's structured content offers appointment slots (a button with a scheduleSlotList action): its click opens
 * the appointment scheduler over the conversation with the offered slot; the confirmed slot becomes the consumer's
 * message and the scheduler closes.
 */
@RunWith(RobolectricTestRunner.class)
public class EvreVoSchedulerTest {
    static final String BRAND = "evrevo-brand";

    MessagingStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = ConversationActivityTest.startSdk(BRAND);
        // The domains are stored in setUp, so both tests run with them in place before any screen
        // opens.
        ConversationActivityTest.storeDomains(BRAND, standIn);
    }

    @After
    public void tearDown() throws Exception {
        ConversationActivityTest.stopSdk(BRAND, standIn);
    }


    @Test
    public void theSlotListButtonOpensTheSchedulerWithTheOfferedSlot() throws Exception {
        // This is in seconds since the epoch: 2 * 24 * 3600 = 172800 seconds are added to now, so
        // the offered slot starts two days ahead.
        long start = System.currentTimeMillis() / 1000 + 2 * 24 * 3600;
        // The slot ends 1800 seconds after it starts. Its title, Account call, is what the
        // confirmed message is later searched for, and Call times is the header the scheduler must
        // show.
        String content = "{\"type\":\"vertical\",\"elements\":[{\"type\":\"button\",\"title\":\"Book a call\",\"click\":{\"actions\":["
                + "{\"type\":\"scheduleSlotList\",\"title\":\"Call times\",\"slots\":[{\"id\":\"slot-1\",\"start\":" + start
                + ",\"end\":" + (start + 1800) + ",\"title\":\"Account call\"}]}]}}]}";
        AppComponent component = (AppComponent) AppContainer.getInstance().component;
        // The message below carries the dialog id evrevo-dialog-1 that is stored here as the open
        // dialog.
        ConversationActivityTest.storeOpenDialog(BRAND, "evrevo-conversation-1", "evrevo-dialog-1");
        // The agent's content is added as a received structured-content message with no
        // encryption, before the screen opens.
        component.repository.addMessage(new MessagingChatMessage("agent-1", content, 1000L, "evrevo-dialog-1", "evrevo-event-1",
                MessageType.AGENT_STRUCTURED_CONTENT, MessageState.RECEIVED, EncryptionVersion.NONE), false).f();
        Activity host = Robolectric.setupActivity(Activity.class);
        EvdeDex.showConversation(host, new AccountRecord(AuthType.AUTH), new DisplayConfig());
        // showConversation starts an activity from the host. Robolectric does not launch it, so
        // the started intent is taken from the host's shadow and used to build
        // ConversationActivity.
        Intent opened = shadowOf(host).getNextStartedActivity();
        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class, opened).setup().get();
        ConversationActivityTest.settle();

        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText collects the message list's views whose text contains Book a call;
        // get(0) throws if none matched.
        screen.findViewById(R.id.lpui_recycler_view).findViewsWithText(found, "Book a call", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ConversationActivityTest.settle();

        Fragment conversation = screen.getSupportFragmentManager().findFragmentById(R.id.lpui_conversation_container);
        // The scheduler is looked up by its tag in the conversation fragment's child manager,
        // which shows that it opens over the conversation rather than replacing it.
        EvreVoFragment scheduler = (EvreVoFragment) conversation.getChildFragmentManager().findFragmentByTag("EvreVoFragment");
        assertNotNull(scheduler);
        assertEquals("Call times", scheduler.getBinding().headerTitle.getText().toString());
        RecyclerView slots = scheduler.getBinding().appointmentList;
        // One laid-out row means the single offered slot is listed.
        assertEquals(1, slots.getChildCount());

        // The consumer picks the slot and confirms: it goes into the conversation as the consumer's message.
        slots.getChildAt(0).performClick();
        scheduler.getBinding().buttonConfirm.performClick();
        ConversationActivityTest.settle();
        // After confirming, no fragment with the scheduler's tag remains in the child manager.
        assertNull(conversation.getChildFragmentManager().findFragmentByTag("EvreVoFragment"));
        found.clear();
        // The slot's title is searched for again in the message list, and exactly one view must
        // show it as the consumer's message.
        screen.findViewById(R.id.lpui_recycler_view).findViewsWithText(found, "Account call", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void closingTheConversationLetsGoOfItsAppointmentHandler() throws Exception {
        // No dialog or message is stored in this test; only the conversation screen itself is
        // opened.
        Activity host = Robolectric.setupActivity(Activity.class);
        EvdeDex.showConversation(host, new AccountRecord(AuthType.AUTH), new DisplayConfig());
        Intent opened = shadowOf(host).getNextStartedActivity();
        // The ActivityController is kept so the activity can be driven through pause, stop and
        // destroy later.
        ActivityController<ConversationActivity> controller = Robolectric.buildActivity(ConversationActivity.class, opened).setup();
        ConversationActivityTest.settle();
        ConversationFragment conversation = (ConversationFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.lpui_conversation_container);
        // The handler is reached through the mediaHelper field of the message list's adapter.
        EvreVoHandler handler = conversation.messageList.adapter.mediaHelper;
        // Its listener must be registered in the static Logger.listeners while the screen is up.
        assertTrue(app.logging.Logger.listeners.contains(handler.listener));

        controller.pause().stop().destroy();
        ConversationActivityTest.settle();
        // Once destroy has run and the work has settled, that same listener object must be gone
        // from Logger.listeners.
        assertFalse(app.logging.Logger.listeners.contains(handler.listener));
    }
}
