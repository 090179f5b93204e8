package infra;

import android.content.Context;
import android.content.Intent;

/**
 * <b>Description:</b>
 * <p>
 * Listener interface for handling broadcasted intents onReceive.
 *

 */
public interface IntentListener {

    /**
     * Called when a broadcast intent is received.
     * @param context The context in which the receiver is running.
     * @param intent The intent being received.
     */
    void onReceive(Context context, Intent intent);
}
