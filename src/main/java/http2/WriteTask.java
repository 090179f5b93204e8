/*
 * Drains the connection's shared outbound buffer into its writer, either segment by segment or
 * fully with a flush, as mode picks. Bytes are taken and the scheduled flag cleared under the
 * connection lock, and the write happens after the lock is released, so no I/O runs while it is
 * held.
 */
package http2;

import okio.Buffer;
import tasks.NamedTask;
import tracing.Trace;

public final class WriteTask extends NamedTask {
    public final int mode;
    public final Http2Connection connection;

    public WriteTask(Http2Connection connection, int mode) {
        super(connection);
        this.mode = mode;
        this.connection = connection;
        Trace.init();
    }

    // Writes everything buffered and flushes the writer
    private void flushWrites() {
        Trace.begin();
        Trace.check();
        Buffer flushBuffer = new Buffer();
        try {
            synchronized (this.connection.lock) {
                Buffer pending = this.connection.outboundBuffer;
                flushBuffer.write(pending, pending.size);
                // Cleared under the lock, together with the copy, so bytes arriving afterwards
                // need a new flush.
                this.connection.flushScheduled = false;
            }
            this.connection.writer.write(flushBuffer, flushBuffer.size);
            this.connection.writer.flush();
        } finally {
            Trace.end();
        }
    }

    // Mode 0 writes only complete segments without flushing; other modes flush
    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                Trace.begin();
                Trace.check();
                Buffer buffer = new Buffer();
                try {
                    int retiredBytes;
                    synchronized (this.connection.lock) {
                        Buffer pending = this.connection.outboundBuffer;
                        // A trailing partial segment stays in the buffer for a later write.
                        buffer.write(pending, pending.completeSegmentByteCount());
                        this.connection.writeScheduled = false;
                        // Snapshot of pendingBytes; subtracting only this keeps bytes added during
                        // the write. For example, 100 seen and 40 added meanwhile gives 140 - 100,
                        // which leaves 40.
                        retiredBytes = this.connection.pendingBytes;
                    }
                    this.connection.writer.write(buffer, buffer.size);
                    synchronized (this.connection.lock) {
                        this.connection.pendingBytes -= retiredBytes;
                    }
                } finally {
                    Trace.end();
                }
                return;
            default:
                flushWrites();
                return;
        }
    }
}
