package command;


import controller.AppComponent;
import app.net.RequestDispatcher;
import kotlin.jvm.internal.Intrinsics;

import threading.SdkExecutor;

import infra.DialogCallback;
import infra.EnvironmentConfig;
import infra.Labeled;

import android.os.Looper;

import http.DelegateRequest;
import http.HttpRequest;

import logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import http.body.JsonBody;


/**
 * Clears the brand's unread badge on the pusher service; the static flag lets only one request run
 * at a time.
 */
public final class ClearBadgeCountCommand implements Labeled {
    public final AppComponent messagingController;
    public final String brandId;
    public final DialogCallback callback;
    /**
     * Set by execute and reset here only when building the body fails; other resets happen outside
     * this class.
     */
    public static boolean inProgress;

    public ClearBadgeCountCommand(@NotNull AppComponent messagingController, @NotNull String brandId) {
        this.messagingController = messagingController;
        this.brandId = brandId;
        this.callback = null;
    }

    public final void sendRequest(String baseUrl) {
        String token = messagingController.accounts != null ? messagingController.accounts.getToken(this.brandId) : null;
        // A null or empty token counts as missing.
        boolean tokenMissing = token != null && token.length() != 0 ? false : true;

        // Returns without resetting inProgress, so later execute calls are ignored.
        if (tokenMissing) {
            Logger.error("ClearUnreadMessagesCountCommand", 361, "Authorization failed. Token is missing");

            String errorMessage = "Authorization failed. Token is missing";
            DialogCallback currentCallback = callback;
            if (currentCallback != null) {
                currentCallback.onError(new Exception(errorMessage));
            }
            return;
        }

        JSONObject body = new JSONObject();

        try {
            body.put("consumerId", messagingController.queue != null ? messagingController.queue.getConsumerId(this.brandId) : null);
        } catch (Exception ex) {
            // Building the body failed, but the request is still sent with whatever body was
            // built.
            inProgress = false;
            Logger.exception("ClearUnreadMessagesCountCommand", 362, "getBody: ", ex);
        }

        HttpRequest request = new DelegateRequest(baseUrl);
        request.body = new JsonBody(1, body);
        request.addHeader("authorization", "bearer " + token);
        request.listener = new BadgeClearResponseListener(this);
        Logger.info("ClearUnreadMessagesCountCommand", "Sending clear-badge-count to pusher");
        RequestDispatcher.dispatch(request);

    }

    @Override
    public final void  execute() {
        // Skipped while a request is in progress or the brand is not enabled.
        if(!inProgress && EnvironmentConfig.getInstance().contains(this.brandId)) {
            inProgress = true;

            String pusherDomain = this.messagingController.accounts.getServiceUrl(this.brandId,"pusher");
            Intrinsics.checkNotNullExpressionValue(pusherDomain, "messagingController.mAcc\u2026SHER_DOMAIN_KEY\n        )");

            String baseUrl = String.format("https://%s/api/account/%s/device/clear-badge-count", new Object[]{pusherDomain,this.brandId});
            // On a worker thread the request is sent directly; otherwise it goes through an async
            // task.
            if(Looper.myLooper() != Looper.getMainLooper()) {
                this.sendRequest(baseUrl);
            } else {
                SdkExecutor.runAsync(() -> sendRequest(baseUrl));

            }

        } else {
            Logger.info("ClearUnreadMessagesCountCommand", "Unread count is already cleared. Ignore request.");
        }
    }


}
