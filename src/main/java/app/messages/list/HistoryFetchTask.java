/*
 * Reacts to the end of a history fetch. Kind 0 handles success: it refreshes indicators, clears
 * the loading state and the failure flag, then asks the loader whether more rows should come from
 * the database. Any other kind records the failure and clears loading without checking for more.
 */
package app.messages.list;

import logging.Logger;

public final class HistoryFetchTask implements Runnable {
    public final int kind;
    public final MessagesListLoader fetcher;

    @Override
    public final void run() {
        int kind = this.kind;
        MessagesListLoader fetcher = this.fetcher;
        switch (kind) {
            case 0:
                MessageList listener = fetcher.state;
                listener.refreshIndicators();
                listener.resetLoading();
                Logger.debug("MessagesAsListLoader_LOAD", "onHistoryFetched - checking load more from db.");
                // Success always clears the failure flag, so a failed fetch followed by a
                // successful one leaves the flag false.
                listener.historyFetchFailed = false;
                fetcher.checkLoadMore();
                break;
            default:
                fetcher.getClass();
                Logger.debug("MessagesAsListLoader_LOAD", "onHistoryFetchedFailed - resetting loading/ marking as failed");
                MessageList listener2 = fetcher.state;
                // The failure flag is set before loading is reset, and no further load check is
                // made on this path.
                listener2.historyFetchFailed = true;
                listener2.resetLoading();
                break;
        }
    }

    public HistoryFetchTask(MessagesListLoader fetcher, int kind) {
        this.kind = kind;
        this.fetcher = fetcher;
    }
}
