/*
 * Wraps an HTTP/2 frame writer and passes every call through to it unchanged, while raising the
 * connection's frameCount for acknowledged pings, stream resets and settings frames. The count
 * goes up before the delegate is called, so a frame whose write throws is still counted. Closing
 * this writer closes the delegate.
 */
package http2;

import androidx.datastore.preferences.protobuf.k_2;
import app.http2.ErrorCode;
import app.http2.Http2FrameWriter;
import app.http2.Http2Writer;
import okio.Buffer;

import java.io.IOException;
import java.util.List;

// Forwards frames to the delegate and counts the ones the connection tracks
public final class CountingFrameWriter implements Http2FrameWriter {
    /**
     * Owner of the frameCount that this writer increments.
     */
    public final Http2Connection connection;
    public final Http2FrameWriter delegate;

    public CountingFrameWriter(Http2Connection connection, Http2Writer delegate) {
        this.connection = connection;
        // Stored under the Http2FrameWriter interface, so only interface methods are called on it.
        this.delegate = delegate;
    }

    @Override
    public final void connectionPreface() throws IOException {
        this.delegate.connectionPreface();
    }

    @Override
    public final void ackSettings(k_2 settings) throws IOException {
        // Settings acknowledgements are not counted, unlike settings frames.
        this.delegate.ackSettings(settings);
    }

    @Override
    public final void ping(boolean ack, int payload1, int payload2) throws IOException {
        // Only acknowledgements count: ping(true, ...) adds one, ping(false, ...) adds none.
        if (ack) {
            this.connection.frameCount++;
        }
        this.delegate.ping(ack, payload1, payload2);
    }

    @Override
    public final void goAway(ErrorCode errorCode, byte[] debugData) throws IOException {
        this.delegate.goAway(errorCode, debugData);
    }

    @Override
    public final int maxDataLength() {
        return this.delegate.maxDataLength();
    }

    @Override
    public final void data(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException {
        this.delegate.data(outFinished, streamId, source, byteCount);
    }

    @Override
    public final void rstStream(int streamId, ErrorCode errorCode) throws IOException {
        this.connection.frameCount++;
        this.delegate.rstStream(streamId, errorCode);
    }

    @Override
    public final void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public final void settings(k_2 settings) throws IOException {
        this.connection.frameCount++;
        this.delegate.settings(settings);
    }

    @Override
    public final void synReply(boolean outFinished, int streamId, List headerBlock) throws IOException {
        this.delegate.synReply(outFinished, streamId, headerBlock);
    }

    @Override
    public final void windowUpdate(int streamId, long windowSizeIncrement) throws IOException {
        this.delegate.windowUpdate(streamId, windowSizeIncrement);
    }

    public final void closeDelegate() throws IOException {
        this.delegate.close();
    }

    @Override
    public final void close() throws IOException {
        // Both close and closeDelegate end in the same delegate close.
        closeDelegate();
    }
}
