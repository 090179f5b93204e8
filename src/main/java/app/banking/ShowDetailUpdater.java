/*
 * Suspend function that takes a list of payment methods and sets each one's show-detail flag to
 * the view model's current isEnabled value. invoke makes a fresh copy through create holding the
 * list, then runs it with Unit. A null list leaves everything unchanged.
 */
package app.banking;

import com.v9.app.data.services.model.response.PaymentMethod;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ShowDetailUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BankingViewModel viewModel;

    public final Object invoke(Object value, Object completionArg) {
        Continuation completion = (Continuation) completionArg;
        return ((ShowDetailUpdater) this.create((List) value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        List methods = (List) this.items;
        if (methods != null) {
            Iterator iterator = methods.iterator();

            // isEnabled is read for each item, so the flag reflects its value during this pass.
            // Each item must be a PaymentMethod, or the cast throws.
            while (iterator.hasNext()) {
                ((PaymentMethod) iterator.next()).setShowDetail(this.viewModel.isEnabled);
            }
        }

        return Unit.INSTANCE;
    }

    public final Continuation create(Object value, Continuation completion) {
        ShowDetailUpdater updater = new ShowDetailUpdater(this.viewModel, completion);
        updater.items = value;
        return updater;
    }

    public ShowDetailUpdater(BankingViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public Object items;
}
