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
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.callbacks.UploadListener;
import app.upload.FileType;
import app.upload.ImageUploadTask;
import app.upload.UploadTask;
import com.evdedex.infra.database.DataBaseCommand;
import app.util2.MessageHandler;
import app.util2.PerfTracker;
import chat.FileSendCallback;
import chat.storage.UploadState;
import controller.AppComponent;
import logging.Logger;

/**
 * The messaging SDK's file-sharing service: a handler thread that holds the uploads and downloads in progress, the
 * send listeners by request id (registered by FileSendMessageCallback, whose send message, arg1 2, fails: its
 * handling is lost) and the download observers by request key; a message with arg1 5 removes the older local files
 * it lists.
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

    /**
     * Uploads a new photo with its caption (AppComponent.startUploadPhoto, BackgroundActionsService action 1) as the SDK's
     * file-sharing flow goes: the image message and its file row are stored (ImageUploadTask's command), the socket's
     * upload-URL request gives the file's path and signature (FileSendCallback kind 1), the photo goes to the file store
     * (UploadCallback, SwiftUpload), then the message is published with the file's path and preview; the listener hears
     * the end, or the failure (the message is then ERROR).
     */
    public final void uploadPhotoDirect(FileType fileType, String brandId, String targetId, String uri, String caption, boolean fromCamera, SendResultListener listener) {
        Logger.debug("FileSharingManager", "uploadPhotoDirect: " + fileType + " for target " + Logger.mask(targetId));
        ImageUploadTask task;
        try {
            task = new ImageUploadTask(storage, context, brandId, targetId, uri, caption);
        } catch (IOException e) {
            listener.onFailed(e);
            return;
        }
        task.callback = new UploadListener() {
            @Override
            public void onFileAddedToDB() {
                new FileSendCallback(task.command, 1).onResult(null);
            }

            @Override
            public void onUploadFinishedSuccessfully(UploadTask done) {
                uploads.remove(done);
                done.command.setFileData(done.url, task.source.extension, task.thumbnail);
                done.command.execute();
                listener.onSent();
            }

            @Override
            public void onUploadFailed(UploadTask failed, Exception exc) {
                uploads.remove(failed);
                listener.onFailed(exc);
            }
        };
        uploads.add(task);
        task.command.i(task.command.getDialogId(), task.command.messageInput);
    }

    /**
     * Uploads the photo of a message row already stored (AppComponent.startUploadPhotoForMessage,
     * BackgroundActionsService action 2). Lost: not in the tree; the listener gets a failure.
     */
    public final void uploadPhotoForMessage(FileType fileType, String brandId, String targetId, String uri, long messageRowId, long fileRowId, String conversationId, SendResultListener listener) {
        Logger.debug("FileSharingManager", "uploadPhotoForMessage: message row " + messageRowId + ", file row " + fileRowId);
        listener.onFailed(new Exception("lost: the photo upload is not in the tree"));
    }

    /**
     * Sends a stored file message again (ResendMessageTask, BackgroundActionsService action 3): once its file row is
     * read, FileSendMessageCallback queues the send (arg1 2) with the file's paths and registers the listener.
     */
    public final void upload(FileType fileType, String brandId, String targetId, String caption, String eventId, long originalMessageTime, long fileRowId, SendResultListener listener) {
        DataBaseCommand command = new DataBaseCommand(() -> storage.listener.findById(fileRowId));
        command.listener = new FileSendMessageCallback(this, brandId, targetId, eventId, originalMessageTime, fileRowId, fileType, caption, listener);
        command.execute();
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
            case 2: {
                // Lost: not in the tree: building the stored file's upload task and send command from this message is
                // nowhere; the listener registered under the request id gets a failure.
                SendResultListener listener = callbacks.get(message.arg2);
                callbacks.remove(message.arg2);
                Logger.warn("FileSharingManager", "handleMessage: resend of file row " + data.getLong("fileRowId") + " is not in the tree");
                if (listener != null) {
                    listener.onFailed(new Exception("lost: the file resend is not in the tree"));
                }
                return;
            }
            default:
                Logger.warn("FileSharingManager", "handleMessage: no handling for arg1 " + message.arg1 + " (request " + message.arg2 + ")");
        }
    }
}
