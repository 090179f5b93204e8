package app.auth.sso;

import app.coroutines.Continuation;

import app.coroutines.SuspendContinuation;

public final class SsoContinuation extends SuspendContinuation {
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
