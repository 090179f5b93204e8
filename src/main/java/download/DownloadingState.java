package download;

/**
 * Download-in-progress state carrying a progress value. Two instances are equal, and hash alike,
 * exactly when their progress values match.
 */
public final class DownloadingState extends DownloadState {
    public final int progress;

    public DownloadingState(int progress) {
        this.progress = progress;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DownloadingState)) return false;
        var that = (DownloadingState) other;
        return this.progress == that.progress;
    }

    public int hashCode() {
        return Integer.hashCode(progress);
    }

    public String toString() {
        // The label says data but prints the progress value, for example Downloading(data=40).
        return "Downloading(data=" + progress + ")";
    }
}
