/*
 * A continuation that stores its coroutine context and caches its intercepted form. intercepted()
 * looks up an interceptor in the context under OddsFormatter.interceptorKey. If one is found, it
 * wraps this continuation in a DispatchedContinuation; if not, it uses this continuation itself,
 * and it caches the result either way. releaseIntercepted releases that wrapper when one was made
 * and then stores AlphabetIndexAdapter.instance in the cache. The one-argument constructor takes
 * its context from the completion.
 */
package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import coroutinecontext.Element;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuation;

import app.sbk.util2.OddsFormatter;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuspendContinuation extends BaseContinuationImpl {
    private final CoroutineContext _context;
    /**
     * Null until the first intercepted() call; transient, so it is not serialized.
     */
    private transient Continuation<Object> intercepted;

    public SuspendContinuation(Continuation<Object> continuation) {
        // A null completion gives a null context, which getContext then rejects.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (continuation == null) {
            CoroutineContext context = getContext();
            // reading the static field triggers initialization of the interceptor class
            int i = ContinuationInterceptor.$r8$clinit;
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) context.get(OddsFormatter.interceptorKey);
            if (continuationInterceptor != null) {
                // The interceptor must be a CoroutineDispatcher; any other interceptor type fails
                // this cast.
                continuation = new DispatchedContinuation((CoroutineDispatcher) continuationInterceptor, this);
            } else {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<?> continuation = this.intercepted;
        // Nothing to release if intercepted() was never called, or if no interceptor was found,
        // because then the cached value is this continuation itself.
        if (continuation != null && continuation != this) {
            CoroutineContext context = getContext();
            int i = ContinuationInterceptor.$r8$clinit;
            Element element = context.get(OddsFormatter.interceptorKey);
            Intrinsics.checkNotNull(element);
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) element;
            ((DispatchedContinuation) continuation).release();
        }
        // From now on the field is non-null, so intercepted() returns
        // AlphabetIndexAdapter.instance instead of building a new wrapper.
        this.intercepted = AlphabetIndexAdapter.instance;
    }

    public SuspendContinuation(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        // checkNotNull throws NullPointerException when the context is null, e.g. after
        // construction with a null completion.
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }
}
