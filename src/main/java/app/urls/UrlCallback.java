package app.urls;

/** Gets the file server URL a get-url request asked for (to upload or to download a file), or why it failed. */
public interface UrlCallback {
    void onUrlReady(UrlResult urlResult);

    void onUrlFailed(String error);
}
