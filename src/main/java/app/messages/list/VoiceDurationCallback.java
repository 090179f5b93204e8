package app.messages.list;

import app.chat.bubble.VoiceConsumerViewHolder;
import infra.DialogCallback;
import logging.Logger;

/**
 * The duration of a voice bubble's local file (AudioPlayer.loadDuration): the bubble's progress bar spans it, so the
 * playback progress fills the bar at the track's end.
 */
public final class VoiceDurationCallback implements DialogCallback {
    public final VoiceConsumerViewHolder holder;

    public VoiceDurationCallback(VoiceConsumerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object response) {
        int durationMs = (Integer) response;
        // MediaPlayer gives -1 for an unknown duration: the bar keeps its span.
        if (durationMs > 0) {
            holder.progressBar.setMax(durationMs);
        }
    }

    @Override
    public void onError(Throwable error) {
        Logger.error("AmsConsumerVoiceViewHolder", "cannot read the voice file's duration", error);
    }
}
