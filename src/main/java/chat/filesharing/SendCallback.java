/*
 * Ends a file-send session and tells the user when the send fails. On success, both kinds close
 * the session as succeeded and log the file type. On failure, kind 0 logs code 156 and shows the
 * unsupported-type toast when the exception message is exactly "This file type is not supported",
 * and the upload-failed toast otherwise. Every other kind logs code 157 and always shows the
 * upload-failed toast; the session is closed as failed after the toast.
 */
package chat.filesharing;

import com.selvenia.v9.R;

import app.upload.FileType;

import infra.AppSingleton;
import infra.SessionContext;

public final class SendCallback implements SendResultListener {

    public final String fileId;
    public final FileType fileType;
    public final FileSharingManager manager;
    public final int kind;
    public final SessionContext sessionHandler;

    public SendCallback(FileSharingManager fileSharingManager, SessionContext sessionHandler, String fileId, FileType fileType, int kind) {
        this.kind = kind;
        this.manager = fileSharingManager;
        this.sessionHandler = sessionHandler;
        this.fileId = fileId;
        this.fileType = fileType;
    }

    @Override
    public final void onSent() {
        int kind = this.kind;
        SessionContext sessionHandler = this.sessionHandler;
        String fileId = this.fileId;
        FileType fileType = this.fileType;
        switch (kind) {
            case 0:
                // The session is closed first, before logging and the analytics check.
                sessionHandler.finishOnSuccess(fileId);
                logging.Logger logger = logging.Logger.instance;
                logging.Logger.logDebug("FileSharingManager", "Consumer successfully sent file. Type: " + fileType);
                AppSingleton appSingleton = AppSingleton.instance;
                if (appSingleton.isStateReady()) {
                    analytics.AnalyticsServiceProvider.analyticsService.getClass();
                    return;
                }
                return;
            default:
                sessionHandler.finishOnSuccess(fileId);
                logging.Logger logger2 = logging.Logger.instance;
                logging.Logger.logDebug("FileSharingManager", "Consumer successfully sent file. Type: " + fileType);
                AppSingleton appSingleton2 = AppSingleton.instance;
                if (appSingleton2.isStateReady()) {
                    analytics.AnalyticsServiceProvider.analyticsService.getClass();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailed(Exception exc) {
        int kind = this.kind;
        String fileId = this.fileId;
        SessionContext sessionHandler = this.sessionHandler;
        FileSharingManager fileSharingManager = this.manager;
        FileType fileType = this.fileType;
        switch (kind) {
            case 0:
                logging.Logger logger = logging.Logger.instance;
                logging.Logger.logWithCodeException("FileSharingManager", 156, "Failed to send file. Type: " + fileType + ". Reason: ", exc);
                // This is an exact, case-sensitive match on the message; any other wording gives
                // the general upload toast.
                if ("This file type is not supported".equals(exc.getMessage())) {
                    FileSharingManager.showToast(fileSharingManager, R.string.lp_failed_file_type_not_supported);
                } else {
                    FileSharingManager.showToast(fileSharingManager, R.string.lp_failed_upload_toast_message);
                }
                sessionHandler.finishOnFailure(fileId);
                return;
            // Other kinds never show the unsupported-type toast.
            default:
                logging.Logger logger2 = logging.Logger.instance;
                logging.Logger.logWithCodeException("FileSharingManager", 157, "Failed to send file. Type: " + fileType + ". Reason: ", exc);
                FileSharingManager.showToast(fileSharingManager, R.string.lp_failed_upload_toast_message);
                sessionHandler.finishOnFailure(fileId);
                return;
        }
    }
}
