package download;

import kotlin.jvm.internal.Intrinsics;

/**
 * Download failure state with an optional message.
 */
public final class ErrorState extends DownloadState {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorState)) return false;
        var that = (ErrorState) other;
        // areEqual accepts nulls, so two errors with null messages are equal.
        return Intrinsics.areEqual(this.message, that.message);
    }

    public int hashCode() {
        // A null message hashes to 0, which keeps hashCode consistent with equals.
        return message != null ? message.hashCode() : 0;
    }

    public String toString() {
        return "Error(data=" + message + ")";
    }
}
