/*
 * Receives upload progress: the bytes sent so far, the total length, and whether sending is done.
 */
package com.v9.app.data.services.model.base;

public interface ProgressListener {
    void update(long bytesWritten, long contentLength, boolean done);
}
