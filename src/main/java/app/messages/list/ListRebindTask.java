package app.messages.list;

/**
 * Rebinds the whole message list (SafeLayoutManager, posted on the list); the adapter is set by the time it runs.
 */
public final class ListRebindTask implements Runnable {
    public final SafeLayoutManager target;

    public ListRebindTask(SafeLayoutManager target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.messageList.getAdapter().notifyDataSetChanged();
    }
}
