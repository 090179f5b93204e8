package app.request;

import java.util.List;

import infra.DialogCallback;

/**
 * The ac-cdn request for the brand's site settings (SiteSettingsFetcherTask; the last argument is its retry count).
 * Lost: not in the tree: its path and the reply's fields are nowhere, so execute() gives the
 * listener a failure.
 */
public final class SiteSettingsRequest {
    public final String domain;
    public final String brandId;
    public final List<String> pinningKeys;
    public final DialogCallback listener;
    public final int retries;

    public SiteSettingsRequest(String domain, String brandId, List<String> pinningKeys, DialogCallback listener, int retries) {
        this.domain = domain;
        this.brandId = brandId;
        this.pinningKeys = pinningKeys;
        this.listener = listener;
        this.retries = retries;
    }

    public void execute() {
        listener.onError(new IllegalStateException("lost: the site settings path is not in the tree"));
    }
}
