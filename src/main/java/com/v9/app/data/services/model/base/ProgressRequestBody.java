/*
 * Wraps another request body so that writing it reports progress. writeTo routes the delegate's
 * output through a CountingSink, which adds up the bytes as they pass and calls the listener after
 * each write. Length and media type come straight from the delegate.
 */
package com.v9.app.data.services.model.base;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.RealBufferedSink;
import okio.Sink;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class ProgressRequestBody
extends RequestBody {
    private boolean ignored;
    private final RequestBody delegate;
    private final ProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        try {
            return this.delegate.contentLength();
        }
        catch (IOException iOException) {
            // An unknown length becomes -1, which makes every progress call report done, since any
            // count is at least -1.
            return -1L;
        }
    }

    @Override
    public MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new CountingSink is made on each call, so a body written twice counts from zero each
        // time.
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink, this.contentLength()));
        this.delegate.writeTo(bufferedSink);
        // Without the flush, bytes still held in the buffer would neither reach the sink nor be
        // counted.
        bufferedSink.flush();
    }

    // Forwards writes and reports the running byte count to the listener.
    public final class CountingSink
    extends ForwardingSink {
        private final long contentLength;
        private long bytesWritten;

        public CountingSink(Sink delegate, long contentLength) {
            super(delegate);
            this.contentLength = contentLength;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            this.bytesWritten += byteCount;
            // Example: a 1000-byte body written as 512 and then 488 bytes reports (512, 1000,
            // false) and then (1000, 1000, true).
            ProgressRequestBody.this.listener.update(this.bytesWritten, this.contentLength, this.bytesWritten >= this.contentLength);
        }
    }
}
