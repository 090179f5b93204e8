package app.gamelist;

import java.util.List;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.j1_2;

import vp.p_2;

/**
 * Replaces the displayed items with the given list, cancels any running load, and starts a new
 * refresh.
 */
public final class UpdateGameListContinuation extends pp.h_2 implements p_2 {
    public final List gameList;
    public final GameListViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateGameListContinuation continuation = (UpdateGameListContinuation) create((b0_2) obj, (np.d_2) obj2);
        kp.j_2 unit = kp.j_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.G0(obj);
        viewModel.items = gameList;
        // This sets the value directly, so it must run on the main thread.
        viewModel.itemsLive.m(gameList);
        j1_2 job = viewModel.loadJob;
        if (job != null) {
            // The previous load is cancelled before the refresh so that stale results cannot
            // overwrite the new list.
            job.c(null);
        }
        GameListViewModel.refresh(viewModel);
        return kp.j_2.a;
    }

    public UpdateGameListContinuation(GameListViewModel viewModel, List gameList, np.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.gameList = gameList;
    }

    @Override
    public final np.d_2 create(Object obj, np.d_2 continuation) {
        return new UpdateGameListContinuation(viewModel, gameList, continuation);
    }
}
