/*
 * Casino tab of the lobby. It gives LobbyBaseFragment the title, ProductGroupType.Casino, and the
 * LobbyViewModel's lobby items and favorite games LiveData. After the base setup it reloads the
 * lobby and adds an observer for the jackpot banner state. On each pause it launches a refresh in
 * the view model's scope.
 */
package com.v9.app.ui.product.main;

import androidx.lifecycle.LiveData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.v9.app.domain.type.ProductGroupType;
import com.selvenia.v9.R;
import app.lobby2.LobbyBaseFragment;
import app.lobby2.LobbyViewModel;
import app.lobby2.ProductClickLambda;
import app.norranix.FunctionObserver;
import androidx.lifecycle.ViewModelKt;

public final class CasinoProductFragment extends LobbyBaseFragment<LobbyViewModel> {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public CasinoProductFragment() {
        super();
    }

    @Override
    public final Integer getAppBarTitle() {
        return Integer.valueOf(R.string.label_casino);
    }

    @Override
    public final ProductGroupType getProductGroupType() {
        return ProductGroupType.Casino;
    }

    @Override
    public final LiveData getCategoryLiveData() {
        return this.getViewModel().getLobbyItems();
    }

    @Override
    public final LiveData getFavoritesLiveData() {
        return this.getViewModel().getFavoriteGames();
    }

    @Override
    public final void setupViews() {
        super.setupViews();
        // Reloads on every setupViews call, after the base class has set up its views.
        this.getViewModel().reloadLobby();
    }
    
    @Override
	public final void setupObservers() {
		super.setupObservers();
        ((LiveData) this.getViewModel().getJackpotBannerState()).observe(
                getViewLifecycleOwner(),
                new FunctionObserver(27,
                        new ProductClickLambda(0, this)));
	}

    @Override
    public final void onPause() {
        LobbyViewModel viewModel = getViewModel();
        viewModel.getClass();
        // Launched before super.onPause. Because it runs in the view model's scope, the refresh
        // keeps going after the fragment pauses, until the view model is cleared.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> viewModel.refresh((kotlin.coroutines.Continuation) continuation));
        super.onPause();
    }

}
