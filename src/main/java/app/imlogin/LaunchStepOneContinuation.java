package app.imlogin;

import np.d_2;

import pp.c_2;

/**
 * Holds the suspended state of loginIMWithSso; savedUseCase and savedId survive suspension and
 * label marks the resume point.
 */
public final class LaunchStepOneContinuation extends c_2 {
    public Object result;
    public int label;
    public LoginIMWithSsoUseCase savedUseCase;
    public Integer savedId;
    public final LoginIMWithSsoUseCase owner;

    public LaunchStepOneContinuation(LoginIMWithSsoUseCase loginIMWithSsoUseCase, d_2 continuation) {
        super(continuation);
        this.owner = loginIMWithSsoUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // The null argument is only a placeholder, since on resumption it is restored from this
        // object.
        return this.owner.loginIMWithSso(null, this);
    }
}
