/*
 * Builds a ChatMessageListRecyclerView with a MessagesAsListAdapter that MessageList feeds, hands
 * it a single row and lays it out at 480×800 so that child 0 holds a real, bound view holder. Each
 * test replaces the items, drains the main looper so posted updates reach the adapter, and
 * measures and lays out the list. It then reads the holder at child 0 and checks either its resend
 * button or the selection footer's state.
 */
package app.messages.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import analytics.AppHelper;
import app.chat.bubble.ConsumerBubbleViewHolder;
import app.chat.bubble.ImageConsumerViewHolder;
import app.chat.dialog.FullMessageRow;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;
import app.ui.clicks.ConversationCallbacks;
import app.util2.EncryptionVersion;
import infra.AppSingleton;
import menu.ContextualMenuFooter;

/**
 * A consumer message the server refused shows its resend button (the stored rows' bubbles: ConversationActivityTest);
 * an image row selected by a long press is deselected by a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesAsListAdapterTest {

    /**
     * Wraps a MessagingChatMessage in a FullMessageRow with its other two parts null. The event id
     * comes from the time, so time 1000 gives "event-1000", and rows with different times get
     * different ids.
     */
    private static FullMessageRow row(String originator, String text, long time, MessageType type, MessageState state) {
        MessagingChatMessage message = new MessagingChatMessage(originator, text, time, "dialog-1", "event-" + time,
                type, state, EncryptionVersion.NONE);
        return new FullMessageRow(message, null, null);
    }

    @Test
    public void aConsumerMessageThatFailedToSendShowsItsResendButton() {
        Context context = RuntimeEnvironment.getApplication();
        // The app context goes into AppSingleton first, before the list, the adapter or any holder
        // is created.
        AppSingleton.instance.context = context;
        ChatMessageListRecyclerView list = new ChatMessageListRecyclerView(context);
        // Without a layout manager a RecyclerView lays out no children, and getChildAt(0) would
        // return null.
        list.setLayoutManager(new LinearLayoutManager(context));
        MessagesAsListAdapter adapter = new MessagesAsListAdapter(list, new AppHelper(0), "brand-1", new ConversationCallbacks() {});
        MessageList rows = new MessageList("brand-1", adapter, list, null);
        ArrayList<FullMessageRow> page = new ArrayList<>();
        page.add(row("consumer-1", "Hello?", 1000L, MessageType.CONSUMER, MessageState.ERROR));
        list.setAdapter(adapter);
        rows.replaceItems(page);
        // Runs whatever replaceItems posted to the main looper, so the adapter holds the row
        // before layout.
        shadowOf(Looper.getMainLooper()).idle();

        // Exact 480×800 specs followed by layout() make the RecyclerView create and bind holders
        // for the visible rows; with one row, child 0 is that row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // The cast claims that a CONSUMER row in state ERROR is bound by ConsumerBubbleViewHolder;
        // any other holder type throws ClassCastException.
        ConsumerBubbleViewHolder consumer = (ConsumerBubbleViewHolder) list.getChildViewHolder(list.getChildAt(0));
        assertEquals(View.VISIBLE, consumer.resendButton.getVisibility());
    }

    @Test
    public void aTapOnAnImageSelectedByALongPressDeselectsIt() {
        Context context = RuntimeEnvironment.getApplication();
        AppSingleton.instance.context = context;
        ChatMessageListRecyclerView list = new ChatMessageListRecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        MessagesAsListAdapter adapter = new MessagesAsListAdapter(list, new AppHelper(0), "brand-1", new ConversationCallbacks() {});
        ContextualMenuFooter selection = new ContextualMenuFooter(new Fragment(), null, false);
        // With the footer set as the holders' listener, the long press and the tap on the image
        // reach the selection.
        adapter.viewHolderListener = selection;
        MessageList rows = new MessageList("brand-1", adapter, list, null);
        ArrayList<FullMessageRow> page = new ArrayList<>();
        FullMessageRow image = row("consumer-1", "", 1700000000000L, MessageType.CONSUMER_IMAGE, MessageState.RECEIVED);
        image.messagingChatMessage.lastUpdate = 7;
        page.add(image);
        list.setAdapter(adapter);
        rows.replaceItems(page);
        shadowOf(Looper.getMainLooper()).idle();

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        ImageConsumerViewHolder holder = (ImageConsumerViewHolder) list.getChildViewHolder(list.getChildAt(0));
        // The long press selects the image and the tap on the same view must undo it, so isActive
        // ends false.
        holder.imageView.performLongClick();
        holder.imageView.performClick();
        assertFalse(selection.isActive());
    }
}
