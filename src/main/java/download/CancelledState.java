/*
 * Singleton state that marks a download as cancelled.
 */
package download;

public final class CancelledState extends DownloadState {
    public static final CancelledState INSTANCE = new CancelledState();
}
