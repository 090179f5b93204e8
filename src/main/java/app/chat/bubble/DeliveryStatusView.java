package app.chat.bubble;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.selvenia.v9.R;

import app.chat.dialog.MessageType;
import chat.storage.UploadState;
import ui.chat.MessageViewHolder;

/**
 * The file bubbles' content helper (the holders' contentHelper; the list also spelled it statusView, the consumer
 * file bubble FetchProductUrlContinuation): the bubble's file (its type, local and remote uri, file row id) and its
 * load status on the bubble's status image, and the notice that a file can't be fetched offline.
 */
public final class DeliveryStatusView {
    public final View view;
    public String fileType;
    public String localUri;
    public String remoteUri;
    public long fileRowId;

    /** The holder, message type and kind its callers pass (1: the consumer file bubble) select nothing the tree shows. */
    public DeliveryStatusView(MessageViewHolder holder, View view, MessageType messageType, int kind) {
        this.view = view;
    }

    /** lost: not in the tree: the bundle keys of the file's type and uris (DeferredAction sends an empty bundle); nothing is read. */
    public final void loadFromBundle(Bundle bundle) {
    }

    /** The status of the file's preview (the full file is not on the device yet). */
    public final void setPreviewLoadStatus(UploadState state) {
        showStatus(state);
    }

    /** The status of the full file on the device. */
    public final void setFullLoadStatus(UploadState state) {
        showStatus(state);
    }

    /** A failed load shows the broken-image icon on the status image, any other state hides it (chosen: the icons per state are not in the tree). */
    private void showStatus(UploadState state) {
        ImageView statusImage = view.findViewById(R.id.lpui_message_status_image);
        if (statusImage == null) {
            return;
        }
        boolean failed = state == UploadState.FAILED || state == UploadState.PREVIEW_ERROR || state == UploadState.TOKEN_EXPIRED;
        statusImage.setImageResource(R.drawable.lp_messaging_ui_icon_image_broken);
        statusImage.setVisibility(failed ? View.VISIBLE : View.GONE);
    }

    /** The file is neither on the device nor reachable: the no-network toast. */
    public final void onOffline() {
        Toast.makeText(view.getContext(), R.string.lp_no_network_toast_message, Toast.LENGTH_SHORT).show();
    }
}
