package app.connection;

import android.content.Context;
import android.content.Intent;

import infra.IntentListener;

/**
 * Listener of the consumer id broadcast (BROADCAST_CONSUMER_ID_ACTION, sent by UserUpdateTask when a brand's
 * consumer id changes) that ConsumerUserCallback keeps for the sync task's consumer step. What the app did on
 * it is lost: not in the tree; nothing is done.
 */
public final class ConsumerIdReceiver implements IntentListener {
    public final ConsumerUserCallback owner;

    public ConsumerIdReceiver(ConsumerUserCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
