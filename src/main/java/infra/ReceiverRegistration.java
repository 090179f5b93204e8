package infra;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.PackageChangeReceiver;

import java.util.List;

/**
 * <b>Description:</b>
 * <p>
 * This class manages the registration and unregistration of a broadcast receiver
 * <p>
 * for certain actions specified in the provided {@code SessionContext}.
 * <p>
 * It also allows for custom behavior through the provided {@code IntentListener}.
 *
 */
public final class ReceiverRegistration {
    public final List actions;
    public boolean registered;
    public final PackageChangeReceiver receiver;
    public final IntentListener listener;

    /**
     * actions is the list held by sessionContext, not a copy. Registration happens right away, so
     * actions added later get no filter until register() runs again.
     */
    public ReceiverRegistration(SessionContext sessionContext, IntentListener listener) {
        this.actions = (List) sessionContext.data;
        this.listener = listener;
        this.receiver = new PackageChangeReceiver(this);

        // Initially register the receiver
        this.register();
    }

    /**
     * Registers the broadcast receiver for the specified actions.
     * <p>
     * This method is called during object creation and registers the receiver
     * <p>
     * to listen for broadcast messages with the specified actions.
     */
    public final void register() {
        // Mark the receiver as registered
        registered = true;

        // Register the receiver for each action
        PackageChangeReceiver receiver = this.receiver;
        // One IntentFilter per action, all pointing at the same receiver.
        for (String action : (List<String>) ((ReceiverRegistration) receiver.owner).actions) {
            // Register the receiver for this specific action
            LocalBroadcastManager.getInstance((Context) receiver.registeredContext).registerReceiver(receiver, new IntentFilter(action));
        }

    }

    /**
     * Unregisters the broadcast receiver, preventing it from receiving any future broadcasts.
     * <p>
     * This method sets the registration flag to {@code false} and unregisters the receiver.
     */
    public final void unregister() {
        // Mark the receiver as unregistered
        registered = false;

        // Unregister the receiver
        PackageChangeReceiver receiver = this.receiver;
        LocalBroadcastManager.getInstance((Context) receiver.registeredContext).unregisterReceiver(receiver);
    }

}
