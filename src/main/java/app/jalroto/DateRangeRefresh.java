/*
 * Coroutine body that posts a new (startDate, endDate) pair as the view model's selected range and
 * then starts a reload. The reload uses the view model's needsRefresh flag.
 */
package app.jalroto;

import java.util.Date;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;

public final class DateRangeRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JalroToViewModel viewModel;
    public final Date startDate;
    public final Date endDate;

    public DateRangeRefresh(JalroToViewModel jalroToViewModel, Date date, Date date2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = jalroToViewModel;
        this.startDate = date;
        this.endDate = date2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Date startDate = this.startDate;
        Date endDate = this.endDate;
        return new DateRangeRefresh(this.viewModel, startDate, endDate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DateRangeRefresh refresh = (DateRangeRefresh) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The invokeSuspend result is discarded and Unit is returned.
        refresh.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        JalroToViewModel viewModel = this.viewModel;
        // postValue delivers on the main thread later, so the switchMap observers may see the new
        // range after reload has already been launched.
        viewModel.mutableSelectedDateRange.postValue(new Pair(this.startDate, this.endDate));
        // The current needsRefresh value is passed as forceRefresh.
        viewModel.reload(viewModel.needsRefresh);
        return Unit.INSTANCE;
    }
}
