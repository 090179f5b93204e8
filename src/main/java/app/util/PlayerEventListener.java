/*
 * ExoPlayer listener that reacts only to playback errors and state changes and routes each one to
 * the handler for its mode. Mode 0 treats target as a FloatingPlayer, and any other mode treats it
 * as a FloatingPip. The handlers read and write the target's fields directly, such as playing,
 * resumeEnabled and exoplayer, so the result depends on that object's state when the player
 * reports. If the lateinit exoplayer or buffer view is still unset, a handler throws
 * UninitializedPropertyAccessException.
 */
package app.util;

import android.view.View;

import com.n8.sbk.model.sbkmodel.PIPModel;
import com.v9.app.common.utils.FloatingPip;

import java.util.List;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventListener implements Player.Listener {
    public final int mode;
    public final Object target;

    /**
     * Does nothing, like every other empty callback here; these events leave the target untouched.
     */
    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters params) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters exception) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands speed) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata metadata) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int state) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onAudioSessionIdChanged(int sessionId) {
    }

    @Override
    public final void onCues(CueGroup cues) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    public final void onSeekProcessed() {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo pos1, Player.PositionInfo pos2, int oldPosition) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onCues(List cueList) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize surfaceSize) {
    }

    @Override
    public final void onSeekBackIncrementChanged(long increment) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // If the target's type does not match the mode, the chosen handler throws
        // ClassCastException when it casts.
        switch (mode) {
            case 0:
                onPlayerError0(error);
                return;
            default:
                onPlayerError1(error);
                return;
        }
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int state) {
        switch (mode) {
            case 0:
                onStateChanged0(state, playWhenReady);
                return;
            default:
                onStateChanged1(state, playWhenReady);
                return;
        }
    }

    // ==================== MODE 0: FloatingPlayer implementations ====================

    private void onPlayerError0(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        FloatingPlayer player = (FloatingPlayer) target;
        // Acts only while the player is expanded and not hidden by the user; error code 1001 is
        // excluded even then, so that error leaves the player as it is.
        if (player.expanded && !player.hiddenByUser && error.errorCode != 1001) {
            player.dispatchAction(1);
        }
    }

    private void onStateChanged0(int state, boolean playWhenReady) {
        FloatingPlayer player = (FloatingPlayer) target;

        // View 5 is visible only while state is 2 (buffering) and hidden in every other state; a
        // missing view is skipped.
        View spinner = player.findView(5);
        if (spinner != null) {
            boolean isBuffering = (state == 2);
            Views.showIf(spinner, isBuffering);
        }

        // State 3 is ready: here playWhenReady is synced to the player's playing flag.
        if (state == 3) {
            // wasExpanded is a one-shot flag. It is cleared first, then playing is flipped and
            // togglePlayback and applyVolume run, so a later ready state does not flip it again.
            // For example, playing false becomes true, and the branch below then sets
            // playWhenReady to true.
            if (player.wasExpanded) {
                player.wasExpanded = false;
                boolean newPlaying = !player.playing;
                player.playing = newPlaying;
                player.togglePlayback();
                player.applyVolume();
            }
            if (player.playing) {
                ExoPlayer exo = player.exoplayer;
                if (exo != null) {
                    exo.setPlayWhenReady(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("exoplayer");
                    throw null;
                }
            } else {
                ExoPlayer exo = player.exoplayer;
                if (exo != null) {
                    exo.setPlayWhenReady(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("exoplayer");
                    throw null;
                }
            }
        }

        // Runs for any state, not only ready. A null savedModel counts as having sound, which
        // gives muted false; a model without sound gives muted true before toggleMute applies it.
        if (player.resumeEnabled) {
            PIPModel model = player.savedModel;
            boolean hasSound = (model != null) ? model.getHasSound() : true;
            player.muted = !hasSound;
            player.toggleMute();

            ExoPlayer exo = player.exoplayer;
            if (exo != null) {
                // Seeks to the default position before prepare, so the reloaded media starts from
                // that position.
                exo.seekToDefaultPosition();
                exo.prepare();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("exoplayer");
                throw null;
            }

            // Cleared before togglePlayback, so this block runs once until something sets
            // resumeEnabled again.
            player.resumeEnabled = false;
            player.togglePlayback();
        }
    }

    // ==================== MODE 1: FloatingPip implementations ====================

    private void onPlayerError1(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        FloatingPip pip = (FloatingPip) target;

        // Error 1001 ends the pip: the player is stopped, then released, then the pip is
        // dismissed. Any other error rebuilds the player through setupPlayer(1).
        if (error.errorCode == 1001) {
            ExoPlayer releaser = pip.exoplayer;
            if (releaser != null) {
                releaser.stop();
                ExoPlayer exo = pip.exoplayer;
                if (exo != null) {
                    exo.release();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("exoplayer");
                    throw null;
                }
                pip.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("exoplayer");
                throw null;
            }
        } else {
            pip.setupPlayer(1);
        }
    }

    private void onStateChanged1(int state, boolean playWhenReady) {
        FloatingPip pip = (FloatingPip) target;

        View bufferLayout = pip.mediaBufferLayout;
        if (bufferLayout != null) {
            boolean isBuffering = (state == 2);
            // INVISIBLE rather than GONE keeps the buffer layout's space, so the surrounding
            // layout does not shift when buffering starts or stops.
            bufferLayout.setVisibility(isBuffering ? View.VISIBLE : View.INVISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mediaBuffer");
            throw null;
        }

        // State 4 (ended) finishes the pip through stopSelf.
        if (state == 4) {
            pip.stopSelf();
        } else if (state == 7) {
            // For state 7, the volume drops to 0 only when the player wants to play, and nothing
            // here restores it.
            if (pip.getPlayWhenReady()) {
                ExoPlayer exo = pip.exoplayer;
                if (exo != null) {
                    exo.setVolume(0.0F);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("exoplayer");
                    throw null;
                }
            }
        }
    }

    /**
     * The arguments come as mode then target, unlike AnimationCallback's order.
     */
    public PlayerEventListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
