package download;

/**
 * Base type for the download states: idle, downloading, finished, error and cancelled.
 */
public abstract class DownloadState {
}
