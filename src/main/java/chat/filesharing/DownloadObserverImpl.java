/*
 * Ends a file's session in the SessionContext when its download finishes. A failure is logged with
 * code 154 and shown as the failed-download toast before the session is closed as failed; success
 * only closes it as succeeded. onDownloadFailed reaches onFailure through the manager's observers
 * map.
 */
package chat.filesharing;

import com.selvenia.v9.R;

import infra.SessionContext;

public final class DownloadObserverImpl implements DownloadObserver {

    public final SessionContext sessionHandler;
    public final String fileId;
    public final FileSharingManager manager;

    public DownloadObserverImpl(FileSharingManager manager, SessionContext sessionHandler, String fileId) {
        this.manager = manager;
        this.sessionHandler = sessionHandler;
        this.fileId = fileId;
    }

    @Override
    public final void onFailure(Throwable th) {
        logging.Logger logger = logging.Logger.instance;
        logging.Logger.logWithCodeException("FileSharingManager", 154, "onFailedDownload", th);
        FileSharingManager.showToast(this.manager, R.string.lp_failed_download_toast_message);
        this.sessionHandler.finishOnFailure(this.fileId);
    }

    @Override
    public final void onComplete() {
        this.sessionHandler.finishOnSuccess(this.fileId);
    }
}
