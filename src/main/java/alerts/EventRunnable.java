package alerts;

import android.widget.Toast;

import com.selvenia.v9.R;

import infra.AppSingleton;

/**
 * The chat's file-transfer failure notice, posted to the main handler by the messaging callbacks:
 * kind 1 after a failed upload, kind 2 after a failed download (the toasts FileSharingManager shows).
 */
public final class EventRunnable implements Runnable {
    public final int kind;

    public EventRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        int message = kind == 1 ? R.string.lp_failed_upload_toast_message : R.string.lp_failed_download_toast_message;
        Toast.makeText(AppSingleton.instance.context, message, Toast.LENGTH_SHORT).show();
    }
}
