/*
 * Callback for the favourite game list screen, picked by an int kind. Any kind other than 0
 * receives the game list and shows the category filter, built from ALL followed by the product
 * types of the screen's product group. Kind 0 is what the filter calls back with when a type is
 * selected. It launches SetProductTypeAction, which posts the type into FavoriteGameViewModel and
 * so switches the game source.
 */
package favorite;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import com.v9.app.common.view.FilterView;
import com.v9.app.domain.type.ProductType;
import com.v9.app.ui.product.favorite.FavoriteGameListFragment;
import com.v9.app.ui.product.gamelist.items.GameFilterView;

import java.util.List;

import app.databinding2.GameListBinding;

import kotlin.Unit;

import app.ui.lambda.LambdaDispatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;


public final class FavoriteGameObserver extends Lambda implements Function1 {
    public final FavoriteGameListFragment fragment;
    public final int kind;

    public FavoriteGameObserver(FavoriteGameListFragment favoriteGameListFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = favoriteGameListFragment;
    }

    // kind 0 applies a selected product type, any other kind fills the filter view
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        FavoriteGameListFragment favoriteGameListFragment = this.fragment;
        switch (kind) {
            case 0:
                ProductType productType = (ProductType) value;
                // A null selection throws here before any coroutine is launched.
                Intrinsics.checkNotNullParameter(productType, "it");
                int defaultIndex = FavoriteGameListFragment.DEFAULT_INDEX;
                FavoriteGameViewModel viewModel = favoriteGameListFragment.getViewModel();
                viewModel.getClass();
                // The new type is posted from a coroutine in viewModelScope, so the list change
                // reaches observers asynchronously, not within this call.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetProductTypeAction(viewModel, productType, null));
                return unit;
            default:
                List games = (List) value;
                int initialIndex = FavoriteGameListFragment.DEFAULT_INDEX;
                GameListBinding gameListBinding = favoriteGameListFragment.getBinding();
                if (gameListBinding != null) {
                    // Nothing is shown when the binding or filter view is missing, for example
                    // after the view is destroyed.
                    GameFilterView gameFilterView = gameListBinding.categoryFilter;
                    if (gameFilterView != null) {
                        gameFilterView.setVisibility(View.VISIBLE);
                        // ALL is always first, followed by the group's own types in the group's
                        // order.
                        List productTypes = CollectionsKt.mutableListOf(new ProductType[]{ProductType.ALL});
                        // Reads the navigation args; their product group type is non-null whenever
                        // they came from fromBundle.
                        productTypes.addAll(((FavoriteGameListFragmentArgs) favoriteGameListFragment.args.getValue()).getProductGroupType().getProductTypeList());
                        // The selection callback is a new kind 0 observer for the same fragment,
                        // so choosing a filter loops back into case 0.
                        FilterView.submitFilters(gameFilterView, productTypes, null, new LambdaDispatcher(favoriteGameListFragment, 18, games), false, false, new FavoriteGameObserver(favoriteGameListFragment, 0), 26);
                    }
                }
                return unit;
        }
    }
}
