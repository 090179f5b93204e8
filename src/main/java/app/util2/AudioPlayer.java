package app.util2;

import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.HashSet;

import app.ui.listeners.TaggedHolder;
import infra.AppSingleton;
import infra.DialogCallback;
import logging.Logger;

/**
 * The messaging SDK's shared voice-message player (log tag LPAudioUtils): one track plays at a time and its
 * TrackCallback hears when it starts and ends (PlayerPreparedListener, PlaybackCompletionListener); the rows that
 * show it are its listeners; while it plays, a headset being unplugged stops it (headsetReceiver, registered when
 * the track starts).
 */
public final class AudioPlayer {
    public final HashMap<String, TrackCallback> callbacks = new HashMap<>();
    public final HashSet<Object> listeners = new HashSet<>();
    public final TaggedHolder headsetReceiver = new TaggedHolder(1, this);
    public PlaybackState currentPlayer;
    /**
     * Told when the headset is unplugged, before the track is stopped (whose callback stopPlayback drops): the playing
     * track's callback hears that it ended, so its row shows the stop.
     */
    public final HeadsetListener headsetListener = () -> {
        TrackCallback callback = currentPlayer != null ? callbacks.get(currentPlayer.trackId) : null;
        if (callback != null) {
            callback.onPlaybackCompleted();
        }
    };

    /** Prepares the audio file at path to learn its length: the callback gets the duration in ms. */
    public static void loadDuration(String path, DialogCallback callback) {
        MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(new PreparedSuccessListener(callback));
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            player.release();
            callback.onError(e);
        }
    }

    /** Plays the file at path as the track trackId; a track already playing is stopped first. */
    public void play(String path, String trackId, TrackCallback callback) {
        stopPlayback();
        PlaybackState player = new PlaybackState(trackId, path);
        currentPlayer = player;
        callbacks.put(trackId, callback);
        player.setOnPreparedListener(new PlayerPreparedListener(this, trackId));
        player.setOnCompletionListener(new PlaybackCompletionListener(this, trackId));
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            Logger.error("LPAudioUtils", "play: cannot play " + path, e);
            callbacks.remove(trackId);
            resetPlayback();
        }
    }

    /** Stops the track playing, if any; its callback is dropped (the caller shows the stop itself). */
    public void stopPlayback() {
        PlaybackState player = currentPlayer;
        if (player == null) {
            return;
        }
        callbacks.remove(player.trackId);
        player.stop();
        resetPlayback();
    }

    /** Lets the current player go, and the headset receiver registered when it started. */
    public void resetPlayback() {
        PlaybackState player = currentPlayer;
        currentPlayer = null;
        if (player != null) {
            player.release();
        }
        try {
            AppSingleton.instance.context.unregisterReceiver(headsetReceiver);
        } catch (IllegalArgumentException notRegistered) {
            // the track ended or stopped before it started
        }
    }

    /** The current track is prepared and about to start. Lost: not in the tree: what the player did then; nothing. */
    public void onPlayerPrepared() {
    }

    /**
     * Stops the voice recording under way and gives the callback the recorded file's path. Lost: not in the tree:
     * the recorder (no file starts a recording); the stop reports that there is no recording.
     */
    public void stopRecording(DialogCallback callback) {
        callback.onError(new IllegalStateException("no voice recording (the recorder is not in the tree)"));
    }
}
