package app.messages.list;

import db.TaskListener;

/**
 * The newest closed dialog's conversation was fetched and synced (DialogQueryTask, default kind: the dialog, or null
 * when the fetch failed): the loader's list is told on its view, as HistoryFetchTask kind 0 (fetched) or 1 (failed).
 */
public final class HistoryFetchListener implements TaskListener {
    public final MessagesListLoader loader;

    public HistoryFetchListener(MessagesListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResult(Object result) {
        loader.state.view.post(new HistoryFetchTask(loader, result != null ? 0 : 1));
    }
}
