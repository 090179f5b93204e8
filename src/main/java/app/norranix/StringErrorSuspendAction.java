/*
 * A suspend lambda that receives an optional message string, clears a loading flag shared with its
 * creator, and posts a non-null message to the view model's bankAccountLiveData.
 */
package app.norranix;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class StringErrorSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * A shared Ref.BooleanRef, so setting element to false here can be seen by the code that
     * created this action.
     */
    public final Ref.BooleanRef loading;

    /**
     * Filled in by create from the first invoke argument, because invokeSuspend reads the message
     * from the fresh instance.
     */
    public Object message;

    public final NorraNixViewModel viewModel;

    public StringErrorSuspendAction(Ref.BooleanRef loading, NorraNixViewModel norraNixViewModel, Continuation continuation) {
        super(2, continuation);
        this.loading = loading;
        this.viewModel = norraNixViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StringErrorSuspendAction action = new StringErrorSuspendAction(this.loading, this.viewModel, continuation);
        action.message = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StringErrorSuspendAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        String str = (String) this.message;
        // The flag is cleared even when the message is null; in that case nothing is posted.
        this.loading.element = false;
        if (str != null) {
            this.viewModel.bankAccountLiveData.postValue(str);
        }
        return Unit.INSTANCE;
    }
}
