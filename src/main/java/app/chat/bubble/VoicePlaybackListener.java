package app.chat.bubble;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import app.util2.TrackCallback;

/**
 * A voice bubble's hearing of its track on the shared AudioPlayer. Kind 1 is the play click: when the track starts
 * the bubble's progress runs over its duration. Kind 0 is a rebind while the track already plays (the list has
 * started the progress itself). Either way the bubble shows "stopped" when the track has played to its end.
 */
public final class VoicePlaybackListener implements TrackCallback {
    public final int kind;
    public final VoiceConsumerViewHolder holder;

    public VoicePlaybackListener(int kind, VoiceConsumerViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onPlaybackStarted(int durationMs) {
        if (kind != 1) {
            return;
        }
        holder.setPlaying(true);
        if (holder.progressAnimator != null) {
            holder.progressAnimator.cancel();
        }
        holder.progressBar.setMax(durationMs);
        holder.progressAnimator = ValueAnimator.ofInt(0, durationMs);
        holder.progressAnimator.setDuration(durationMs);
        holder.progressAnimator.setInterpolator(new LinearInterpolator());
        holder.progressAnimator.addUpdateListener(animation -> holder.progressBar.setProgress((Integer) animation.getAnimatedValue()));
        holder.progressAnimator.start();
    }

    @Override
    public void onPlaybackCompleted() {
        holder.setPlaying(false);
    }
}
