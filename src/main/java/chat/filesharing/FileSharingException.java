/*
 * Wraps a byte-download failure so onDownloadFailed looks at its cause for token expiry.
 */
package chat.filesharing;

public final class FileSharingException extends Exception {
    public FileSharingException(Throwable th) {
        super(th);
    }
}
