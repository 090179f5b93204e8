/*
 * Receives download progress as two long values and a completion notice.
 */
package com.selvenia.v9.tool;

public interface DownloadProgressListener {
    void progress(long size, long downloadDone);
    void dowloadFinish();
}
