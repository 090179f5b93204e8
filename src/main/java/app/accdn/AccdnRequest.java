package app.accdn;

import java.util.List;

import app.net.RequestDispatcher;
import infra.DialogCallback;

/**
 * The ac-cdn request for the brand's auth connectors (AccdnConnectorsTask): a GET whose reply (the connectors, a JSON
 * array) or failure goes to the listener. Its path and the reply's form are not in the tree (only the "acCdnDomain"
 * service key is): chosen, shared with the messaging stand-in (stubs/standin/messaging).
 */
public final class AccdnRequest {
    public static final String URL = "https://%s/api/account/%s/connectors";
    public final String domain;
    public final String brandId;
    public final List<String> pinningKeys;
    public final DialogCallback listener;

    public AccdnRequest(String domain, String brandId, List<String> pinningKeys, DialogCallback listener) {
        this.domain = domain;
        this.brandId = brandId;
        this.pinningKeys = pinningKeys;
        this.listener = listener;
    }

    public void execute() {
        RequestDispatcher.get(String.format(URL, domain, brandId), pinningKeys, listener);
    }
}
