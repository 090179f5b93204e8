package app.connection;

import infra.DialogCallback;

/**
 * Result of the pusher read acknowledgement that ResultCallback sends for a conversation with unread
 * messages. What the app did with the result is lost: not in the tree; nothing is done.
 */
public final class ReadAckResultCallback implements DialogCallback {
    public final ResultCallback owner;

    public ReadAckResultCallback(ResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object response) {
    }

    @Override
    public void onError(Throwable error) {
    }
}
