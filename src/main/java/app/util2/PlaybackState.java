/*
 * A MediaPlayer that carries the id for looking up its track callback and a title for log
 * messages.
 */
package app.util2;

import android.media.MediaPlayer;

public final class PlaybackState extends MediaPlayer {
    public final String trackId;
    public final String trackTitle;

    public PlaybackState(String trackId, String trackTitle) {
        this.trackId = trackId;
        this.trackTitle = trackTitle;
    }
}
