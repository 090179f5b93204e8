/*
 * Passes a prepared MediaPlayer's duration in milliseconds, boxed as an Integer, to the dialog
 * callback; MediaPlayer reports -1 when no duration is available.
 */
package app.util2;

import android.media.MediaPlayer;

import infra.DialogCallback;

public final class PreparedSuccessListener implements MediaPlayer.OnPreparedListener {
    public final DialogCallback callback;

    public PreparedSuccessListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.callback.onSuccess(Integer.valueOf(mediaPlayer.getDuration()));
    }
}
