package download;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Keeps ResponseSaver.saveToFile's progress across suspension points. Its fields hold the stream,
 * buffer, byte counts, file and output objects, and label records the resume point. invokeSuspend
 * stores the result passed in and calls saveToFile again with null arguments and this object, so
 * the call continues from the state saved here.
 */
public final class DownloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long bytesRead;
    public int count;
    public long contentLength;
    public InputStream inputStream;
    public int label;
    public kotlinx.coroutines.flow.FlowCollector flow;
    public byte[] buffer;
    public Closeable body;
    public Closeable sink;
    public File file;
    public FileOutputStream fileOutputStream;

    public Object result;

    public DownloadContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering, keeping the resume point in the lower
        // bits.
        label |= Integer.MIN_VALUE;
        return ResponseSaver.saveToFile(null, null, null, null, null, this);
    }
}
