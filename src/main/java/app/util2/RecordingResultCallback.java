package app.util2;

import infra.DialogCallback;
import logging.Logger;

/**
 * Two kinds of the merged androidx.fragment.app.r0_2 around the voice recorder: kind 0 gets the recorded file's
 * duration (VoiceRecordingCallback, after a recording stopped), kind 9 the result of a recording stopped at its
 * maximum length (RecordingInfoListener). Lost: not in the tree: what either did with its result; both log only.
 */
public final class RecordingResultCallback implements DialogCallback {
    public final int kind;
    public final Object target;

    public RecordingResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object response) {
        Logger.debug("LPAudioUtils", "recording result (kind " + kind + "): " + response);
    }

    @Override
    public void onError(Throwable error) {
        Logger.debug("LPAudioUtils", "recording result (kind " + kind + ") failed: " + error);
    }
}
