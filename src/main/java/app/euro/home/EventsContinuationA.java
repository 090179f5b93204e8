/*
 * Resumption record for BannerViewModel.loadBanners. On resume it stores the incoming result and
 * ORs the sign bit into resultState, which leaves the step bits in the low part unchanged. It then
 * calls loadBanners again with itself as the continuation.
 */
package app.euro.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EventsContinuationA extends ContinuationImpl {
    public EventsContinuationA(BannerViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final BannerViewModel owner;

    public Object result;
    public int resultState;

    public BannerViewModel firstResult;

    public BannerViewModel secondResult;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultState |= Integer.MIN_VALUE;
        return owner.loadBanners(0, null, 0, 0, this);
    }
}
