/*
 * Reacts to a favourite-update response by starting a fresh fetch of the game list in the view
 * model's scope. The response itself is not read; its arrival is the trigger. invoke creates a new
 * instance per call and always returns Unit.
 */
package app.gamelist;

import androidx.lifecycle.ViewModelKt;

import com.v9.app.data.services.model.response.favorite.UpdateFavouriteLobbyGameResponse;

import kotlin.jvm.functions.Function2;

public final class FavouriteUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final GameListViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FavouriteUpdateContinuation continuation = (FavouriteUpdateContinuation) create((UpdateFavouriteLobbyGameResponse) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body's return value is dropped, and invoke returns Unit in its place.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        viewModel.getClass();
        // launch returns at once without waiting. The fetch runs as its own job in viewModelScope,
        // so it is cancelled when the view model is cleared rather than when this body finishes.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new FetchGameListCoroutine(viewModel).run((kotlin.coroutines.Continuation) continuation));
        return kotlin.Unit.INSTANCE;
    }

    public FavouriteUpdateContinuation(GameListViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FavouriteUpdateContinuation(viewModel, continuation);
    }
}
