package app.ui.listeners;

import com.evdedex.infra.messaging_ui.uicomponents.AmsEnterMessage;

import app.util2.TrackCallback;

/**
 * The input bar's playback of its recorded voice message on the shared AudioPlayer (was the merged
 * bubbles.VoicePlaybackListener kind 2, whose kinds 0/1 are app.chat.bubble.VoicePlaybackListener). Lost: not in
 * the tree: what the bar shows while its recording plays; nothing.
 */
public final class RecordingPlaybackListener implements TrackCallback {
    public final AmsEnterMessage enterMessage;

    public RecordingPlaybackListener(AmsEnterMessage enterMessage) {
        this.enterMessage = enterMessage;
    }

    @Override
    public void onPlaybackStarted(int durationMs) {
    }

    @Override
    public void onPlaybackCompleted() {
    }
}
