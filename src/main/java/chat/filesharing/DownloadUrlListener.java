package chat.filesharing;

import android.net.Uri;

import app.urls.UrlCallback;
import app.urls.UrlResult;

/**
 * A download's get-url step over the socket: the signed URL of the file on the brand's file server
 * (swift host) goes on as the URL step's result, a failure as its error.
 */
public final class DownloadUrlListener implements UrlCallback {
    public final FileDownloadTask task;
    public final String swiftHost;

    public DownloadUrlListener(FileDownloadTask task, String swiftHost) {
        this.task = task;
        this.swiftHost = swiftHost;
    }

    @Override
    public void onUrlReady(UrlResult urlResult) {
        new DownloadCallback(task, 0).onSuccess(Uri.parse(urlResult.payload.toUrl(swiftHost, urlResult.url)));
    }

    @Override
    public void onUrlFailed(String error) {
        new DownloadCallback(task, 0).onError(new Exception(error));
    }
}
