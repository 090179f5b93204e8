/*
 * Runs one of two network jobs for a conversation, chosen by the type field. Type 0 sends a read
 * acknowledgement for fileId to the pusher service. It skips the request when the dialog's open or
 * closed state disagrees with the displayed history state, or when the brand is not in
 * EnvironmentConfig. Acknowledged ids are remembered in a static set shared by all instances. Any
 * other type requests a file-sharing URL from the message history service, using the account token
 * and pinning keys. Responses go to ReadAckResponseListener or FileUrlResponseCallback, each built
 * with this command.
 */
package command;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.chat.dialog.AccountInfo;
import controller.AppComponent;
import app.util.SharedUtils;
import app.net.RequestDispatcher;

import threading.SdkExecutor;


import infra.DialogCallback;
import infra.EnvironmentConfig;
import infra.DisplayState;
import infra.Labeled;

import android.os.Looper;

import http.DelegateRequest;
import http.HttpRequest;
import http.PlainRequest;

import java.util.HashSet;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import http.body.JsonBody;

public final class ConversationCommand implements Labeled {
    public final AppComponent messagingController;
    public final String brandId;
    public final String conversationId;
    public final String fileId;
    public final DialogCallback callback;
    /**
     * Static, so an id acknowledged by one command is treated as done by every later command in
     * the process; the set is created lazily on the first type 0 run.
     */
    public static HashSet acknowledgedConversations;
    public final int type;

    @Override
    public final void execute() {
        switch (this.type) {
            case 0: {
                String conversationId = this.fileId;
                String brandId = this.brandId;
                String conversationId2 = this.conversationId;

                AppComponent messagingController = this.messagingController;
                if (acknowledgedConversations ==null) {
                    acknowledgedConversations = new HashSet();

                }
                DisplayState displayState = messagingController.viewParams.displayState;
                boolean isDialog = messagingController.isDialogClosed(conversationId2);
                Logger.debug("SendReadAcknowledgementCommand", "isDialog " + conversationId2 + " Closed: " + isDialog + " historyStateToDisplay: " + displayState);
                // Example: a closed dialog while displayState is OPEN returns early, and so does
                // an open dialog with CLOSE; any other combination continues.
                if(isDialog && displayState == DisplayState.OPEN || !isDialog && displayState == DisplayState.CLOSE ) {
                    return;
                }

                boolean equalBrand = EnvironmentConfig.getInstance().contains(brandId);
                if(!equalBrand) {
                    return;
                }

                // The id is added before the request is sent. A repeat call therefore reports
                // success through callback without sending again, whatever the first request's
                // outcome.
                if(acknowledgedConversations.contains(conversationId)) {

                    SharedUtils.sendConcatenated("Already acknowledged conversation: ", conversationId, "SendReadAcknowledgementCommand");
                    this.callback.onSuccess(conversationId);
                } else {
                    acknowledgedConversations.add(conversationId);

                    String baseUrl2 = String.format("https://%s/api/account/%s/device/read-ack", messagingController.accounts.getServiceUrl(brandId, "pusher"), brandId);
                    // Off the main thread the request is sent in place; on the main thread it is
                    // handed to SdkExecutor so that building and dispatch happen elsewhere.
                    if(Looper.myLooper() != Looper.getMainLooper()) {
                        sendRequest(baseUrl2);
                    } else {
                        SdkExecutor.runAsync(() -> sendRequest(baseUrl2));
                    }

                }

                return;
            }

            default: {
                // Builds the history URL from the "msgHist" service domain, then appends
                // source=SDK_Android_History through Uri.Builder.
                Uri url = Uri.parse(String.format("https://%s/messaging_history/api/account/%s/conversations/consumer/file-sharing?conversationId=%s&fileId=%s", this.messagingController.accounts.getServiceUrl(this.brandId, "msgHist"), this.brandId, this.conversationId, this.fileId)).buildUpon().appendQueryParameter("source", "SDK_Android_History").build();
                Logger.debug("IncaGetFileUrlRequest", "Getting inca messages url " + url.toString());
                String token = "";
                // With no account, the header carries "Bearer " followed by an empty token.
                AccountInfo account = this.messagingController.accounts.getAccount(this.brandId);
                if (account != null) {
                    token = account.getToken();
                }

                HttpRequest request = new PlainRequest(url.toString());
                request.addHeader("Authorization", "Bearer " + token);
                request.items = this.messagingController.accounts.getCertificatePinningKeys(this.brandId);
                request.timeout = 30000;

                request.listener = new FileUrlResponseCallback(this);
                RequestDispatcher.dispatch(request);
                break;

            }

        }


    }

    /**
     * Posts {"consumerId": ..., "conversationIds": [fileId]} to baseUrl with the brand's token. A
     * failure while filling the body is logged, and the request is still sent with whatever was
     * filled.
     */
    public final void sendRequest(String baseUrl) {
        String conversationId = this.fileId;
        String token = this.messagingController.accounts.getToken(this.brandId);
        JSONObject body = new JSONObject();

        try {
            body.put("consumerId", this.messagingController.queue.getConsumerId(this.brandId));
            JSONArray conversationsIds = new JSONArray();
            // Index 0 of a fresh array, so the list holds exactly one id.
            conversationsIds.put(0, conversationId);
            body.put("conversationIds", conversationsIds);
        }   catch (Exception e) {
            Logger.exception("SendReadAcknowledgementCommand", 227, "getBody: ", e);
        }

        HttpRequest request = (HttpRequest) (new DelegateRequest(baseUrl));

        request.body = new JsonBody(1, body);
        request.addHeader("authorization", "bearer " + token);
        request.listener = new ReadAckResponseListener(this);
        Logger.debug("SendReadAcknowledgementCommand", "Sending read ack to pusher for: " + conversationId);
        RequestDispatcher.dispatch(request);
    }


    public ConversationCommand(@NonNull AppComponent messagingController, @NonNull String brandId, @NonNull String conversationId, @NonNull String fileId, DialogCallback callback, int type) {

        this.messagingController = messagingController;
        this.brandId = brandId;
        this.conversationId = conversationId;
        this.fileId = fileId;
        this.callback =  callback;

        this.type = type;

    }
}
