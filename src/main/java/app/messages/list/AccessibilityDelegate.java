/*
 * Forwards accessibility events from the chat message list to the standard recycler delegate. On a
 * hover-enter event it first records the event on the adapter. It also sets a flag that says
 * whether the hovered child sits at or after the last row of the adapter's message list.
 */
package app.messages.list;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;
import com.selvenia.v9.R;

import logging.Logger;

public final class AccessibilityDelegate extends RecyclerViewAccessibilityDelegate {
    public final MessagesAsListAdapter adapter;

    /**
     * The view goes to the recycler delegate, and the adapter is kept so hover state can be
     * written onto it.
     */
    public AccessibilityDelegate(MessagesAsListAdapter adapter, ChatMessageListRecyclerView mRecyclerView) {
        super(mRecyclerView);
        this.adapter = adapter;
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        Logger.debug("MessagesAsListAdapter", "mRecyclerView. onRequestSendAccessibilityEvent. event = " + event);
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
            MessagesAsListAdapter adapter = this.adapter;
            adapter.lastAccessibilityEvent = event;
            Object tag = child.getTag(R.id.lp_messages_as_list_view_holder_position_key);
            // A child with no Integer position tag still has its event stored, but the previous
            // flag value is left as it was.
            if (tag instanceof Integer) {
                int position = (Integer) tag;
                adapter.getClass();
                // Example: with 10 items the threshold is 9, so hovering position 9 sets true and
                // position 8 sets false. With an empty list the threshold is -1, so any tagged
                // position sets true.
                adapter.accessibilityFocusOnUpdate = position >= adapter.messageList.size() - 1;
            }
        }
        return super.onRequestSendAccessibilityEvent(host, child, event);
    }
}
