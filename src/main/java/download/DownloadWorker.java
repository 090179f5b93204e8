package download;

import android.content.Context;

import app.ui.support.p_2;

import service.RawUrlApi;

/**
 * Holds the context and the download service; both must be non-null.
 */
public final class DownloadWorker extends com.bumptech.glide.e_2 {
    public final Context context;
    public final RawUrlApi downloadService;

    public DownloadWorker(Context context, RawUrlApi downloadService) {
        super();
        p_2.i(context, "context");
        p_2.i(downloadService, "downloadService");
        this.context = context;
        this.downloadService = downloadService;
    }
}
