package app.util2;

/**
 * The preview of a link in a chat message: the page's url ({@link LinkPreviewLoader#normalizeUrl}, also its key in
 * {@link LinkPreviewCache}), the url as the message wrote it, the page's title, description, site name and image, and
 * the page's text as fetched ("" when nothing came back). No field is null.
 */
public final class LinkPreviewResult {
    public String url = "";
    public String originalUrl = "";
    public String title = "";
    public String description = "";
    public String siteName = "";
    public String imageUrl = "";
    public String content = "";
}
