/*
 * A suspend callback for a BankingViewModel that receives a message string. It clears the shared
 * loading flag and, when the message is not null, posts it to the view model's loading-state live
 * data. create stores the incoming message on a new instance, and invoke runs that instance's body
 * at once and returns Unit.
 */
package app.banking3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearMessageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only in create and read in invokeSuspend.
     */
    public Object message;
    /**
     * A shared BooleanRef, so the caller that holds it sees the flag cleared once the body has
     * run.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef loadingState;
    public final BankingViewModel viewModel;

    public ClearMessageLambda(kotlin.jvm.internal.Ref.BooleanRef loadingState, BankingViewModel bankingViewModel, Continuation continuation) {
        super(2, continuation);
        this.loadingState = loadingState;
        this.viewModel = bankingViewModel;
    }

    @Override
    public final Continuation create(Object message, Continuation continuation) {
        ClearMessageLambda lambda = new ClearMessageLambda(loadingState, viewModel, continuation);
        lambda.message = message;
        return lambda;
    }

    @Override
    public final Object invoke(Object message, Object continuation) {
        ClearMessageLambda lambda = (ClearMessageLambda) create((String) message, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        String s = (String) message;
        // The flag is cleared even when the message is null, so a null message ends loading
        // without posting anything.
        loadingState.element = false;
        if (s != null) {
            // postValue may be called from any thread; observers receive the value on the main
            // thread.
            viewModel.getLoadingState().postValue(s);
        }
        return Unit.INSTANCE;
    }
}
