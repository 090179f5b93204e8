/*
 * Renders one agent structured-content message through the real list adapter and checks the
 * resulting view holder. bind points AppSingleton at the application context and builds a
 * ChatMessageListRecyclerView, an adapter and a MessageList that feeds it. It replaces the items
 * with a one-row page, idles the main looper and lays the list out at 480 by 800, so the row is
 * created and bound. The tests then read the holder's content container, its content description
 * and the row's visibility. The last test rebinds the same holder to new JSON through the adapter.
 */
package app.ui.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;
import com.selvenia.v9.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import analytics.AppHelper;
import app.chat.bubble.StructuredContentViewHolder;
import app.chat.dialog.FullMessageRow;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;
import app.messages.list.MessageList;
import app.messages.list.MessagesAsListAdapter;
import app.ui.clicks.ConversationCallbacks;
import app.util2.EncryptionVersion;
import infra.AppSingleton;

/**
 * An agent's structured-content message shows its elements; content that can't be read shows the failure text, an
 * empty layout no row.
 */
@RunWith(RobolectricTestRunner.class)
public class StructuredContentBubbleTest {

    /**
     * The JSON becomes the message text, and the AGENT_STRUCTURED_CONTENT type selects the holder
     * that the final cast expects.
     */
    private static StructuredContentViewHolder bind(String json) {
        Context context = RuntimeEnvironment.getApplication();
        AppSingleton.instance.context = context;
        ChatMessageListRecyclerView list = new ChatMessageListRecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        MessagesAsListAdapter adapter = new MessagesAsListAdapter(list, new AppHelper(0), "brand-1", new ConversationCallbacks() {});
        MessageList rows = new MessageList("brand-1", adapter, list, null);
        MessagingChatMessage message = new MessagingChatMessage("agent-1", json, 1000L, "dialog-1", "event-1",
                MessageType.AGENT_STRUCTURED_CONTENT, MessageState.RECEIVED, EncryptionVersion.NONE);
        ArrayList<FullMessageRow> page = new ArrayList<>();
        page.add(new FullMessageRow(message, null, null));
        list.setAdapter(adapter);
        rows.replaceItems(page);
        // Idling runs posted updates. A RecyclerView attaches no children until it is measured and
        // laid out, so without the fixed 480 by 800 pass getChildAt(0) would be null.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return (StructuredContentViewHolder) list.getChildViewHolder(list.getChildAt(0));
    }

    @Test
    public void anAgentsCardShowsItsTextAndButton() {
        StructuredContentViewHolder card = bind("{\"type\":\"vertical\",\"elements\":["
                + "{\"type\":\"text\",\"text\":\"Your bet is placed\"},"
                + "{\"type\":\"button\",\"title\":\"See my bets\",\"click\":{\"actions\":[{\"type\":\"publishText\",\"text\":\"My bets\"}]}}]}");

        ArrayList<View> found = new ArrayList<>();
        // The text and the button title are each found exactly once, so neither is drawn twice.
        card.contentContainer.findViewsWithText(found, "Your bet is placed", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.clear();
        card.contentContainer.findViewsWithText(found, "See my bets", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // The button element ends up with a click listener.
        assertTrue(found.get(0).hasOnClickListeners());
        // The container's content description lists the element texts in order, joined by a comma
        // and a space.
        assertTrue(card.contentContainer.getContentDescription().toString().startsWith("Your bet is placed, See my bets"));
    }

    @Test
    public void contentThatCantBeReadShowsTheFailureText() {
        StructuredContentViewHolder card = bind("{\"type\":\"unknown\"}");

        String failed = RuntimeEnvironment.getApplication().getString(R.string.lp_structured_content_display_failed);
        // For an unknown type the whole description equals the failure string, rather than merely
        // starting with it.
        assertEquals(failed, card.contentContainer.getContentDescription().toString());
    }

    @Test
    public void anEmptyLayoutHidesTheRow() {
        StructuredContentViewHolder card = bind("{\"type\":\"vertical\",\"elements\":[]}");

        // With no elements the holder hides the entire row, itemView, rather than showing an empty
        // card.
        assertEquals(View.GONE, card.itemView.getVisibility());
    }

    @Test
    public void aRowThatHidAnEmptyLayoutShowsTheCardItIsBoundToNext() {
        StructuredContentViewHolder row = bind("{\"type\":\"vertical\",\"elements\":[]}");
        // The adapter is reached through the row's parent list, so the rebind goes through the
        // same adapter and message list that bind built.
        MessagesAsListAdapter adapter = (MessagesAsListAdapter) ((ChatMessageListRecyclerView) row.itemView.getParent()).getAdapter();
        // Changing the stored message in place and calling onBindViewHolder directly rebinds the
        // existing holder without a new page.
        adapter.messageList.getItem(0).messagingChatMessage.message =
                "{\"type\":\"vertical\",\"elements\":[{\"type\":\"text\",\"text\":\"Your bet is placed\"}]}";
        adapter.onBindViewHolder(row, 0);

        // Both the row and its content frame must be visible again, so binding undoes the GONE
        // left by the empty layout.
        assertEquals(View.VISIBLE, row.itemView.getVisibility());
        assertEquals(View.VISIBLE, row.contentFrame.getVisibility());
    }
}
