/*
 * Receives the outcome of stopping a voice recording for an AmsEnterMessage. A failure is only
 * logged. A success stores the result string in w0, sets x0 to 4, cancels the animator held in H
 * and runs the follow-up, or r(true) when none was given. It then loads the file's duration with a
 * RecordingResultCallback.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.evdedex.infra.messaging_ui.uicomponents.AmsEnterMessage;

import app.util2.AudioPlayer;
import app.util2.RecordingResultCallback;
import infra.DialogCallback;
import logging.Logger;

public final class VoiceRecordingCallback implements DialogCallback {
    public final AmsEnterMessage enterMessage;
    public final Runnable callback;
    public final boolean dismissAfter;

    public VoiceRecordingCallback(AmsEnterMessage enterMessage, AmsEnterMessageRunnable callback, boolean dismissAfter) {
        this.enterMessage = enterMessage;
        this.callback = callback;
        this.dismissAfter = dismissAfter;
    }

    @Override
    public final void onError(Throwable error) {
        Exception ex = (Exception) error;
        Logger logTarget = Logger.instance;
        Logger.error("AmsEnterMessage", "voice recording failed to stop", ex);
    }

    @Override
    public final void onSuccess(Object result) {
        String outputFile = (String) result;
        AmsEnterMessage amsEnterMessage = enterMessage;
        amsEnterMessage.w0 = outputFile;
        // x0 = 4 with a non-empty w0 is one of the two states in which
        // AmsEnterMessageClickListener kind 3 starts playback.
        amsEnterMessage.x0 = 4;
        ValueAnimator animator = amsEnterMessage.H;
        if (animator != null) {
            animator.cancel();
        }
        if (callback != null) {
            callback.run();
        } else {
            enterMessage.r(true);
        }
        AudioPlayer.loadDuration(outputFile, new RecordingResultCallback(0, this));
    }
}
