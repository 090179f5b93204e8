/*
 * Callbacks a connection step reports to. It signals start, authentication failure with a reason
 * and an optional exception, request errors tagged with the failing request and error type, and
 * connection-state changes.
 */
package app.connection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.failure.ConnectionFailure;
import app.messaging.events.AgentMessage;
import app.messaging.events.AuthErrorType;

public interface ConnectionListener {

    void onStarted();

    void onAuthFailed(@NonNull ConnectionFailure reason, @Nullable Exception exception);

    void onError(@NonNull AgentMessage request, @NonNull AuthErrorType errorType, @NonNull Exception exception);

    void onConnectionChanged(boolean isRestoringConnection);

}
