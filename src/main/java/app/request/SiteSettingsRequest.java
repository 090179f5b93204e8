package app.request;

import java.util.List;

import app.net.RequestDispatcher;
import infra.DialogCallback;

/**
 * The ac-cdn request for the brand's site settings (SiteSettingsFetcherTask; the last argument is its retry count): a
 * GET whose reply or failure goes to the listener. Its path and the reply's fields are not in the tree: the path is
 * chosen (shared with the messaging stand-in, stubs/standin/messaging).
 */
public final class SiteSettingsRequest {
    public static final String URL = "https://%s/api/account/%s/sitesettings";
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
        RequestDispatcher.get(String.format(URL, domain, brandId), pinningKeys, listener);
    }
}
