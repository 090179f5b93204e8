package app.connection;

import android.text.TextUtils;

import app.chat.dialog.ConversationSession;
import app.chat.dialog.DialogManager;
import app.logging.Logger;
import app.net.RequestDispatcher;
import controller.AppComponent;
import http.HttpRequest;
import http.PlainRequest;
import infra.DialogCallback;
import tasks.DialogUpdateRequest;
import threading.SdkExecutor;

/**
 * Asks the account's ac-cdn for an agent's (or another participant's) profile (the app's kind of the merged
 * app.core.OperationQueue, whose other kinds are Firebase's topic queue and Play services' sign-in callbacks). When a
 * dialog id is given, the dialog counts one more request in progress and is refreshed. callback, when set, gets the
 * profile.
 */
public final class AgentProfileRequest {
    public final AppComponent component;
    public final String brandId;
    public final String userId;
    public final String dialogId;
    public final boolean authenticated;
    public DialogCallback callback;

    public AgentProfileRequest(AppComponent component, String brandId, String userId, String dialogId, boolean authenticated) {
        this.component = component;
        this.brandId = brandId;
        this.userId = userId;
        this.dialogId = dialogId;
        this.authenticated = authenticated;
    }

    public final void execute() {
        String domain = component.accounts.getServiceUrl(brandId, "acCdnDomain");
        // Without a CDN domain for the account, no request is sent and the dialog is left unchanged.
        if (!TextUtils.isEmpty(domain)) {
            String url = String.format("https://%s/api/account/%s/configuration/le-users/users/%s", domain, brandId, userId);
            Logger.debug("AgentProfileRequest", "Getting agent details url " + url);
            HttpRequest req = new PlainRequest(url);
            req.timeout = 30000;
            req.listener = new AgentProfileListener(this);
            RequestDispatcher.dispatch(req);
            if (!TextUtils.isEmpty(dialogId)) {
                DialogManager mgr = component.dialogs;
                ConversationSession dialog = mgr.findDialog(dialogId);
                if (dialog != null) {
                    int n = dialog.concurrentRequestsCounter + 1;
                    Logger.debug("AmsDialogs", "adding update request in progress for dialog: " + dialogId + ", requests in progress: " + n);
                    dialog.concurrentRequestsCounter = n;
                }
                SdkExecutor.submit(new DialogUpdateRequest(mgr, dialogId, 1));
            }
        }
    }
}
