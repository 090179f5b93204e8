package chat.filesharing;

import android.text.TextUtils;

import auth.AuthManager;
import app.auth3.AuthState;

import message.Consumer;

import observers.StateChangeListener;

public final class AuthStateListener implements StateChangeListener {

    public final FileDownloadTask task;
    public final boolean retryOnAuth;
    public final AuthManager authManager;

    public AuthStateListener(FileDownloadTask fileDownloadTask, boolean retryOnAuth, AuthManager authManager) {
        this.task = fileDownloadTask;
        this.retryOnAuth = retryOnAuth;
        this.authManager = authManager;
    }

    @Override
    public final void onStateChanged(AuthState authState, AuthState authState2, Consumer consumer, Consumer consumer2) {
        boolean handled = true;
        // Non-short-circuit &, so getLpToken is called even when the states don't match.
        boolean authenticated = authState.equals(AuthState.AUTH_IN_PROGRESS) & authState2.equals(AuthState.AUTHENTICATED) & (AuthManager.getLpToken(consumer) != null) & (!TextUtils.equals(AuthManager.getLpToken(consumer), AuthManager.getLpToken(consumer2)));
        boolean equals = authState2.equals(AuthState.AUTH_FAILED);

        FileDownloadTask fileDownloadTask = this.task;
        if (authenticated) {
            fileDownloadTask.requestUrl(this.retryOnAuth);
        } else if (!equals) {
            handled = false;
        }
        // The listener detaches after a retry or an auth failure, so it acts at most once; other
        // changes keep it attached.
        if (handled) {
            this.authManager.removeListener(this);
        }
    }
}
