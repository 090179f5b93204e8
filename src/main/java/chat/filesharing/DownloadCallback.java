/*
 * Receives the results of the two asynchronous download steps of a FileDownloadTask. Kind 0 is
 * given to the URL-generation command and gets a Uri: it records the path in the file row's
 * swiftPath column and starts the byte download. Kind 1 is given to SwiftDownload and gets the
 * bytes: it saves them through the task's saveFile and writes the local URI to the localUrl
 * column, then runs DownloadSavedListener. Errors of both kinds go through handleFailure, which
 * does nothing once the task is already FAILED.
 */
package chat.filesharing;

import com.evdedex.infra.database.DataBaseCommand;

import android.net.Uri;

import app.chat.dialog.FileTable;

import controller.AppComponent;
import app.messaging.events.AppContainer;

import chat.storage.UploadState;

import threading.SdkExecutor;




import infra.DialogCallback;




public final class DownloadCallback implements DialogCallback {
    public final int kind;
    public final FileDownloadTask task;

    public DownloadCallback(FileDownloadTask task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (kind) {
            case 0:
                handleFailure((Exception) throwable);
                return;
            default:
                handleFailure((Exception) throwable);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int kind = this.kind;
        FileDownloadTask fileDownloadTask = task;
        switch (kind) {
            case 0:
                Uri uri = (Uri) obj;
                fileDownloadTask.localPath = uri.getPath();
                FileTable fileTable = ((AppComponent) AppContainer.getInstance().component).listener;
                Long rowId = fileDownloadTask.fileRowId;
                String path = fileDownloadTask.localPath;

                // getClass() acts as a null check, so a missing FileTable throws before the
                // background update is queued.
                fileTable.getClass();
                SdkExecutor.runOnBackground(new FileRowUpdate(fileTable, rowId, "swiftPath", path));

                // A failure reported while the URL was being made leaves the status FAILED, and
                // then no download is started.
                if (fileDownloadTask.status != UploadState.FAILED) {
                    FileDownloadTask.startDownload(fileDownloadTask, uri);
                }
                return;

            default:
                byte[] bytes = (byte[]) obj;
                // Skips saving when the task has already been marked FAILED.
                if (!FileDownloadTask.isFailed(fileDownloadTask)) {
                    logging.Logger logger = logging.Logger.instance;
                    logging.Logger.logInfo("DownloadFileTask" + Thread.currentThread(), "Downloading from swift succeeded! saving file");
                    String localUri = fileDownloadTask.saveFile(bytes);

                    FileTable fileTable2 = ((AppComponent) AppContainer.getInstance().component).listener;
                    long fileRowId = fileDownloadTask.fileRowId;

                    fileTable2.getClass();
                    DataBaseCommand fileTask = new DataBaseCommand(new FileRowUpdate(fileTable2, fileRowId, "localUrl", localUri));
                    // The listener is attached before execute so it is in place when the write
                    // completes.
                    fileTask.listener = new DownloadSavedListener(fileDownloadTask, localUri);
                    fileTask.execute();
                }
                return;
        }
    }

    public final void handleFailure(Exception exc) {
        int kind = this.kind;
        FileDownloadTask fileDownloadTask = task;
        switch (kind) {
            case 0:
                if (!FileDownloadTask.isFailed(fileDownloadTask)) {
                    // Token-expired errors pass through unwrapped so onDownloadFailed can start
                    // the re-authentication path. Other errors are wrapped with a message naming
                    // the URL step.
                    if (TokenExpiredCheck.isTokenExpired(exc)) {
                        fileDownloadTask.onDownloadFailed(exc);
                        return;
                    } else {
                        fileDownloadTask.onDownloadFailed(new Exception("failed to generate url. " + exc.toString()));
                        return;
                    }
                }
                return;
            default:
                if (!FileDownloadTask.isFailed(fileDownloadTask)) {
                    logging.Logger logger = logging.Logger.instance;
                    logging.Logger.logFailure("DownloadFileTask", "failed to Download from swift ", exc);
                    // Wrapping in FileSharingException makes onDownloadFailed check the cause, not
                    // the wrapper, for token expiry.
                    fileDownloadTask.onDownloadFailed(new FileSharingException(exc));
                }
        }
    }
}
