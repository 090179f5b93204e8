/*
 * Writes the active flag of SportsViewModel from inside a coroutine, so the change applies only
 * once the launched coroutine runs, not when setActive returns.
 */
package app.lobby2;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class SetActiveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


    public final SportsViewModel viewModel;

    public final boolean active;

    public SetActiveCoroutine(SportsViewModel sportsViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sportsViewModel;
        this.active = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetActiveCoroutine(this.viewModel, this.active, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetActiveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // access$canRefresh reads this flag: while it is true, canRefresh is false whatever the
        // maintenance state.
        this.viewModel.isActive = this.active;
        return Unit.INSTANCE;
    }
}
