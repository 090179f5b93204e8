/*
 * Tests the KF chat screen opened directly with an Information bundle, against a KFStandIn server
 * that starts on a free port before each test and stops after it. CustomerServiceEntryTest reuses
 * the static helpers await, send and row. await polls a condition while draining the main looper,
 * send types into the input and taps send, and row reads a message from the list's adapter. One
 * test follows the robot's answer, the other the hand-over to a human agent.
 */
package com.v9.app.common.lib.kefu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quanetix.chat.api.apiUtils.KFBaseUrl;
import com.quanetix.chat.api.kfmodel.KFMessageBase;
import com.quanetix.chat.api.model.Information;
import com.quanetix.chat.utils.ResourceUtils;
import com.n8.sbk.view.sportbook.SbkScreens;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.kf.KFStandIn;

/** The KF chat as MainActivity.openCustomerService opens it, against the KF server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class V9KFChatActivityTest {
    private final KFStandIn kf = new KFStandIn();

    @Before
    public void startServer() throws Exception {
        KFBaseUrl.setApi_Host(kf.start(0).url());
    }

    @After
    public void stopServer() {
        kf.stop();
    }

    /**
     * The Information is nested under "kf_bundle_info" inside a Bundle stored as
     * "kf_bundle_information". These are the same two keys CustomerServiceEntryTest reads from the
     * main screen's intent. setup runs the activity through to resumed.
     */
    private V9KFChatActivity openChat() {
        Information information = new Information();
        information.setChannelId("ch1");
        information.setPid("member1");
        information.setUserName("member1");
        Bundle bundle = new Bundle();
        bundle.putSerializable("kf_bundle_info", information);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V9KFChatActivity.class)
                .putExtra("kf_bundle_information", bundle);
        return Robolectric.buildActivity(V9KFChatActivity.class, intent).setup().get();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 5000 ms. Each pass sleeps 20 ms, then drains the main looper so work
        // posted from network callbacks can run. The condition is checked once more after the
        // loop, so it fails the test only if it is still false at the deadline.
        long until = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static void send(V9KFChatActivity activity, String text) {
        ((EditText) activity.findViewById(ResourceUtils.getResId(activity, "kf_et_sendmessage"))).setText(text);
        // The send button is tapped through SbkScreens.Companion.finger with the window's decor
        // view, not by calling performClick.
        SbkScreens.Companion.finger(activity.findViewById(ResourceUtils.getResId(activity, "kf_btn_send")), activity.getWindow().getDecorView());
    }

    static KFMessageBase row(ListView list, int position) {
        // Adapter items are cast to KFMessageBase, so every row the list shows is expected to be a
        // message.
        return (KFMessageBase) list.getAdapter().getItem(position);
    }

    @Test
    public void theVisitorSeesTheWelcomeSendsATextAndSeesTheRobotsAnswer() throws Exception {
        kf.answer("Where is my deposit?", "It is on its way");
        V9KFChatActivity activity = openChat();
        ListView list = activity.findViewById(ResourceUtils.getResId(activity, "kf_lv_message"));
        // The single first row is KFStandIn.WELCOME, which the chat shows on opening before any
        // send.
        await(() -> list.getCount() == 1);
        assertEquals(KFStandIn.WELCOME, row(list, 0).getMsgContent());
        assertSame(list, activity.listView);

        send(activity, "Where is my deposit?");
        // A count of 3 is the welcome, the visitor's text and the robot's answer; send state 1
        // marks the visitor's text as delivered.
        await(() -> list.getCount() == 3 && row(list, 1).getSendSuccessState() == 1);
        assertEquals("Where is my deposit?", row(list, 1).getMsgContent());
        // The visitor's own row carries sender type "1".
        assertEquals("1", row(list, 1).getSenderType());
        // The answer is read from the view the adapter renders for position 2, so the check covers
        // the text as kf_tv_content shows it.
        TextView answer = list.getAdapter().getView(2, null, list).findViewById(ResourceUtils.getResId(activity, "kf_tv_content"));
        assertEquals("It is on its way", answer.getText().toString());
    }

    @Test
    public void aHumanSessionAnswerHandsTheChatToTheAgent() throws Exception {
        // Status 2: an agent has the visitor already (its push is not read here: no channel runs); the robot's message
        // fails and the next text goes to the agent.
        V9KFChatActivity activity = openChat();
        ListView list = activity.findViewById(ResourceUtils.getResId(activity, "kf_lv_message"));
        await(() -> list.getCount() == 1);
        // The reply comes before the first send, which makes that send end with state 0 instead of
        // getting a robot answer.
        kf.reply("member1", "Ann", "Ann here");
        send(activity, "Hi");
        await(() -> list.getCount() == 2 && row(list, 1).getSendSuccessState() == 0);

        send(activity, "Are you there?");
        await(() -> list.getCount() == 3 && row(list, 2).getSendSuccessState() == 1);
        // Only the second text reached the agent; the failed first one is absent from kf.messages.
        assertEquals(List.of("Are you there?"), kf.messages("member1"));
    }
}
