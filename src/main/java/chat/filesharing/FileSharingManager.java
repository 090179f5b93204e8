package chat.filesharing;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.upload.UploadTask;
import app.util2.MessageHandler;
import app.util2.PerfTracker;
import chat.storage.UploadState;
import controller.AppComponent;
import logging.Logger;

/**
 * The messaging SDK's file-sharing service: a handler thread that holds the uploads and downloads in progress, the
 * send listeners by request id (registered by FileSendMessageCallback, whose send message, arg1 2, is not handled
 * yet) and the download observers by request key; a message with arg1 5 removes the older local files it lists.
 */
public final class FileSharingManager extends PerfTracker implements MessageHandler {
    public static int requestCounter;

    public final AppComponent storage;
    public final Context context;
    public final SparseArray<SendResultListener> callbacks = new SparseArray<>();
    public final SparseArray<DownloadObserver> observers = new SparseArray<>();
    public final CopyOnWriteArrayList<UploadTask> uploads = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<FileDownloadTask> pendingDownloads = new CopyOnWriteArrayList<>();

    public FileSharingManager(AppComponent storage, Context context) {
        super("FileSharingManager");
        this.storage = storage;
        this.context = context;
        this.messageHandler = this;
    }

    /** Shows the toast on the main thread (the callers run on the service's or the SDK's threads). */
    public static void showToast(FileSharingManager manager, int resId) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(manager.context, resId, Toast.LENGTH_LONG).show());
    }

    /** Drops the downloads that ended (completed or failed) from the pending list. */
    public final void cleanupPending() {
        for (FileDownloadTask task : pendingDownloads) {
            if (task.status == UploadState.COMPLETED || task.status == UploadState.FAILED) {
                pendingDownloads.remove(task);
            }
        }
        Logger.debug("FileSharingManager", "cleanupPending: pending downloads: " + pendingDownloads.size());
    }

    @Override
    public final void handleMessage(Message message) {
        Bundle data = message.getData();
        switch (message.arg1) {
            case 5:
                ArrayList<String> uriList = data.getStringArrayList("uriList");
                Logger.debug("FileSharingManager", "removeMultipleOlderFiles: target " + Logger.mask(data.getString("targetId")) + ", files: " + (uriList == null ? 0 : uriList.size()));
                if (uriList != null) {
                    for (String localUrl : uriList) {
                        Uri uri = Uri.parse(localUrl);
                        String path = "file".equals(uri.getScheme()) ? uri.getPath() : localUrl;
                        if (path != null && !new File(path).delete()) {
                            Logger.warn("FileSharingManager", "removeMultipleOlderFiles: could not delete " + Logger.mask(path));
                        }
                    }
                }
                return;
            default:
                Logger.warn("FileSharingManager", "handleMessage: no handling for arg1 " + message.arg1 + " (request " + message.arg2 + ")");
        }
    }
}
