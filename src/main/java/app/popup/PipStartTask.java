/*
 * Holds the arguments of a picture-in-picture start that was put off for lack of overlay
 * permission. When run, it passes them to FloatingPipController.startPip if the permission is now
 * granted and does nothing otherwise.
 */
package app.popup;

import android.content.Context;
import android.provider.Settings;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PipStartTask implements Runnable {
    public final String streamUrl;
    public final Context context;
    public final int eventId;
    public final int from;
    public final PlayerView playerView;
    public final boolean muted;
    public final boolean fullscreen;
    public final FloatingPipController controller;

    public PipStartTask(Context context, FloatingPipController controller, int eventId, String streamUrl, int from, PlayerView playerView, boolean muted, boolean fullscreen) {
        this.context = context;
        this.controller = controller;
        this.eventId = eventId;
        this.streamUrl = streamUrl;
        this.from = from;
        this.playerView = playerView;
        this.muted = muted;
        this.fullscreen = fullscreen;
    }

    /**
     * The not-null checks throw if context, controller or streamUrl is null, before anything
     * starts. The boolean startPip returns is ignored, and while the permission is still missing
     * this task starts no new permission request.
     */
    @Override
    public final void run() {
        int eventId = this.eventId;
        int from = this.from;
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        FloatingPipController floatingPipController = this.controller;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(floatingPipController, "this$0");
        String streamUrl = this.streamUrl;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(streamUrl, "$streamUrl");
        // Start only once the overlay permission has been granted
        if (Settings.canDrawOverlays(context)) {
            floatingPipController.startPip(eventId, streamUrl, from, this.playerView, this.muted, this.fullscreen);
        }
    }
}
