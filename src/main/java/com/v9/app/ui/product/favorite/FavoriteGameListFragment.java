/*
 * Shows the favorite games of one product group on the shared game list screen from
 * GameListFragment2. After the base setup it hides the game filter and category filter views. It
 * then wraps the productGroupType navigation argument in GameListType.Favorite and launches the
 * load in the view model's scope. The base observers are kept, and one more observer on
 * gameListLive is added.
 */
package com.v9.app.ui.product.favorite;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.v9.app.domain.type.GameListType;
import com.v9.app.domain.type.ProductGroupType;
import com.selvenia.v9.R;
import app.databinding2.GameListBinding;
import favorite.FavoriteGameListFragmentArgs;
import favorite.FavoriteGameObserver;
import favorite.FavoriteGameViewModel;
import app.gamelist.GameListFragment2;
import app.gamelist.LoadProductBannerContinuation;
import androidx.navigation.NavArgsLazy;
import app.norranix.FunctionObserver;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelKt;
import app.lobby.events.FragmentArgumentsSupplier;

public final class FavoriteGameListFragment extends GameListFragment2<FavoriteGameViewModel> {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public final NavArgsLazy args;

    public FavoriteGameListFragment() {
        super();
        // The arguments are parsed lazily on the first getValue, which happens in setupViews.
        this.args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(FavoriteGameListFragmentArgs.class),
                new FragmentArgumentsSupplier(this, 20));
    }

    @Override
    public final Integer getAppBarTitle() {
        return Integer.valueOf(R.string.label_favorite);
    }

    @Override
    public final void setupViews() {
        super.setupViews();
        GameListBinding binding = this.getBinding();
        // Both views are looked up null-safely. With no binding both hide steps are skipped, but
        // the load still starts.
        View filterView = binding == null ? null : binding.gameFilter;
        if (filterView != null) {
            filterView.setVisibility(View.GONE);
        }

        GameListBinding currentBinding = this.getBinding();
        View bannerView = currentBinding == null ? null : currentBinding.categoryFilter;
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }

        FavoriteGameViewModel viewModel = getViewModel();
        ProductGroupType productGroupType = ((FavoriteGameListFragmentArgs) this.args.getValue()).getProductGroupType();
        // Throws if the argument is null, so the load never starts without a product group.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(productGroupType, "args.productGroupType");
        GameListType.Favorite favorite = new GameListType.Favorite(productGroupType);
        viewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProductBannerContinuation(viewModel, favorite, null));
    }

    @Override
    public final void setupObservers() {
        super.setupObservers();
        // super.setupObservers runs first, so the base observers stay registered next to this
        // gameListLive observer.
        this.getViewModel().gameListLive.observe(this.getViewLifecycleOwner(), new FunctionObserver(8,
                new FavoriteGameObserver(this, 1)));
    }
}
