package app.util2;

/**
 * Hears about one track of the AudioPlayer: when it starts (with its duration in ms) and when it has played to its
 * end.
 */
public interface TrackCallback {
    void onPlaybackStarted(int durationMs);

    void onPlaybackCompleted();
}
