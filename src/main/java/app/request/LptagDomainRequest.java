package app.request;

import java.util.List;

import infra.DialogCallback;

/**
 * The lptag request for the brand's domains (LptagDomainTask; the last argument is its retry count). Lost: not in the
 * tree: its path and the reply's form are nowhere, so execute() gives the listener a failure.
 */
public final class LptagDomainRequest {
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
        listener.onError(new IllegalStateException("lost: the lptag domain path is not in the tree"));
    }
}
