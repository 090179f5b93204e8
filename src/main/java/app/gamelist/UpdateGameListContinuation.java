/*
 * Replaces the view model's items with a given list and publishes it, then cancels any load still
 * running and refreshes the view model. invoke creates a fresh instance for each call and always
 * returns Unit.
 */
package app.gamelist;

import java.util.List;


import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class UpdateGameListContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final List gameList;
    public final GameListViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateGameListContinuation continuation = (UpdateGameListContinuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // items is set before posting, so direct readers see the new list before observers are
        // notified.
        viewModel.items = gameList;
        // Posted (the minified m() is postValue): the filter screen's result starts this on the IO dispatcher.
        viewModel.itemsLive.postValue(gameList);
        // A null loadJob means no load has been started, and then only the refresh runs.
        Job job = viewModel.loadJob;
        if (job != null) {
            // Cancelling with a null cause uses the default cancellation exception. The running
            // load is stopped before refresh is called.
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        GameListViewModel.refresh(viewModel);
        return kotlin.Unit.INSTANCE;
    }

    public UpdateGameListContinuation(GameListViewModel viewModel, List gameList, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.gameList = gameList;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UpdateGameListContinuation(viewModel, gameList, continuation);
    }
}
