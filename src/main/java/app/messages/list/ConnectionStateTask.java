package app.messages.list;

/**
 * The brand's socket went down (kind 0: no new messages will come, so their loading row goes) or came up (kind 1: a
 * history fetch that failed while offline is tried again).
 */
public final class ConnectionStateTask implements Runnable {
    public final MessagesListLoader loader;
    public final int kind;

    public ConnectionStateTask(MessagesListLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        MessageList list = loader.state;
        if (kind == 0) {
            LoadingState.removeLoadingForNewMessages(list.loadingState);
        } else if (list.historyFetchFailed) {
            loader.checkLoadMore();
        }
    }
}
