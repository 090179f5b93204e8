package app.messages.list;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;
import com.evdedex.infra.ui.view.sticky.StickyHeadersLinearLayoutManager;

import messaging.ui.ActionTask;

/**
 * A sticky-header layout manager that does not crash on an IndexOutOfBoundsException during
 * layout.
 */
public final class SafeLayoutManager extends StickyHeadersLinearLayoutManager {
    public final ChatMessageListRecyclerView messageList;

    public SafeLayoutManager(ChatMessageListRecyclerView messageList) {
        this.messageList = messageList;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            messageList.post(new ActionTask(3, this));
        }
    }
}
