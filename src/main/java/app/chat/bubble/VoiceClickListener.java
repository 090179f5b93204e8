package app.chat.bubble;

import android.view.View;

import logging.Logger;

/**
 * The voice bubble's download button, set while the voice file is not on the device.
 * lost: not in the tree: the download of a file by its swift path (the screen's AppComponent.downloadFile is nowhere
 * either, see ConversationFragment.onAttachmentSelected); the click is logged only.
 */
public final class VoiceClickListener implements View.OnClickListener {
    public final long fileRowId;

    public VoiceClickListener(VoiceConsumerViewHolder holder, String swiftPath, long messageTimestamp, long fileRowId, String dialogId) {
        this.fileRowId = fileRowId;
    }

    @Override
    public final void onClick(View view) {
        Logger.debug("AmsConsumerVoiceViewHolder", "download of voice file row " + fileRowId + " requested; no download path");
    }
}
