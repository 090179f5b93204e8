package download;

/**
 * Singleton state for a download that has not started.
 */
public final class IdleState extends DownloadState {
    public static final IdleState INSTANCE = new IdleState();
}
