package app.util2;

/**
 * Told the outcome of a {@link LinkPreviewLoader#load} on the main thread: the preview (error true when the page could
 * not be fetched or the text holds no link), or that the load was dropped before it ran.
 */
public interface ResponseListener {
    void onCancel();

    void onResult(LinkPreviewResult result, boolean error);
}
