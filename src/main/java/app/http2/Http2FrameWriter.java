/*
 * Declares the operations for writing HTTP/2 frames: the connection preface, settings and their
 * acknowledgement, data, headers through synReply, ping, stream reset, goaway and window updates,
 * plus flush. Being Closeable, it is released with close. Every method except maxDataLength can
 * throw IOException.
 */
package app.http2;

import app.bytes.DataBuffer;
import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public interface Http2FrameWriter extends Closeable {
    void ackSettings(androidx.datastore.preferences.protobuf.k_2 settings) throws IOException;

    void connectionPreface() throws IOException;

    void data(boolean finished, int streamId, DataBuffer source, int byteCount) throws IOException;

    void flush() throws IOException;

    void goAway(FetchProductUrlContinuation errorCodeMapping, byte[] debugData) throws IOException;

    int maxDataLength();

    void ping(boolean ack, int payload1, int payload2) throws IOException;

    void rstStream(int streamId, FetchProductUrlContinuation errorCodeMapping) throws IOException;

    void settings(androidx.datastore.preferences.protobuf.k_2 settings) throws IOException;

    void synReply(boolean finished, int streamId, List headers) throws IOException;

    void windowUpdate(int streamId, long increment) throws IOException;
}
