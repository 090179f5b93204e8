package download;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import service.RawUrlApi;

/**
 * Use case that holds an Android context and a RawUrlApi service. The constructor throws if either
 * is null.
 */
public final class DownloadWorker extends app.common.base.UseCase {
    public final Context context;
    public final RawUrlApi downloadService;

    public DownloadWorker(Context context, RawUrlApi downloadService) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(downloadService, "downloadService");
        this.context = context;
        this.downloadService = downloadService;
    }
}
