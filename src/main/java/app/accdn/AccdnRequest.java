package app.accdn;

import java.util.List;

import infra.DialogCallback;

/**
 * The ac-cdn request for the brand's auth connectors (AccdnConnectorsTask). Lost: not in the tree: its path and the
 * reply's form are nowhere (only the "acCdnDomain" service key is), so execute() gives the listener
 * a failure.
 */
public final class AccdnRequest {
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
        listener.onError(new IllegalStateException("lost: the ac-cdn connectors path is not in the tree"));
    }
}
