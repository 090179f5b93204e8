/*
 * Reports the end of a pending download: onFailure with the cause, or onComplete.
 */
package chat.filesharing;

public interface DownloadObserver {
    void onFailure(Throwable th);

    void onComplete();
}
