package app.gamelist;

import app.common.BetOptionHelper;

import com.v9.app.data.services.model.response.favorite.UpdateFavouriteLobbyGameResponse;

import vp.p_2;

/**
 * After a favourite changes, this starts a fresh fetch of the game list in the view model's scope.
 */
public final class FavouriteUpdateContinuation extends pp.h_2 implements p_2 {
    public final GameListViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FavouriteUpdateContinuation continuation = (FavouriteUpdateContinuation) create((UpdateFavouriteLobbyGameResponse) obj, (np.d_2) obj2);
        kp.j_2 unit = kp.j_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.G0(obj);
        viewModel.getClass();
        // The fetch is launched as a separate job, so this handler returns without waiting for the
        // fetch to finish.
        com.bumptech.glide.e_2.I(BetOptionHelper.getScope(viewModel), null, new FetchGameListContinuation(viewModel, null), 3);
        return kp.j_2.a;
    }

    public FavouriteUpdateContinuation(GameListViewModel viewModel, np.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final np.d_2 create(Object obj, np.d_2 continuation) {
        return new FavouriteUpdateContinuation(viewModel, continuation);
    }
}
