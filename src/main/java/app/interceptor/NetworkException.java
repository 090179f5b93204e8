/*
 * IOException thrown when offline; its message is always an empty string.
 */
package app.interceptor;

import java.io.IOException;

public final class NetworkException extends IOException {
    @Override
    public final String getMessage() {
        return "";
    }
}
