/*
 * Turns a click on the co-browse reject icon into a local broadcast to the co-browse web view. The
 * broadcast is built from the session metadata stored for the bubble's dialog, not from the
 * bubble's own call object.
 */
package app.messages.list;

import android.os.Bundle;
import android.view.View;

import com.evdedex.infra.utils.LocalBroadcast;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth3.PreferenceStore;
import app.chat.dialog.CollaborationCall;
import logging.Logger;

/**
 * The co-browse bubble's reject icon (was app.ui.clicks.ClickDispatcher kind 3): declines the invitation, or ends
 * the call when the stored session of the bubble's dialog is already joined.
 */
public final class CoBrowseRejectClickListener implements View.OnClickListener {
    public final String brandId;
    public final CollaborationCall request;

    public CoBrowseRejectClickListener(String brandId, CollaborationCall request) {
        this.brandId = brandId;
        this.request = request;
    }

    @Override
    public void onClick(View v) {
        final Bundle info = new Bundle();
        info.putBoolean("join", false);
        String dialogId = request.dialogId;
        CollaborationCall triggeredRequest;
        try {
            PreferenceStore.getInstance();
            // The key joins a fixed prefix with the bubble's dialog id and is read for this brand;
            // a missing entry gives null, and then no broadcast is sent.
            String metadataJson = PreferenceStore.getString("cobrowse_metadata" + dialogId, brandId, null);
            if (metadataJson != null) {
                Logger.debug("CoBrowseManager", "CoBrowse manager metadataJson ".concat(metadataJson));
                JSONObject metadata = new JSONObject(metadataJson);
                triggeredRequest = new CollaborationCall(metadata);
            } else {
                triggeredRequest = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            triggeredRequest = null;
        }
        if (triggeredRequest != null) {
            info.putString("url", triggeredRequest.callLink);
            // Only the exact state "joined" ends the call; any other state, null included,
            // declines it.
            info.putString("action", "joined".equals(triggeredRequest.sessionState) ? "endCall" : "declineCall");
            // The dialog id comes from the stored metadata rather than from the clicked bubble.
            info.putString("dialogId", triggeredRequest.dialogId);
            LocalBroadcast.sendBroadcast(info, "BROADCAST_COBROWSE_WEBVIEW");
        }
    }
}
