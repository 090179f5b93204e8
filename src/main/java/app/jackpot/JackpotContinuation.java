/*
 * Resumes JackpotBannerUseCase.loadBanner: invokeSuspend stores the delivered value in result and
 * then re-enters loadBanner with this same object.
 */
package app.jackpot;

import com.v9.app.domain.entity.CDNConfig;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JackpotContinuation extends ContinuationImpl {
    public CDNConfig.Jackpot jackpot;
    public final JackpotBannerUseCase owner;
    public JackpotBannerUseCase useCase0;
    public String text;
    public Object result;
    public int state;

    public JackpotContinuation(JackpotBannerUseCase jackpotBannerUseCase, Continuation continuation) {
        super(continuation);
        this.owner = jackpotBannerUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit marks this object as being resumed rather than handed in by a new
        // caller.
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadBanner(this);
    }
}
