/*
 * Coroutine body that sets InboxViewModel.filterType to a chosen FilterMailMessageType;
 * setFilterType launches it. create makes a fresh copy for each run, and invoke runs that copy at
 * once with Unit as the resumed value.
 */
package app.mail;

import com.v9.app.domain.type.FilterMailMessageType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SetFilterTypeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final InboxViewModel viewModel;

    public final FilterMailMessageType filterType;

    public SetFilterTypeCoroutine(InboxViewModel inboxViewModel, FilterMailMessageType filterMailMessageType, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape of a launch block.
        super(2, continuation);
        this.viewModel = inboxViewModel;
        this.filterType = filterMailMessageType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFilterTypeCoroutine(this.viewModel, this.filterType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetFilterTypeCoroutine setFilterTypeCoroutine = (SetFilterTypeCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setFilterTypeCoroutine.invokeSuspend(unit);
        return unit;
    }

    // Publishes the chosen filter to the view model.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failure result; with Unit it goes on to set the
        // filter.
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.filterType.setValue(this.filterType);
        return Unit.INSTANCE;
    }
}
