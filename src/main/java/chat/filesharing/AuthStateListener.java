/*
 * Waits for re-authentication after a download fails with an expired token, then retries the
 * download's URL request. FileDownloadTask.onDownloadFailed creates it and adds it to the consumer
 * manager's subscriptions. Each auth change is checked, and the listener removes itself once auth
 * succeeds with a changed host-app JWT or fails.
 */
package chat.filesharing;

import android.text.TextUtils;

import app.auth3.ConsumerManager;
import app.auth3.AuthState;

import message.Consumer;

import app.chat.listeners.ChatUpdateListener;

public final class AuthStateListener implements ChatUpdateListener {

    public final FileDownloadTask task;
    /**
     * Passed on to requestUrl: true asks for the URL through the closed-conversation command path.
     */
    public final boolean retryOnAuth;
    public final ConsumerManager authManager;

    public AuthStateListener(FileDownloadTask fileDownloadTask, boolean retryOnAuth, ConsumerManager authManager) {
        this.task = fileDownloadTask;
        this.retryOnAuth = retryOnAuth;
        this.authManager = authManager;
    }

    @Override
    public final void onConversationChanged(AuthState authState, AuthState authState2, Consumer consumer, Consumer consumer2) {
        boolean handled = true;
        // The non-short-circuit & evaluates every part. Success needs the first state to be
        // AUTH_IN_PROGRESS and the second AUTHENTICATED, with the first consumer's JWT non-null
        // and different from the second's.
        boolean authenticated = authState.equals(AuthState.AUTH_IN_PROGRESS) & authState2.equals(AuthState.AUTHENTICATED) & (ConsumerManager.getHostAppJwt(consumer) != null) & (!TextUtils.equals(ConsumerManager.getHostAppJwt(consumer), ConsumerManager.getHostAppJwt(consumer2)));
        boolean equals = authState2.equals(AuthState.AUTH_FAILED);

        FileDownloadTask fileDownloadTask = this.task;
        if (authenticated) {
            fileDownloadTask.requestUrl(this.retryOnAuth);
        } else if (!equals) {
            // Any other change leaves the listener subscribed for the next one.
            handled = false;
        }
        if (handled) {
            this.authManager.unsubscribe(this);
        }
    }
}
