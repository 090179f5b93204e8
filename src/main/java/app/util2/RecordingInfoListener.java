/*
 * Listens for MediaRecorder info events on behalf of an AudioPlayer. Only the maximum-duration
 * event acts: it asks the player to stop recording and passes a new RecordingResultCallback for
 * the outcome. All other codes are ignored.
 */
package app.util2;

import android.media.MediaRecorder;

import logging.Logger;

public final class RecordingInfoListener implements MediaRecorder.OnInfoListener {
    public final AudioPlayer manager;

    public RecordingInfoListener(AudioPlayer audioPlayer) {
        this.manager = audioPlayer;
    }

    @Override // android.media.MediaRecorder.OnInfoListener
    public final void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        AudioPlayer audioPlayer = this.manager;
        audioPlayer.getClass();
        // 800: the recorder reached its maximum duration.
        if (what == 800) {
            Logger.debug("LPAudioUtils", "onInfo: maximum recoding time reached. Stop the recording and call the callback");
            audioPlayer.stopRecording(new RecordingResultCallback(9, audioPlayer));
        }
    }
}
