/*
 * Toggles playback of one voice bubble on the player held by the app component, which all voice
 * bubbles share. The holder joins that player's listener list while it plays and leaves it when
 * stopped.
 */
package app.messages.list;

import android.view.View;

import app.chat.bubble.VoiceConsumerViewHolder;
import app.chat.bubble.VoicePlaybackListener;
import app.util2.AudioPlayer;
import logging.Logger;

/**
 * The voice bubble's play/pause button (was app.ui.clicks.ClickDispatcher kind 4): stops the shared player when this
 * bubble plays, else plays the bubble's file on it.
 */
public final class VoicePlayClickListener implements View.OnClickListener {
    public final VoiceConsumerViewHolder holder;
    public final String voiceUrl;

    public VoicePlayClickListener(VoiceConsumerViewHolder holder, String voiceUrl) {
        this.holder = holder;
        this.voiceUrl = voiceUrl;
    }

    @Override
    public void onClick(View v) {
        AudioPlayer player = ((controller.AppComponent) app.messaging.events.AppContainer.getInstance().component).connectionHolder;
        // The holder's own isPlaying flag, not the player's state, picks the branch.
        if (holder.isPlaying) {
            Logger.debug("AmsConsumerVoiceViewHolder", "Play/pause button clicked. Stop playing");
            Logger.debug("AmsConsumerVoiceViewHolder", "stopPlaying: stop playing audio file");
            // The holder leaves the listener list before the stop, and its playing flag is then
            // cleared here directly.
            player.listeners.remove(holder);
            player.stopPlayback();
            holder.setPlaying(false);
        } else {
            Logger.debug("AmsConsumerVoiceViewHolder",
                    "Play/pause button clicked. Start playing file: " + voiceUrl);
            Logger.debug("AmsConsumerVoiceViewHolder", "playVoiceMessage: play audio file: " + voiceUrl);
            player.listeners.add(holder);
            // Whatever the shared player was playing is stopped before this file starts. The URL
            // is passed as both of the first two arguments.
            player.stopPlayback();
            player.play(voiceUrl, voiceUrl, new VoicePlaybackListener(1, holder));
        }
    }
}
