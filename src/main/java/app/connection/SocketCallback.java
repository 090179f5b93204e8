/*
 * Completion callback for a ListenableTask: onComplete on success, or onFailure with the failing
 * request and an optional cause.
 */
package app.connection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.messaging.events.AgentMessage;

public interface SocketCallback {
    void onComplete();

    void onFailure(@NonNull AgentMessage errorType, @Nullable Throwable error);
}
