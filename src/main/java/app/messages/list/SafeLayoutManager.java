/*
 * Lays out the chat message list as a vertical linear list. When a layout pass throws
 * IndexOutOfBoundsException, it catches the exception and posts a ListRebindTask to the list view,
 * so the rebind runs on a later message-loop turn instead of inside the failed pass.
 */
package app.messages.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;

import app.messages.list.ListRebindTask;

/**
 * The chat list's linear layout manager that does not crash on an IndexOutOfBoundsException during
 * layout.
 */
public final class SafeLayoutManager extends LinearLayoutManager {
    public final ChatMessageListRecyclerView messageList;

    public SafeLayoutManager(ChatMessageListRecyclerView messageList) {
        super(messageList.getContext());
        this.messageList = messageList;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            messageList.post(new ListRebindTask(this));
        }
    }
}
