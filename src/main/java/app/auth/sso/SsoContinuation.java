/*
 * Holds the suspended state of SendOtpUseCase.sendOtp. When the coroutine resumes, invokeSuspend
 * stores the delivered value in result, marks label and calls sendOtp again, passing this object
 * as its continuation.
 */
package app.auth.sso;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SsoContinuation extends ContinuationImpl {
    /**
     * Value the coroutine was resumed with, stored before sendOtp is re-entered so that it can
     * read it.
     */
    public Object result;
    public int label;
    public final SendOtpUseCase useCase;

    public SsoContinuation(SendOtpUseCase sendOtpUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = sendOtpUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the resume flag before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.sendOtp(null, 0, null, null, null, this);
    }
}
