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
        view.setVisibility(8);
        View bottomControls = target.clMediaControlsBottom;
        bottomControls.setVisibility(8);
        View centerControls = target.clMediaControlsCenter;
        centerControls.setVisibility(8);
        SportLobbyPipManager.isPipReady = false;
    }
}
