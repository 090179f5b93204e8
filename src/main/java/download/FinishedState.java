package download;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Download-complete state holding the resulting file.
 */
public final class FinishedState extends DownloadState {
    public final File file;

    public FinishedState(File file) {
        super();
        // A null file throws here, so hashCode below can call file.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FinishedState)) return false;
        var that = (FinishedState) other;
        // Uses File.equals, which compares abstract paths, not file contents.
        return Intrinsics.areEqual(this.file, that.file);
    }

    public int hashCode() {
        return file.hashCode();
    }

    public String toString() {
        return "Finished(file=" + file + ")";
    }
}
