/*
 * Holds back a pending send command until authentication changes, or closes out the related
 * history fetch when authentication fails. The command runs only on a change from in-progress to
 * authenticated where the host-app JWT is present before and after and has changed. On failure the
 * dialog's fetch status becomes FAILURE and an end marker for its index goes on the queue, so the
 * FetchHistoryTask draining that queue can count the index as done. Either outcome unsubscribes
 * this listener first.
 */
package app.connection;

import android.text.TextUtils;

import java.util.concurrent.BlockingQueue;

import app.auth3.AuthState;
import app.auth3.ConsumerManager;
import chat.AbstractSendCommand;
import message.Consumer;
import app.chat.listeners.ChatUpdateListener;
import messaging.FetchStatus;

public final class AuthStateListener implements ChatUpdateListener {
    public final ConsumerManager authManager;
    public final AbstractSendCommand request;
    public final LiveStreamBridge context;

    public AuthStateListener(ConsumerManager authManager, AbstractSendCommand command, LiveStreamBridge context, Throwable t) {
        this.authManager = authManager;
        this.request = command;
        this.context = context;
    }

    @Override // app.chat.listeners.ChatUpdateListener
    public final void onConversationChanged(AuthState prevAuthState, AuthState currAuthState, Consumer oldConsumer, Consumer currConsumer) {
        // Non-short-circuit & evaluates every getHostAppJwt call even when an earlier condition is
        // already false; a JWT missing on either side never counts as re-authentication.
        boolean authenticated = prevAuthState.equals(AuthState.AUTH_IN_PROGRESS) & currAuthState.equals(AuthState.AUTHENTICATED) & ConsumerManager.getHostAppJwt(oldConsumer) != null
                & ConsumerManager.getHostAppJwt(currConsumer) != null & !TextUtils.equals(ConsumerManager.getHostAppJwt(oldConsumer), ConsumerManager.getHostAppJwt(currConsumer));
        boolean authFailed = currAuthState.equals(AuthState.AUTH_FAILED);
        if (authenticated) {
            this.authManager.unsubscribe(this);
            this.request.execute();
        } else if (authFailed) {
            this.authManager.unsubscribe(this);
            LiveStreamBridge ctx = this.context;
            BlockingQueue queue = ctx.queue;
            androidx.appcompat.widget.s_2 callback = ctx.callback;
            FetchConversationManager.dialogFetchStatus.put(ctx.dialog.dialogId, FetchStatus.FAILURE);
            // The marker carries success false, so if it brings the index's count to zero no
            // resolve message is added for it.
            FetchConversationManager.addEndMarker((FetchConversationManager) callback.g, queue, ctx.index, ctx.conversation, false);
        }
    }
}
