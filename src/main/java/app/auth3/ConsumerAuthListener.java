/*
 * Bridges an AuthTask's outcome back into its ConsumerManager: a success decides between a plain
 * login and a consumer swap, and a failure marks the manager AUTH_FAILED. Each instance carries
 * the AccountRecord the task was started with, which onError reads to decide whether the current
 * consumer survives. Every state change runs while holding the manager's monitor, the same lock
 * its synchronized methods use, so results wait for a running startAuth to return.
 */
package app.auth3;

import app.auth.AuthFailure;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.chat.listeners.AuthCallback;
import app.chat.listeners.ChatUpdateListener;
import logging.Logger;
import message.Consumer;
import auth.AccountRecord;
import auth.AuthType;

/** Receives the result of an auth task and applies it to the consumer manager. */
public final class ConsumerAuthListener implements AuthCallback {

    public final ConsumerManager manager;
    public final AccountRecord params;

    public ConsumerAuthListener(ConsumerManager manager, AccountRecord params) {
        this.manager = manager;
        this.params = params;
    }

    @Override
    public void onMessageAdded(Consumer oldConsumer, Consumer newConsumer) {
        // Only rejects a null old consumer; no other work is done here.
        Intrinsics.checkNotNullParameter(oldConsumer, "oldConsumer");
    }

    @Override
    public void onMessageRemoved(Consumer consumer) {
        ConsumerManager manager = this.manager;
        synchronized (manager) {
            Consumer c = manager.consumer;
            // A first login (no current consumer, or one with an empty consumerId) or the same
            // consumer again counts as a plain login; a different existing consumer triggers a
            // swap.
            if ((c == null || c.consumerId == null || c.consumerId.length() == 0) || Intrinsics.areEqual(manager.consumer, consumer)) {
                ConsumerManager.onLoginSuccess(manager, consumer);
            } else {
                ConsumerManager.swapConsumer(manager, consumer);
            }
        }
    }

    @Override
    public void onError(AuthFailure error) {
        ConsumerManager manager = this.manager;
        AccountRecord params = this.params;
        Logger.warn("ConsumerManager", "Auth failed. Reason: " + error);
        // Clears the expiry latch so the next expire() call runs its action again.
        manager.expired.set(false);
        // The consumer is kept only for a 401 on an auth flow that has a non-blank auth key.
        boolean keepConsumer = false;
        synchronized (manager) {
            AuthState prevState = manager.state;
            Consumer prevConsumer = manager.consumer;
            if (params != null) {
                String authKey = params.authKey;
                boolean hasAuthKey = params.authType == AuthType.AUTH && !(authKey == null || StringsKt.isBlank(authKey));
                Integer statusCode = error.statusCode;
                if (statusCode != null && statusCode == 401) {
                    keepConsumer = hasAuthKey;
                }
            }
            manager.state = AuthState.AUTH_FAILED;
            // Even a kept consumer is removed from storage below, and subscribers are told the new
            // consumer is null.
            manager.consumer = prevConsumer != null && keepConsumer ? prevConsumer : null;
            manager.storage.saveConsumer(manager.brandId, null);
            for (ChatUpdateListener subscription : manager.subscriptions) {
                subscription.onConversationChanged(prevState, manager.state, prevConsumer, null);
            }

            for (AuthCallback completionCallback : manager.completionCallbacks) {
                completionCallback.onError(error);
            }

            manager.completionCallbacks.clear();
        }
    }
}
