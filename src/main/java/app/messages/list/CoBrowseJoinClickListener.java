package app.messages.list;

import android.os.Bundle;
import android.view.View;

import com.evdedex.infra.utils.LocalBroadcast;

import app.chat.bubble.CoBrowseViewHolder;
import app.chat.dialog.CollaborationCall;
import app.messaging.events.AppContainer;
import controller.AppComponent;

/**
 * The co-browse bubble's join icon (was app.ui.clicks.ClickDispatcher kind 2): tells the co-browse web view to join
 * the call of the bubble's dialog.
 */
public final class CoBrowseJoinClickListener implements View.OnClickListener {
    public final CoBrowseViewHolder host;
    public final CollaborationCall request;

    public CoBrowseJoinClickListener(CoBrowseViewHolder host, CollaborationCall request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public void onClick(View v) {
        // lost: not in the tree: the action posted on the bubble's container 1000 ms after
        // the click.
        Bundle info = new Bundle();
        info.putString("url", request.callLink);
        info.putString("dialogId", request.dialogId);
        // join=true tells the receiver this click joins the session. The reject icon sends false.
        info.putBoolean("join", true);
        LocalBroadcast.sendBroadcast(info, "BROADCAST_COBROWSE_WEBVIEW");
        // The conversation screen's receiver ends the call for this dialog's closing messages.
        ((AppComponent) AppContainer.getInstance().component).dialogs.cobrowseDialogId = request.dialogId;
    }
}
