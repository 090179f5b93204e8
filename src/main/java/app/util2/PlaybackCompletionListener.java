/*
 * Handles the end of a track played by AudioPlayer, acting only on PlaybackState players. The
 * track's callback is always removed from the map, so it fires at most once. Playback is reset
 * only when the finished player is still the current one, so an older player finishing late does
 * not reset a newer track.
 */
package app.util2;

import android.media.MediaPlayer;

import logging.Logger;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer manager;

    public PlaybackCompletionListener(AudioPlayer audioPlayer, String trackId) {
        this.manager = audioPlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AudioPlayer audioPlayer = this.manager;
        audioPlayer.getClass();
        if (mediaPlayer instanceof PlaybackState) {
            PlaybackState playbackState = (PlaybackState) mediaPlayer;
            TrackCallback trackCallback = audioPlayer.callbacks.remove(playbackState.trackId);
            if (playbackState == audioPlayer.currentPlayer) {
                audioPlayer.resetPlayback();
                Logger.debug("LPAudioUtils", "Playback completed: " + playbackState.trackTitle);
            }
            if (trackCallback != null) {
                trackCallback.onPlaybackCompleted();
            }
        }
    }
}
