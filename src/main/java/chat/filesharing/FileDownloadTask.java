/*
 * Drives the download of one shared file through its states and mirrors each state into the
 * database. requestUrl first obtains a download URL, either through a ConversationCommand or a
 * socket GetUrlRequest. The Uri from the command path reaches startDownload, which fetches the
 * bytes with SwiftDownload, and a subclass's saveFile stores them. DownloadCallback and
 * AuthStateListener call back into the task and share its status, localPath and pendingRequest.
 * Every status change goes through setStatus, and onDownloadFailed either ends the pending request
 * or, for an expired token, re-authenticates and retries requestUrl.
 */
package chat.filesharing;

import com.evdedex.infra.database.DataBaseCommand;

import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.ConversationSync;
import app.chat.dialog.FileTable;

import app.chat.dialog.FileStatusListener;

import controller.AppComponent;
import app.messaging.events.AppContainer;

import app.net.HttpResponseException;

import app.upload.LocalUploadSource;

import app.auth3.ConsumerManager;

import chat.storage.UploadState;

import command.ConversationCommand;

import threading.SdkExecutor;

import android.net.Uri;
import android.text.format.DateUtils;

import app.model2.ConversationState;


import java.util.Calendar;
import java.util.List;

import app.socket.SocketManager;

import pending.PendingRequest;

import app.messages.list.DeferredAction;

import app.messaging.GetUrlRequest;

import infra.AppSingleton;

import app.request.DownloadUrlRequest;
import app.util.SwiftDownload;

public abstract class FileDownloadTask {
    /**
     * Set when a FileSharingManager waits on this task; while it is null, failures are only logged
     * and stored as status.
     */
    public PendingRequest pendingRequest;
    /**
     * Filled from the generated Uri's path before the bytes are fetched.
     */
    public String localPath;
    public UploadState status = UploadState.NOT_STARTED;
    public final LocalUploadSource fileInfo;
    public final long fileRowId;

    public FileDownloadTask(LocalUploadSource localUploadSource) {
        this.fileInfo = localUploadSource;
        // fileRowId is read from the source's fileSize field. A value of -1 means there is no file
        // row, which changes how setStatus persists the status.
        this.fileRowId = localUploadSource.fileSize;
    }

    public static boolean isFailed(FileDownloadTask fileDownloadTask) {
        return fileDownloadTask.status == UploadState.FAILED;
    }

    public final void requestUrl(boolean conversationClosed) {
        UploadState uploadState = UploadState.REQUESTING_URL;
        LocalUploadSource localUploadSource = this.fileInfo;
        // onDownloadFailed passes true here when the conversation closed more than a day ago.
        if (conversationClosed) {
            setStatus(uploadState);
            String str = localUploadSource.fileName;
            if (str != null && !str.isEmpty()) {
                // Only the last path segment is sent: "dir/sub/report.pdf" becomes "report.pdf".
                if (str.contains("/")) {
                    str = str.substring(str.lastIndexOf("/") + 1);
                }
                new ConversationCommand((AppComponent) AppContainer.getInstance().component, localUploadSource.name, localUploadSource.path, str, new DownloadCallback(this, 0), 1).execute();
                return;
            }
            // A null or empty name cannot be requested, so the task fails without sending
            // anything.
            setStatus(UploadState.FAILED);
            return;
        }
        setStatus(uploadState);
        logging.Logger logger = logging.Logger.instance;
        logging.Logger.logInfo("DownloadFileTask" + Thread.currentThread(), "generateUrlRunnable");
        // Otherwise the URL is requested over the socket, and the listener also gets the brand's
        // swift service URL.
        SocketManager.getInstance().send(new GetUrlRequest((AppComponent) AppContainer.getInstance().component, localUploadSource.name, new DownloadUrlRequest(localUploadSource.fileName), new DownloadUrlListener(this, ((AppComponent) AppContainer.getInstance().component).accounts.getServiceUrl(localUploadSource.name, "swift"))));
    }

    public static void startDownload(FileDownloadTask fileDownloadTask, Uri uriSource) {
        logging.Logger logger = logging.Logger.instance;
        logging.Logger.logInfo("DownloadFileTask" + Thread.currentThread(), "Downloading from swift..");
        fileDownloadTask.setStatus(UploadState.DOWNLOADING);
        LocalUploadSource localUploadSource = fileDownloadTask.fileInfo;
        // The payload's certificates go to SwiftDownload with the Uri; the result comes back to
        // DownloadCallback kind 1, which saves the bytes.
        new SwiftDownload(uriSource, (List) localUploadSource.payload.mCertificates, new DownloadCallback(fileDownloadTask, 1)).execute();
    }

    public final void onDownloadFailed(Throwable th) {
        logging.Logger logger = logging.Logger.instance;
        logging.Logger.logException("DownloadFileTask", "onDownloadFailed. ", th);
        // TOKEN_EXPIRED is not FAILED, so callbacks that check isFailed still act on a task that
        // is waiting for re-authentication.
        setStatus(TokenExpiredCheck.isTokenExpired(th) ? UploadState.TOKEN_EXPIRED : UploadState.FAILED);
        PendingRequest pendingRequest = this.pendingRequest;
        if (pendingRequest != null) {
            retry:
            {
                Exception authError;
                // A FileSharingException is judged by its cause, since the byte download wraps its
                // errors in one.
                if (th instanceof FileSharingException) {
                    authError = (FileSharingException) th;
                    if (!TokenExpiredCheck.isTokenExpired(authError.getCause())) {
                        // A final failure: the task leaves pendingDownloads, the observer for its
                        // key gets onFailure and is removed, and then cleanupPending runs. An
                        // observer must exist for the key, because get returns null otherwise.
                        pendingRequest.manager.pendingDownloads.remove(this);
                        pendingRequest.manager.observers.get(pendingRequest.key, null).onFailure(th);
                        pendingRequest.manager.observers.remove(pendingRequest.key);
                        pendingRequest.manager.cleanupPending();
                        break retry;
                    }
                } else {
                    if (!TokenExpiredCheck.isTokenExpired(th)) {
                        pendingRequest.manager.pendingDownloads.remove(this);
                        pendingRequest.manager.observers.get(pendingRequest.key, null).onFailure(th);
                        pendingRequest.manager.observers.remove(pendingRequest.key);
                        pendingRequest.manager.cleanupPending();
                        break retry;
                    }
                    // The cast makes it a precondition that a token-expired throwable reaching
                    // this point is an HttpResponseException.
                    authError = (HttpResponseException) th;
                }
                Conversation conversation = pendingRequest.manager.storage.amsConversations
                        .getConversation(pendingRequest.targetId);
                FileSharingManager manager = pendingRequest.manager;
                // true when the conversation was closed more than a day ago
                boolean closedLongAgo;
                // Worked example: closed 30 hours ago, dayAgo is 6 hours after endTime, so
                // closedLongAgo is true and the retry uses the command path. Closed 2 hours ago,
                // it is false and the retry uses the socket path.
                if (conversation.state == ConversationState.CLOSE) {
                    long endTime = conversation.endTimestamp;
                    // Closing exactly 24 hours ago counts as long ago.
                    long dayAgo = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS;
                    closedLongAgo = true;
                    if (dayAgo < endTime) {
                        closedLongAgo = false;
                    }
                } else {
                    closedLongAgo = false;
                }
                ConsumerManager authManager = AppSingleton.instance.consumerManager;
                AuthStateListener authStateListener = new AuthStateListener(this, closedLongAgo, authManager);
                // expire gets the error and a reconnect action for the manager's SDK; the listener
                // added next retries requestUrl once the new auth succeeds.
                authManager.expire(authError, new UnitAction(0, manager));
                // The subscription list is changed under the manager's monitor.
                synchronized (authManager) {
                    authManager.subscriptions.add(authStateListener);
                }
            }
            // Runs for both outcomes, after the labeled block ends or is left by break.
            logging.Logger.logFailure("FileSharingManager", "onDownloadFailed: Download Failed!. exception = ", th);
        }
    }

    /**
     * Subclasses store the downloaded bytes and return the local URI, which is then written to the
     * localUrl column.
     */
    public abstract String saveFile(byte[] bytes);

    /** Shows the file's new status: its message row (the source's lastModified) is read again with the file row. */
    public final void refreshMessage() {
        ConversationManager conversationManager = ((AppComponent) AppContainer.getInstance().component).repository;
        new DataBaseCommand(new ConversationSync(conversationManager, this.fileInfo.lastModified, this.fileRowId)).execute();
    }

    public final void setStatus(UploadState uploadState) {
        this.status = uploadState;
        logging.Logger logger = logging.Logger.instance;
        logging.Logger.logInfo("DownloadFileTask" + Thread.currentThread(), "set file status: " + this.status + " mFileRowId = " + this.fileRowId);
        long rowId = this.fileRowId;
        // With no file row (-1), only the message row is re-read, passing the source's fileSize,
        // which is the value fileRowId was read from.
        if (rowId != -1) {
            FileTable fileTable = ((AppComponent) AppContainer.getInstance().component).listener;
            UploadState currentStatus = this.status;
            FileStatusListener taggedCallback = this::refreshMessage;
            fileTable.getClass();
            // The status write runs on a background thread, and refreshMessage is handed over as
            // the callback for that write.
            SdkExecutor.runOnBackground(new DeferredAction(fileTable, currentStatus, rowId, taggedCallback));
            return;
        }
        ConversationManager conversationManager = ((AppComponent) AppContainer.getInstance().component).repository;
        long lastModified = this.fileInfo.lastModified;
        long fileSize = this.fileInfo.fileSize;
        conversationManager.getClass();
        new DataBaseCommand(new ConversationSync(conversationManager, lastModified, fileSize)).execute();
    }
}
