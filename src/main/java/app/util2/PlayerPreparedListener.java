/*
 * Starts a prepared MediaPlayer only if it is still AudioPlayer's current player, so a player
 * replaced during preparation is never started. After starting, it registers the headset receiver
 * for the audio-becoming-noisy broadcast so an unplug can stop playback. It then reports the
 * duration in milliseconds to the callback stored for the current track id.
 */
package app.util2;

import android.media.AudioManager;
import android.content.IntentFilter;
import android.media.MediaPlayer;

import infra.AppSingleton;
import logging.Logger;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer manager;

    public PlayerPreparedListener(AudioPlayer audioPlayer, String trackId) {
        this.manager = audioPlayer;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AudioPlayer audioPlayer = this.manager;
        if (audioPlayer.currentPlayer == mediaPlayer) {
            audioPlayer.onPlayerPrepared();
            mediaPlayer.start();
            Logger.debug("LPAudioUtils", "onPrepared: Registering to detect unplugged headset");
            AppSingleton.instance.context.registerReceiver(audioPlayer.headsetReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            // The callback is read, not removed, so PlaybackCompletionListener can still find and
            // remove it when the track ends.
            TrackCallback trackCallback = audioPlayer.callbacks.get(audioPlayer.currentPlayer.trackId);
            if (trackCallback != null) {
                int duration = mediaPlayer.getDuration();
                trackCallback.onPlaybackStarted(duration);
            }
        }
    }
}
