package app.popup;

import android.view.View;

import app.databinding2.MediaPlayerBase;

/**
 * Hides the lobby PiP player's sound, bottom and centre controls after their delay (SportLobbyPipManager) and marks
 * the PiP as not ready.
 */
public final class PipControlsHideTask implements Runnable {
    public final MediaPlayerBase target;

    public PipControlsHideTask(MediaPlayerBase target) {
        this.target = target;
    }

    @Override
    public final void run() {
        View view = target.clMediaSoundControls;
        view.setVisibility(View.GONE);
        View bottomControls = target.clMediaControlsBottom;
        bottomControls.setVisibility(View.GONE);
        View centerControls = target.clMediaControlsCenter;
        centerControls.setVisibility(View.GONE);
        SportLobbyPipManager.isPipReady = false;
    }
}
