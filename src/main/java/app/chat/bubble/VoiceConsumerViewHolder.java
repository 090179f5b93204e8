package app.chat.bubble;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.selvenia.v9.R;

import app.chat.dialog.MessageType;

/**
 * The consumer's voice message bubble: play/pause button, playback progress, and the download and
 * loading views of its audio file (its swift path, row id and dialog as the list binds them) and its load status.
 */
public final class VoiceConsumerViewHolder extends ConsumerBubbleViewHolder {
    public final String brandId;
    public final ImageView playButton;
    public final ProgressBar progressBar;
    public final View downloadView;
    public final View loadingView;
    public final DeliveryStatusView contentHelper;
    public String swiftPath;
    public long messageTimestamp;
    public long fileRowId;
    public String dialogId;
    public ValueAnimator progressAnimator;
    public boolean isPlaying;

    public VoiceConsumerViewHolder(View itemView, String brandId) {
        super(itemView, MessageType.CONSUMER_VOICE);
        this.brandId = brandId;
        this.playButton = itemView.findViewById(R.id.lpui_voice_play_button);
        this.progressBar = itemView.findViewById(R.id.lpui_voice_progress_bar);
        this.downloadView = itemView.findViewById(R.id.lpui_voice_download_button);
        this.loadingView = itemView.findViewById(R.id.lpui_voice_loading);
        this.contentHelper = new DeliveryStatusView(this, itemView, MessageType.CONSUMER_VOICE, 1);
    }

    /** Shows the pause icon while playing, the play icon otherwise; a stopped row drops its progress. */
    public void setPlaying(boolean playing) {
        this.isPlaying = playing;
        playButton.setImageResource(playing ? R.drawable.lp_messaging_ui_ic_voice_pause : R.drawable.lp_messaging_ui_ic_voice_play);
        if (!playing) {
            if (progressAnimator != null) {
                progressAnimator.cancel();
                progressAnimator = null;
            }
            progressBar.setProgress(0);
        }
    }
}
