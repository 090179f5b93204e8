package app.util2;

import android.util.LruCache;

/**
 * The link previews fetched so far, by page url (the last 50), so that a row bound again shows its preview without
 * another fetch.
 */
public final class LinkPreviewCache {
    private static final LinkPreviewCache INSTANCE = new LinkPreviewCache();

    private final LruCache<String, LinkPreviewResult> previews = new LruCache<>(50);

    public static LinkPreviewCache getInstance() {
        return INSTANCE;
    }

    /** The preview of this page url, or null. */
    public LinkPreviewResult get(String url) {
        return url == null || url.isEmpty() ? null : previews.get(url);
    }

    public void put(LinkPreviewResult result) {
        if (result != null && !result.url.isEmpty()) {
            previews.put(result.url, result);
        }
    }
}
