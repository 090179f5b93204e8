package app.crypto;

/**
 * Something that plays audio and can be stopped when another one starts (PlayingAudioManager).
 */
public interface AudioPlayable {
    void stopPlaying();
}
