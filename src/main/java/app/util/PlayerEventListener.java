package app.util;

import android.view.View;

import com.n8.sbk.model.sbkmodel.PIPModel;
import com.v9.app.common.utils.FloatingPip;

import java.util.List;

import metadata.MetadataEntry;
import playback.DeviceData;
import playback.MediaData;
import playback.MediaItemData;
import playback.PlaybackError;
import playback.PlaybackFailure;
import playback.PlaybackListener;
import playback.PlaybackParams;
import playback.PlayerReleaser;
import playback.PositionData;
import playback.SpeedData;
import playback.TimelineData;
import playback.VideoPlayer;
import support.SupportFunctions;
import text.CueData;
import tracks.TrackData;
import video.SurfaceData;
import views.ViewUtils;

/**
 * In mode 0 the target is a FloatingPlayer; otherwise it is a FloatingPip. Only onPlayerError and
 * onPlayerStateChanged do anything; all other callbacks are empty.
 */
public final class PlayerEventListener implements PlaybackListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onMetadata(MetadataEntry metadata) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParams params) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public final void onPlaybackException(PlaybackFailure exception) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onTimelineChanged(TimelineData timeline, int reason) {
    }

    @Override
    public final void onPlaybackSpeedChanged(SpeedData speed) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaData metadata) {
    }

    @Override
    public final void onPlayWhenReadyChanged(int state, boolean playWhenReady) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onMediaItemTransition(MediaItemData mediaItem) {
    }

    @Override
    public final void onAudioSessionIdChanged(int sessionId) {
    }

    @Override
    public final void onCues(CueData cues) {
    }

    @Override
    public final void onTracksChanged(TrackData tracks) {
    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceData deviceInfo) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged() {
    }

    @Override
    public final void onPositionDiscontinuity(int oldPosition, PositionData pos1, PositionData pos2) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onCueListChanged(List cueList) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackError error) {
    }

    @Override
    public final void onSurfaceSizeChanged(SurfaceData surfaceSize) {
    }

    @Override
    public final void onSeekBackIncrementChanged(int increment) {
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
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
    public final void onPlayerStateChanged(int state, boolean playWhenReady) {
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

    private void onPlayerError0(PlaybackError error) {
        SupportFunctions.requireParameterNotNull(error, "error");
        FloatingPlayer player = (FloatingPlayer) target;
        // Error 1001 never triggers the action in this mode. Any other error triggers it only
        // while the player is expanded and not hidden by the user.
        if (player.expanded && !player.hiddenByUser && error.errorCode != 1001) {
            player.dispatchAction(1);
        }
    }

    private void onStateChanged0(int state, boolean playWhenReady) {
        FloatingPlayer player = (FloatingPlayer) target;

        View spinner = player.findView(5);
        if (spinner != null) {
            // The spinner shows only for state 2.
            boolean isBuffering = (state == 2);
            ViewUtils.showIf(spinner, isBuffering);
        }

        // wasExpanded is consumed once. playing is flipped before togglePlayback, then the volume
        // is applied.
        if (state == 3) {
            if (player.wasExpanded) {
                player.wasExpanded = false;
                boolean newPlaying = !player.playing;
                player.playing = newPlaying;
                player.togglePlayback();
                player.applyVolume();
            }
            // playWhenReady follows the playing flag. A null player goes to throwUninitialized,
            // and the throw null that follows runs only if that call returns.
            if (player.playing) {
                VideoPlayer exo = player.player;
                if (exo != null) {
                    exo.setPlayWhenReady(true);
                } else {
                    SupportFunctions.throwUninitialized("exoplayer");
                    throw null;
                }
            } else {
                VideoPlayer exo = player.player;
                if (exo != null) {
                    exo.setPlayWhenReady(false);
                } else {
                    SupportFunctions.throwUninitialized("exoplayer");
                    throw null;
                }
            }
        }

        // A one-shot resume. A missing saved model counts as having sound, so the player ends
        // unmuted. resumeEnabled is cleared before togglePlayback.
        if (player.resumeEnabled) {
            PIPModel model = player.savedModel;
            boolean hasSound = (model != null) ? model.getHasSound() : true;
            player.muted = !hasSound;
            player.toggleMute();

            VideoPlayer exo = player.player;
            if (exo != null) {
                exo.refresh();
                exo.refresh();
            } else {
                SupportFunctions.throwUninitialized("exoplayer");
                throw null;
            }

            player.resumeEnabled = false;
            player.togglePlayback();
        }
    }

    // ==================== MODE 1: FloatingPip implementations ====================

    private void onPlayerError1(PlaybackError error) {
        SupportFunctions.requireParameterNotNull(error, "error");
        FloatingPip pip = (FloatingPip) target;

        // For error 1001 the order is stop, then release, then dismiss. Any other error rebuilds
        // the player with setupPlayer(1).
        if (error.errorCode == 1001) {
            PlayerReleaser releaser = pip.exoplayer;
            if (releaser != null) {
                releaser.stop();
                VideoPlayer exo = pip.exoplayer;
                if (exo != null) {
                    exo.release();
                } else {
                    SupportFunctions.throwUninitialized("exoplayer");
                    throw null;
                }
                FloatingPip.dismiss(pip);
            } else {
                SupportFunctions.throwUninitialized("exoplayer");
                throw null;
            }
        } else {
            int initialFlag = FloatingPip.initialFlag;
            pip.setupPlayer(1);
        }
    }

    private void onStateChanged1(int state, boolean playWhenReady) {
        FloatingPip pip = (FloatingPip) target;

        View bufferLayout = pip.mediaBufferLayout;
        if (bufferLayout != null) {
            boolean isBuffering = (state == 2);
            // INVISIBLE keeps the buffer layout's space, unlike GONE.
            bufferLayout.setVisibility(isBuffering ? View.VISIBLE : View.INVISIBLE);
        } else {
            SupportFunctions.throwUninitialized("mediaBuffer");
            throw null;
        }

        // State 4 stops the service. State 7 mutes only when playWhenReady is set.
        if (state == 4) {
            pip.stopSelf();
        } else if (state == 7) {
            if (pip.playWhenReady) {
                VideoPlayer exo = pip.exoplayer;
                if (exo != null) {
                    exo.setVolume(0.0F);
                } else {
                    SupportFunctions.throwUninitialized("exoplayer");
                    throw null;
                }
            }
        }
    }

    public PlayerEventListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
