/*
 * Runs on the main thread after CallbackBroadcaster.showTitle posts it, so the host's callback
 * gets the link before the local broadcast goes out to other receivers.
 */
package app.messaging.events;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import infra.AppSingleton;

/**
 * A structured-content link the consumer clicked (CallbackBroadcaster.showTitle): the host's callback with the link,
 * then LP_ON_STRUCTURED_CONTENT_LINK_CLICKED carrying it.
 */
public final class LinkClickedTask implements Runnable {
    public final CallbackBroadcaster listener;
    public final String link;

    public LinkClickedTask(CallbackBroadcaster listener, String link) {
        this.listener = listener;
        this.link = link;
    }

    @Override
    public final void run() {
        listener.delegate.showTitle(link);
        Context context = AppSingleton.instance.context;
        Intent intent = new Intent("LP_ON_STRUCTURED_CONTENT_LINK_CLICKED");
        // Receivers read the link under LP_LINK_URI_EXTRA as a plain String extra, not a parsed
        // Uri.
        intent.putExtra("LP_LINK_URI_EXTRA", link);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
