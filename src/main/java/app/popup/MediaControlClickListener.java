/*
 * Handles taps on a media player's controls, picking the action from the index it was built with
 * and working on static state in SportLobbyPipManager. Index 0 flips the sound on or off, sets the
 * shared player's volume to match and swaps the speaker icon. Any other index toggles isPipReady
 * and shows or hides controls according to what scheduleAutoHide returns for the new value. Index
 * 1 applies that result to the bottom and sound controls, and every other index applies it to the
 * centre control.
 */
package app.popup;

import android.view.View;
import android.widget.ImageView;

import app.databinding2.MediaPlayerBase;
import com.selvenia.v9.R;
import com.google.android.exoplayer2.ExoPlayer;

public final class MediaControlClickListener implements View.OnClickListener {

    public final MediaPlayerBase binding;
    public final int index;

    public MediaControlClickListener(MediaPlayerBase binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        MediaPlayerBase mediaPlayerBase = this.binding;
        switch (index) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaPlayerBase, "$this_apply");
                ImageView clMediaSoundControls = mediaPlayerBase.clMediaSoundControls;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clMediaSoundControls, "clMediaSoundControls");
                int icon;
                // The flag is flipped first, and the new value sets both the volume (1 or 0) and
                // the icon; with no player, only the flag and the icon change.
                boolean soundOn = !SportLobbyPipManager.isSoundOn;
                SportLobbyPipManager.isSoundOn = soundOn;
                if (soundOn) {
                    ExoPlayer videoPlayer = SportLobbyPipManager.player;
                    if (videoPlayer != null) {
                        videoPlayer.setVolume(1.0f);
                    }
                    icon = R.drawable.ic_sound_unmute;
                } else {
                    ExoPlayer videoPlayer = SportLobbyPipManager.player;
                    if (videoPlayer != null) {
                        videoPlayer.setVolume(0.0f);
                    }
                    icon = R.drawable.ic_sound_mute;
                }
                clMediaSoundControls.setImageResource(icon);
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaPlayerBase, "$this_apply");
                SportLobbyPipManager companion = SportLobbyPipManager.INSTANCE;
                // A set isPipMuted is used up here: the first tap after it is set forces
                // isPipReady to true and clears it, and later taps just toggle isPipReady.
                if (SportLobbyPipManager.isPipMuted) {
                    SportLobbyPipManager.isPipReady = true;
                    SportLobbyPipManager.isPipMuted = false;
                } else {
                    SportLobbyPipManager.isPipReady ^= true;
                }
                ImageView clMediaControlsBottom = mediaPlayerBase.clMediaControlsBottom;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clMediaControlsBottom, "clMediaControlsBottom");
                // Both controls take a scheduleAutoHide result, and it is called twice with the
                // same arguments.
                app.util.Views.showIf(clMediaControlsBottom, SportLobbyPipManager.scheduleAutoHide(mediaPlayerBase, SportLobbyPipManager.isPipReady));
                ImageView clMediaSoundControls = mediaPlayerBase.clMediaSoundControls;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clMediaSoundControls, "clMediaSoundControls");
                app.util.Views.showIf(clMediaSoundControls, SportLobbyPipManager.scheduleAutoHide(mediaPlayerBase, SportLobbyPipManager.isPipReady));
                return;
            }
            // Every index other than 0 and 1 lands here, with the same isPipReady update as index
            // 1 but only the centre control shown or hidden.
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaPlayerBase, "$this_apply");
                SportLobbyPipManager companion = SportLobbyPipManager.INSTANCE;
                if (SportLobbyPipManager.isPipMuted) {
                    SportLobbyPipManager.isPipReady = true;
                    SportLobbyPipManager.isPipMuted = false;
                } else {
                    SportLobbyPipManager.isPipReady ^= true;
                }
                ImageView clMediaControlsCenter = mediaPlayerBase.clMediaControlsCenter;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clMediaControlsCenter, "clMediaControlsCenter");
                app.util.Views.showIf(clMediaControlsCenter, SportLobbyPipManager.scheduleAutoHide(mediaPlayerBase, SportLobbyPipManager.isPipReady));
                return;
            }
        }
    }
}
