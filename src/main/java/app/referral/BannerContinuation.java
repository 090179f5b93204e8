/*
 * Holds the suspended state of ReferrerHistoryUseCase.fetchReferrerHistory between resumptions.
 * Its fields keep a saved value, two dates, the resume result and a label.
 */
package app.referral;

import java.util.Date;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerContinuation extends ContinuationImpl {
    public Object cachedValue;
    public Date startDate;
    public Date endDate;
    public Object result;
    public int label;
    public final ReferrerHistoryUseCase owner;

    public BannerContinuation(ReferrerHistoryUseCase referrerHistoryUseCase, Continuation continuation) {
        super(continuation);
        this.owner = referrerHistoryUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result, flag the continuation as resumed and re-enter the suspended call
        this.result = obj;
        // Setting the sign bit makes label negative while keeping its low bits; for example, 1
        // becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchReferrerHistory(null, null, this);
    }
}
