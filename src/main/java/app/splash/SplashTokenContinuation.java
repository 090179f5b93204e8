/*
 * Acts as a Kotlin coroutine continuation for SessionValidator.validateSession. When resumed, it
 * stores the resumed value in value and re-enters validateSession with itself. The result and
 * isSuccess fields are not written in this class.
 */
package app.splash;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SplashTokenContinuation extends ContinuationImpl {
    public Object result;
    public boolean isSuccess;
    public Object value;
    public final SessionValidator owner;
    public int state;

    public SplashTokenContinuation(SessionValidator sessionValidator, Continuation continuation) {
        super(continuation);
        this.owner = sessionValidator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sign bit marks the call as resumed so the owner continues its state machine
        this.state |= Integer.MIN_VALUE;
        // Passing this continuation back in lets validateSession read value and state on re-entry.
        return this.owner.validateSession(this);
    }
}
