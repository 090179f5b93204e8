package app.messages.list;

/**
 * The callback the list gives a quick-replies row's renderer (was the merged app.dispatch.TaggedCallback kind 9, with
 * the adapter). The row reads only that it is set (StructuredContentViewHolder: TalkBack then reads the first reply).
 * lost: not in the tree: what the merged kind did for the adapter; nothing calls it.
 */
public final class QuickRepliesCallback {
    public final MessagesAsListAdapter adapter;

    public QuickRepliesCallback(MessagesAsListAdapter adapter) {
        this.adapter = adapter;
    }
}
