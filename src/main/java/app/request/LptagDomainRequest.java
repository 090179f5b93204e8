package app.request;

import java.util.List;

import app.net.RequestDispatcher;
import infra.DialogCallback;

/**
 * The lptag request for the brand's domains (LptagDomainTask; the last argument is its retry count): a GET whose reply
 * or failure goes to the listener. Its path and the reply's form are not in the tree: the path is chosen (shared with
 * the messaging stand-in, stubs/standin/messaging).
 */
public final class LptagDomainRequest {
    public static final String URL = "https://%s/api/account/%s/lptag";
    public final String domain;
    public final String brandId;
    public final List<String> pinningKeys;
    public final DialogCallback listener;
    public final int retries;

    public LptagDomainRequest(String domain, String brandId, List<String> pinningKeys, DialogCallback listener, int retries) {
        this.domain = domain;
        this.brandId = brandId;
        this.pinningKeys = pinningKeys;
        this.listener = listener;
        this.retries = retries;
    }

    public void execute() {
        RequestDispatcher.get(String.format(URL, domain, brandId), pinningKeys, listener);
    }
}
