/*
 * A base class for suspend lambdas whose arity is given by the caller. It builds on
 * SuspendContinuation, so its context comes from the completion. toString shows the continuation's
 * own text while a completion is attached, and otherwise renders the lambda through
 * LambdaRenderer.
 */
package continuation;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.FunctionBase;
import lambdas.LambdaRenderer;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuspendLambda extends SuspendContinuation implements FunctionBase {
    private final int arity;

    public SuspendLambda(int arity, Continuation<Object> continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        String strRenderLambdaToString = LambdaRenderer.render(this);
        Intrinsics.checkNotNullExpressionValue(strRenderLambdaToString, "renderLambdaToString(this)");
        return strRenderLambdaToString;
    }
}
