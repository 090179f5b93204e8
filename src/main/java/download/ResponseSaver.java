/*
 * Streams a response body into a cache file as a resumable suspend function: each call either
 * starts fresh or picks up from the state object, whose label records where it stopped. Label 0
 * opens the streams, then each chunk of up to 8192 bytes is written and its progress emitted under
 * label 1. When an emit suspends, the suspension marker is returned and the call resumes later at
 * the same point. After the loop the output is flushed, both streams are closed and the finished
 * file is emitted under label 2; any throwable closes the output and the body and is rethrown
 * unchanged.
 */
package download;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;

/**
 * Writes a downloaded body to a file of the app's cache folder under the given name, emitting the progress in percent
 * after each chunk and then the finished file (the suspend step of DownloadWorker.fetchFile; its state between
 * suspensions is kept in DownloadContinuation).
 */
public final class ResponseSaver {
    private ResponseSaver() {
    }

    public static Object saveToFile(ResponseBody responseBody, FlowCollector collector, String fileName, Context context,
                                    Long contentLength, Continuation completion) {
        DownloadContinuation state;
        // A continuation whose label has the sign bit set is a resumption of this same call, so
        // the bit is cleared and its saved state reused; anything else gets a new state that wraps
        // the caller's continuation.
        if (completion instanceof DownloadContinuation && (((DownloadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (DownloadContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new DownloadContinuation(completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            // Label 1 re-enters the copy loop after a progress emit, and label 2 just finishes
            // after the final emit; throwOnFailure rethrows a failure handed in on resume.
            switch (state.label) {
                case 0:
                    state.flow = collector;
                    state.body = responseBody;
                    state.file = new File(context.getCacheDir(), fileName);
                    state.inputStream = responseBody.byteStream();
                    state.fileOutputStream = new FileOutputStream(state.file);
                    state.sink = state.fileOutputStream;
                    state.buffer = new byte[8192];
                    // Without a known length the body's own length is used; -1 (unknown) reports 0 until the end.
                    state.contentLength = contentLength != null ? contentLength : responseBody.contentLength();
                    break;
                case 1:
                    ResultKt.throwOnFailure(state.result);
                    break;
                case 2:
                    ResultKt.throwOnFailure(state.result);
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            while ((state.count = state.inputStream.read(state.buffer)) != -1) {
                state.fileOutputStream.write(state.buffer, 0, state.count);
                state.bytesRead += state.count;
                // Example: 4096 bytes read of 8192 gives 4096 * 100 / 8192 = 50.
                int progress = state.contentLength > 0 ? (int) (state.bytesRead * 100 / state.contentLength) : 0;
                // The label is set before emitting, so a resume continues the loop with the next
                // read.
                state.label = 1;
                if (state.flow.emit(new DownloadingState(progress), state) == suspended) {
                    return suspended;
                }
            }
            state.fileOutputStream.flush();
            close(state.sink);
            close(state.body);
            state.label = 2;
            if (state.flow.emit(new FinishedState(state.file), state) == suspended) {
                return suspended;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            close(state.sink);
            close(state.body);
            // sneakyThrow rethrows the original throwable without wrapping, checked ones included;
            // the outer throw is never reached.
            throw ResponseSaver.<RuntimeException>sneakyThrow(thrown);
        }
    }

    /**
     * Close failures are swallowed so cleanup on the error path cannot replace the original
     * throwable.
     */
    private static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
