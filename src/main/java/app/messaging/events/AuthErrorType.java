/*
 * Kinds of authentication and connection failure, carrying no extra data.
 */
package app.messaging.events;

public enum AuthErrorType {

    IDP,

    CSDS,

    INVALID_CERTIFICATE,

    SOCKET,

    TIMEOUT,

    INVALID_SDK_VERSION,

    UNKNOWN,

    STEP_UP_FAILURE
}
