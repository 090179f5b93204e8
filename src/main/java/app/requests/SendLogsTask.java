package app.requests;

import infra.DialogCallback;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads a brand's stored event-manager logs to the event manager domain with the user's token.
 * Lost: the upload path under the "eventManager" domain is not in the tree, so the upload is not
 * made and the callback gets the failure; the logs stay stored.
 */
public final class SendLogsTask {
    public final String domain;
    public final String brandId;
    public final String token;
    public final ArrayList logs;
    public final List events;
    public final DialogCallback callback;

    public SendLogsTask(String domain, String brandId, String token, ArrayList logs, List events, DialogCallback callback) {
        this.domain = domain;
        this.brandId = brandId;
        this.token = token;
        this.logs = logs;
        this.events = events;
        this.callback = callback;
    }

    public void execute() {
        callback.onError(new IllegalStateException("lost: the event manager upload path is not in the tree"));
    }
}
