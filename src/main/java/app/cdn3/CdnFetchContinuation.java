/*
 * Holds the suspended state of FetchCdnConfigUseCase.fetchCdnConfig as a Kotlin coroutine
 * continuation, so that call can resume where it paused.
 */
package app.cdn3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CdnFetchContinuation extends ContinuationImpl {
    public FetchCdnConfigUseCase owner;
    public int flags;
    public Object result;
    public final FetchCdnConfigUseCase repositoryOwner;

    public CdnFetchContinuation(FetchCdnConfigUseCase fetchCdnConfigUseCase, Continuation continuation) {
        super(continuation);
        this.repositoryOwner = fetchCdnConfigUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resume value in result and sets the top bit of flags. It then re-enters
        // fetchCdnConfig with this object as the continuation and returns whatever that call
        // returns.
        this.flags |= Integer.MIN_VALUE;
        return this.repositoryOwner.fetchCdnConfig(this);
    }
}
