/*
 * A restricted-context suspend lambda whose arity is fixed at 2 for every subclass. Its toString
 * uses the continuation's own text while a completion is attached; otherwise it renders the lambda
 * through LambdaRenderer.
 */
package continuation;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.FunctionBase;
import lambdas.LambdaRenderer;

import kotlin.jvm.internal.Intrinsics;

public abstract class RestrictedSuspendLambda extends RestrictedContinuationImpl implements FunctionBase {

    public final int arity;

    public RestrictedSuspendLambda(Continuation<Object> continuation) {
        super(continuation);
        this.arity = 2;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        String strRenderLambdaToString = LambdaRenderer.render(this);
        Intrinsics.checkNotNullExpressionValue(strRenderLambdaToString, "renderLambdaToString(this)");
        return strRenderLambdaToString;
    }
}
