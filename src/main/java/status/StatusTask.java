package status;

import android.widget.Toast;

import app.messages.list.MessagesListLoader;

/**
 * Kind 4: a message could not be sent (ActionCallback's send timeout): the list's screen shows the failure text
 * ({@code status} is its string resource, e.g. lp_failed_to_send_message) as a toast.
 */
public final class StatusTask implements Runnable {
    public final MessagesListLoader loader;
    public final int status;
    public final int kind;

    public StatusTask(MessagesListLoader loader, int status, int kind) {
        this.loader = loader;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            Toast.makeText(loader.state.view.getContext(), status, Toast.LENGTH_LONG).show();
        }
    }
}
